/*
 * Lets the image plugin drive the camera. When the plugin prepares an Image, the dialog opens the
 * camera on a FileProvider URI for that Image's path, then adds the Image to the plugin's list
 * once a picture is taken. A rationale event asks for storage permission, and the plugin retries
 * after any answer. The Compose content shows the list and calls back through PhotosDialogModel to
 * enable, submit or close.
 */
package photos

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.binding.DialogImageCaptureBinding
import app.imageupload.ItemListViewModel
import app.injection.BaseApplication
import app.model.Image
import app.photos.PhotosDialogModel
import app.photos.dialog.PhotosDialogContent
import java.io.File
import uk.co.quadelix.driver.R

/**
 * Takes photos with the camera for a page that asked for files: each photo joins the dialog's list,
 * Submit hands the list to [handle] and Close calls [cancel].
 */
class PhotoPickerDialog(
    private val cancel: () -> Unit,
    private val handle: (List<Image>) -> Unit
) : DialogFragment(), PhotosDialogModel {

    /**
     * Lazy because the application is reached through the activity, which exists only once the
     * fragment is attached.
     */
    private val imagePlugin: ItemListViewModel by lazy {
        (requireActivity().application as BaseApplication).graph.imagePlugin()
    }
    private var photo: Image? = null

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is created.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        photo?.takeIf { taken }?.let(imagePlugin::addItem)
    }

    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        imagePlugin.retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ReportIssueDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogImageCaptureBinding.inflate(inflater, container, false)
        ViewCompat.requireViewById<ComposeView>(binding.root, R.id.compose_view).setContent {
            PhotosDialogContent(this, imagePlugin)
        }
        // Bound to the view's lifecycle, and getContentIfNotHandled keeps a redelivered event from
        // launching a second request.
        imagePlugin.observePermissionRationale().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { requestPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE) }
        }
        imagePlugin.observeImagePrepared().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                photo = it
                takePicture.launch(
                    FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider_authority), File(it.path))
                )
            }
        }
        return binding.root
    }

    fun show(manager: FragmentManager) = show(manager, "PhotoPickerDialog")

    /**
     * A count of 0 gives false and 1 or more gives true, so submitting is enabled once an image is
     * listed.
     */
    override fun enabled(): LiveData<Boolean> = imagePlugin.getCount().map { it > 0 }

    override fun submit() {
        // A list not yet loaded is passed as empty rather than null.
        handle(imagePlugin.observeList().value.orEmpty())
        dismiss()
    }

    override fun close() {
        cancel()
        dismiss()
    }
}

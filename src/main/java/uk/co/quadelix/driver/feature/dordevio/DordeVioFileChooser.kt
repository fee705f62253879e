/*
 * Lets pages in a WebView pick photos for file inputs, answering each request through the
 * ValueCallback the WebView passes in. onShowFileChooser stores that callback and shows a two-item
 * dialog. The gallery item launches the system image picker, and any other item opens
 * PhotoPickerDialog. Picker results come back through two activity-result launchers and become a
 * URI array, while cancel paths deliver an empty array. The stored callback is the shared state:
 * these paths deliver to it and then set it to null, so a later request starts fresh.
 */
package uk.co.quadelix.driver.feature.dordevio

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.model.Image
import photos.PhotoPickerDialog
import uk.co.quadelix.driver.R

class DordeVioFileChooser(private val activity: DordeVioWebActivity) :
    WebChromeClient() {

        /**
         * Pending callback for the open request, or null when none is open. Because every delivery
         * uses a safe call, a result that arrives after clearing is ignored.
         */
        private var filePathCallback: ValueCallback<Array<Uri>>? = null
        private val chooserOptions = arrayOf(
            activity.getString(R.string.choose_photo_provider_camera),
            activity.getString(R.string.choose_photo_provider_gallery)
        )

        /**
         * Picker used on older systems. It is registered in a property initializer, so this object
         * must be built before the activity reaches STARTED.
         */
        private val galleryLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
            StartActivityForResult()
        ) {
            if (it.hasResultData()) {
                handleResult(it)
            } else {
                cancelFileChooser()
            }
        }

        /**
         * Handles the photo picker result. Anything other than RESULT_OK, or RESULT_OK with no
         * URIs, sends an empty array.
         */
        private val pickImagesLauncher = activity.registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.hasResultData()) {
                    handleResult(it)
                } else {
                    cancelFileChooser()
                }
            } else {
                cancelFileChooser()
            }
        }

        /**
         * Clip data counts only for RESULT_OK, while a single data URI counts whenever it has a
         * path.
         */
        private fun ActivityResult.hasResultData(): Boolean {
            val clipData = if (resultCode == Activity.RESULT_OK) data?.clipData else null
            val data = this.data?.data?.path
            return clipData != null || data != null
        }

        private fun handleResult(result: ActivityResult) {
            result.data?.let { data ->
                if (data.clipData != null) {
                    handleClipData(data)
                } else if (data.data?.path != null) {
                    handleSingleUri(data)
                } else {
                    cancelFileChooser()
                }
                // Clears the callback after delivery so that one request gets one answer.
                filePathCallback = null
            }
        }

        private fun showSourceChooser() {
            val dialog = PhotoPickerDialog(
                cancel = ::cancelFileChooser,
                handle = {
                    filePathCallback?.onReceiveValue(it.toFileUris())
                    filePathCallback = null
                },
            )
            dialog.show(activity.supportFragmentManager)
        }

        private fun launchImagePicker() {
            // Android 13 and later use the system photo picker. Earlier versions use ACTION_PICK
            // on external images with multiple selection requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                pickImagesLauncher.launch(intent)
            } else {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                galleryLauncher.launch(intent)
            }
        }

        /**
         * An empty array tells the WebView that no files were chosen, and then the callback is
         * dropped.
         */
        private fun cancelFileChooser() {
            filePathCallback?.onReceiveValue(arrayOf())
            filePathCallback = null
        }

        private fun handleClipData(intent: Intent) {
            filePathCallback?.onReceiveValue(intent.clipData?.let(::clipDataToUris) ?: arrayOf())
        }

        private fun handleSingleUri(intent: Intent) {
            val uriList = ArrayList<Uri>().apply {
                intent?.data?.let(::add)
            }
            filePathCallback?.onReceiveValue(uriList.toTypedArray())
        }

        private fun launchSource(source: PhotoSource) {
            when (source) {
                PhotoSource.GALLERY -> launchImagePicker()
                else -> showSourceChooser()
            }
        }

        override fun onShowFileChooser(
            view: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams?
        ): Boolean {

            // Replaces any earlier callback; the dialog below decides which path answers it.
            filePathCallback = callback

            // Picking an item only dismisses the dialog and keeps the callback for the launched
            // picker. Both the Cancel button and back cancel the dialog, which runs
            // cancelFileChooser.
            AlertDialog.Builder(activity)
                .setItems(chooserOptions) { _, index ->
                    val optionId = PhotoSources.fromCode(index)
                    launchSource(optionId)
                }
                .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ ->
                    dialog.cancel()
                }
                .setOnCancelListener { cancelFileChooser() }
                .setCancelable(true)
                .show()

            // Returning true tells the WebView that this client will invoke the callback itself.
            return true
        }

        /**
         * Collects each clip item's URI in order. For example, an itemCount of 3 reads items 0, 1
         * and 2.
         */
        private fun clipDataToUris(clipData: ClipData) =
            (0 until clipData.itemCount).map { index -> clipData.getItemAt(index).uri }.toTypedArray()

        /**
         * Turns the image paths from PhotoPickerDialog into file URIs.
         */
        private fun List<Image>.toFileUris() = map { image ->
            android.net.Uri.fromFile(java.io.File(image.path))
        }.toTypedArray()
    }

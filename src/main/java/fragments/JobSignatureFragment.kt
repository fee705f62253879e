/*
 * Connects the signature pad to the representative plugin through a round trip: the pad reports
 * each finished stroke and whether the pad is empty, the plugin answers with a file name on
 * saveSignatureEvent, and the fragment writes the PNG into app-private storage and hands back its
 * absolute path. Reset and clear events from the plugin both wipe the pad.
 */
package fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.SignatureFragmentBinding
import app.injection.BaseApplication
import app.lifecycle.EventObserver
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.File
import uk.co.quadelix.driver.feature.details.DetailsInputModel

/**
 * The representative signs on the pad; each finished stroke saves the signature as a PNG, which
 * the report then carries.
 */
class JobSignatureFragment : Fragment() {
    private lateinit var binding: SignatureFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignatureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = (requireActivity().application as BaseApplication).graph.viewModelFactory
        // Scoped to the activity, so this fragment shares DetailsInputModel and its plugin with
        // the activity's other fragments.
        val plugin = ViewModelProvider(requireActivity(), factory)[DetailsInputModel::class.java].representativePlugin
        val pad = binding.signaturePad
        pad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}

            override fun onSigned() = plugin.onSignatureSaved(pad.isEmpty)

            override fun onClear() {}
        })
        plugin.saveSignatureEvent.observe(viewLifecycleOwner, EventObserver { name ->
            val file = File(requireContext().filesDir, name)
            // PNG is lossless, so the quality of 100 is ignored; the transparent bitmap keeps
            // unsigned areas clear.
            file.outputStream().use { pad.transparentSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            plugin.onSignatureFileSaved(file.absolutePath)
        })
        plugin.resetCanvasEvent.observe(viewLifecycleOwner, EventObserver { pad.clear() })
        plugin.clearCanvasEvent.observe(viewLifecycleOwner, EventObserver { pad.clear() })
    }
}

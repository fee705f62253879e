/*
 * Shows PDF bytes in the viewer and reports the page loaded only from the viewer's onLoad
 * callback, or at once when there are no bytes.
 */
package adapters

import com.github.barteksc.pdfviewer.PDFView
import uk.co.quadelix.driver.feature.details.DetailsViewModel

/** Binding adapter of a site's PDF map: shows the document, and counts the page once it is loaded. */
class PdfBindingAdapter {
    fun loadPdf(view: PDFView, bytes: ByteArray?, viewModel: DetailsViewModel?) {
        if (bytes == null) {
            viewModel?.onPageLoaded()
        } else {
            view.fromBytes(bytes).onLoad { viewModel?.onPageLoaded() }.load()
        }
    }
}

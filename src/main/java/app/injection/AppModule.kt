/*
 * Holds one instance each of the job list, image and PDF binding adapters and returns it from the
 * getter that data binding calls.
 */
package app.injection

import androidx.databinding.DataBindingComponent
import adapters.ImageBindingAdapter
import adapters.PdfBindingAdapter
import app.adapters.JobListBindingAdapter

/** The binding component that the application sets as the default: the bindings' adapters. */
class AppModule : DataBindingComponent {
    /**
     * Created once with the module, so every binding that uses this component shares these adapter
     * instances.
     */
    private val jobListBindingAdapter = JobListBindingAdapter()

    override fun getJobListBindingAdapter(): JobListBindingAdapter = jobListBindingAdapter

    private val imageBindingAdapter = ImageBindingAdapter()

    override fun getImageBindingAdapter(): ImageBindingAdapter = imageBindingAdapter

    private val pdfBindingAdapter = PdfBindingAdapter()

    override fun getPdfBindingAdapter(): PdfBindingAdapter = pdfBindingAdapter
}

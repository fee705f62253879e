package app.injection

import androidx.databinding.DataBindingComponent
import adapters.ItemViewModel
import adapters.PdfBindingAdapter
import app.adapters.JobListBindingAdapter

/** The binding component that the application sets as the default: the bindings' adapters. */
class AppModule : DataBindingComponent {
    private val jobListBindingAdapter = JobListBindingAdapter()

    override fun getJobListBindingAdapter(): JobListBindingAdapter = jobListBindingAdapter

    private val itemViewModel = ItemViewModel()

    override fun getItemViewModel(): ItemViewModel = itemViewModel

    private val pdfBindingAdapter = PdfBindingAdapter()

    override fun getPdfBindingAdapter(): PdfBindingAdapter = pdfBindingAdapter
}

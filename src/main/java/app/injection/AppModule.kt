package app.injection

import androidx.databinding.DataBindingComponent
import adapters.ItemViewModel
import adapters.PdfBindingAdapter
import app.adapters.ItemViewModel2

/** The binding component that the application sets as the default: the bindings' adapters. */
class AppModule : DataBindingComponent {
    private val itemViewModel2 = ItemViewModel2()

    override fun getItemViewModel2(): ItemViewModel2 = itemViewModel2

    private val itemViewModel = ItemViewModel()

    override fun getItemViewModel(): ItemViewModel = itemViewModel

    private val pdfBindingAdapter = PdfBindingAdapter()

    override fun getPdfBindingAdapter(): PdfBindingAdapter = pdfBindingAdapter
}

package app.injection

import androidx.databinding.DataBindingComponent
import app.adapters.ItemViewModel2

/** The binding component that the application sets as the default: the bindings' adapters. */
class AppModule : DataBindingComponent {
    private val itemViewModel2 = ItemViewModel2()

    override fun getItemViewModel2(): ItemViewModel2 = itemViewModel2
}

package androidx.databinding;

import adapters.ItemViewModel;
import adapters.PdfBindingAdapter;
import app.adapters.ItemViewModel2;

/**
 * The app's binding component, as the data-binding compiler would write it: it hands the
 * bindings the objects whose instance binding adapters they call.
 */
public interface DataBindingComponent {
  ItemViewModel2 getItemViewModel2();

  ItemViewModel getItemViewModel();

  PdfBindingAdapter getPdfBindingAdapter();
}

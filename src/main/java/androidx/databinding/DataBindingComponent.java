/*
 * An implementation hands bindings the job list, image and PDF adapter objects; layouts that call
 * those instance adapters can only bind through one.
 */
package androidx.databinding;

import adapters.ImageBindingAdapter;
import adapters.PdfBindingAdapter;
import app.adapters.JobListBindingAdapter;

/**
 * The app's binding component, as the data-binding compiler would write it: it hands the
 * bindings the objects whose instance binding adapters they call.
 */
public interface DataBindingComponent {
  JobListBindingAdapter getJobListBindingAdapter();

  ImageBindingAdapter getImageBindingAdapter();

  PdfBindingAdapter getPdfBindingAdapter();
}

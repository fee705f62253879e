/*
 * Base for the PDF details binding. It holds the PDF view passed up by the subclass constructor
 * and two bindable inputs, the document model and the details view model, which the subclass
 * setters assign.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import uk.co.quadelix.driver.feature.details.AlternativeMapDisplayModel;
import uk.co.quadelix.driver.feature.details.DetailsViewModel;

public abstract class DetailsPdfBindingBase extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @Bindable
  protected AlternativeMapDisplayModel document;

  @Bindable
  protected DetailsViewModel details;

  protected DetailsPdfBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the mapped views, so the subclass can clear its tag and pass it to the
    // adapter.
    this.pdfView = pdfView;
  }

  /** No observable fields are bound, so no field change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

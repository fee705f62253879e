/*
 * Binds a PDF viewer inside a frame layout to a document model and the details view model.
 * setDocument and setDetails store their value, set their bit in a dirty mask and request a
 * rebind. executeBindings then takes the mask and pulls the PDF bytes out of the document when one
 * is set. It passes the bytes and the details to the PDF binding adapter's loadPdf.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.PdfBindingAdapter;

import com.github.barteksc.pdfviewer.PDFView;

import uk.co.quadelix.driver.feature.details.AlternativeMapDisplayModel;
import uk.co.quadelix.driver.feature.details.DetailsViewModel;

public class DetailsPdfBinding extends DetailsPdfBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public DetailsPdfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapped array has two slots: the root frame layout first and the PDF view second, which
    // the private constructor hands to the base class.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private DetailsPdfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (PDFView) bindings[1]);

    // Fails here, naming PdfBindingAdapter, when no binding component was supplied, rather than at
    // the first loadPdf call.
    ensureBindingComponentIsNotNull(PdfBindingAdapter.class);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pdfView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 1 for document, 2 for details and 4 for a full rebind, all within the mask 7.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    {
      if (7 == variableId) {
        setDocument((AlternativeMapDisplayModel) variable);
      } else if (12 == variableId) {
        setDetails((DetailsViewModel) variable);
      } else {
        return false;
      }
      return true;
    }
  }

  public void setDocument(@Nullable AlternativeMapDisplayModel document) {
    this.document = document;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void setDetails(@Nullable DetailsViewModel details) {
    this.details = details;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AlternativeMapDisplayModel document = this.document;
    DetailsViewModel details = this.details;
    // With no document set the bytes stay null and loadPdf is still called, receiving null.
    byte[] documentPdfBytearray = null;

    if ((dirtyFlags & 7L) != 0) {
      if ((document) != (null)) {
        documentPdfBytearray = document.getPdfBytearray();
      }
    }
    if ((dirtyFlags & 7L) != 0) {
      mBindingComponent.getPdfBindingAdapter().loadPdf(this.pdfView, documentPdfBytearray, details);
    }
  }
}

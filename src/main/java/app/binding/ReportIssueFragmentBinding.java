/*
 * Wraps the frame layout of the report-issue screen and finds the ComposeView inside it, so a
 * caller can inflate the layout and then set Compose content on that view. bind throws if the
 * ComposeView is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class ReportIssueFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView reportIssueComposeView;

  private ReportIssueFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView reportIssueComposeView) {
    this.rootView = rootView;
    this.reportIssueComposeView = reportIssueComposeView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportIssueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.fragment_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_issue_compose_view;
      ComposeView reportIssueComposeView = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueComposeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ReportIssueFragmentBinding((FrameLayout) rootView, reportIssueComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

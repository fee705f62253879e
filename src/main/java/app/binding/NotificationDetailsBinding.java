/*
 * Resolves the views of the notification details layout once and exposes the customer, site, date,
 * time and text views and the toolbar as fields. bind checks each id in a fixed order and throws
 * NullPointerException on the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class NotificationDetailsBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * textView4 must be present for bind to succeed, but it is not stored in any field.
   */
  private NotificationDetailsBinding(@NonNull LinearLayout root, @NonNull TextView customerName,
      @NonNull TextView notificationDate, @NonNull TextView notificationText,
      @NonNull TextView notificationTime, @NonNull TextView siteName, @NonNull TextView textView4,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.customerName = customerName;
    this.notificationDate = notificationDate;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.siteName = siteName;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the layout root is returned and bound. The view is added to
    // the parent separately, which throws NullPointerException if attachToParent is true with no
    // parent.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id naming that view; views after it are not looked up.
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // Required even though no field keeps it; a layout without it cannot be bound.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws ClassCastException.
      return new NotificationDetailsBinding((LinearLayout) rootView, customerName,
          notificationDate, notificationText, notificationTime, siteName, textView4, toolbar);
    }
    // Converts the id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

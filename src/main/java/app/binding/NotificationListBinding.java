/*
 * Binds the notification list layout: the list, the no-notifications text and the toolbar. All
 * three are looked up by id in bind and exposed as final fields, and any one missing aborts with a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class NotificationListBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView noNotifications;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final Toolbar toolbar;

  private NotificationListBinding(@NonNull LinearLayout root, @NonNull TextView noNotifications,
      @NonNull RecyclerView notificationList, @NonNull Toolbar toolbar) {
    this.root = root;
    this.noNotifications = noNotifications;
    this.notificationList = notificationList;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of this block, leaving its id for the message.
    missingId: {
      id = R.id.noNotifications;
      TextView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.notificationList;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws ClassCastException.
      return new NotificationListBinding((LinearLayout) rootView, noNotifications, notificationList,
          toolbar);
    }
    // The message uses the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the card layout for one notification list item and resolves its text views, the more label
 * and its gradient view by ID. inflate creates the tree and hands it to bind, which checks each
 * required child in order and throws naming the first missing one. The card itself is the root, so
 * it is exposed both by getRoot and as notificationCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

/**
 * Binding for layout: list_item_notification
 */
public final class NotificationItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView more;

  @NonNull
  public final View moreGradient;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final CardView notificationCard;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView siteName;

  /**
   * rootView and notificationCard receive the same CardView from bind.
   */
  private NotificationItemBinding(@NonNull CardView rootView, @NonNull TextView customerName,
      @NonNull TextView more, @NonNull View moreGradient, @NonNull TextView notificationDate,
      @NonNull CardView notificationCard, @NonNull TextView notificationText,
      @NonNull TextView notificationTime, @NonNull TextView siteName,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.more = more;
    this.moreGradient = moreGradient;
    this.notificationDate = notificationDate;
    this.notificationCard = notificationCard;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.siteName = siteName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply to the root. It is added
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the ID goes into id, so breaking out of this block leaves it naming the
    // view that was missing.
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreGradient;
      View moreGradient = ViewBindings.findChildViewById(rootView, id);
      if (moreGradient == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      // The card is the root view itself rather than a descendant, so it is cast from rootView
      // instead of looked up. The cast throws ClassCastException if the root is not a CardView.
      CardView notificationCard = (CardView) rootView;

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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new NotificationItemBinding(notificationCard, customerName, more, moreGradient,
          notificationDate, notificationCard, notificationText, notificationTime, siteName,
          textView4);
    }
    // getResourceName yields a package:id/name string; for example a missing siteName gives a
    // message ending in id/siteName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

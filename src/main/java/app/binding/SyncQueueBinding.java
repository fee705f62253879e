/*
 * Inflates activity_sync_queue, or binds an existing instance, and exposes six views under a
 * LinearLayout root: an empty-state message, a privacy Button, a RecyclerView with a ProgressBar,
 * a Toolbar and a version TextView. bind resolves them in declaration order and throws a
 * NullPointerException naming the first one that is absent. Each view it finds is kept as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import uk.co.quadelix.driver.R;

public final class SyncQueueBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final RecyclerView syncList;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionName;

  /**
   * Only bind calls this constructor, with every argument already checked for null.
   */
  private SyncQueueBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyMessage,
      @NonNull Button privacyButton, @NonNull RecyclerView syncList,
      @NonNull ProgressBar syncProgress, @NonNull Toolbar toolbar, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.privacyButton = privacyButton;
    this.syncList = syncList;
    this.syncProgress = syncProgress;
    this.toolbar = toolbar;
    this.versionName = versionName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sync_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncQueueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are searched among the root's descendants only, so none of them may be the root's own
      // id.
      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.syncList;
      RecyclerView syncList = ViewBindings.findChildViewById(rootView, id);
      if (syncList == null) {
        break missingId;
      }

      id = R.id.syncProgress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      // Each binding resolves R.id.toolbar within its own root, so the same id appearing in
      // several layouts does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast runs after all lookups pass; a root of another type throws ClassCastException.
      return new SyncQueueBinding((LinearLayout) rootView, emptyMessage, privacyButton, syncList,
          syncProgress, toolbar, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if syncProgress is absent, id holds R.id.syncProgress when the block exits, and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the push notification screen: four text views under a ConstraintLayout
 * root. inflate creates the tree without attaching it, attaches it by hand when asked and hands it
 * to bind. bind finds the four texts by ID in order and throws naming the first one missing, so no
 * partial binding is ever returned.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCloseNotification;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvReadNotification;

  private ActivityPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCloseNotification, @NonNull TextView tvNotificationMessage,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvReadNotification) {
    this.rootView = rootView;
    this.tvCloseNotification = tvCloseNotification;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvReadNotification = tvReadNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual, so passing true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Every lookup sets id first, so a break leaves id naming the missing view: with only
    // tv_notification_title absent, the close and message lookups pass, id becomes
    // tv_notification_title, and that name is reported.
    missingId: {
      id = R.id.tv_close_notification;
      TextView tvCloseNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_message;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_notification;
      TextView tvReadNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNotification == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; another root type throws
      // ClassCastException, not the missing-view exception.
      return new ActivityPushNotificationBinding((ConstraintLayout) rootView, tvCloseNotification,
          tvNotificationMessage, tvNotificationTitle, tvReadNotification);
    }
    // Converts the numeric ID into a readable resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

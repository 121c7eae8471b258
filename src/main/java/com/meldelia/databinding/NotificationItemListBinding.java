/*
 * Inflates or wraps one notification list row: a RelativeLayout holding two ImageViews, two
 * LinearLayouts and four TextViews, exposed as final fields. inflate delegates to bind. bind
 * checks the eight child ids in order and throws with the resource name of the first missing one.
 * The root is cast to RelativeLayout only after every check passes.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * All fields are final and are set once in the private constructor, so a binding keeps pointing at
 * the views found by the bind call that made it.
 */
public final class NotificationItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotificationReferralCall;

  @NonNull
  public final ImageView ivNotificationReferralFavorite;

  @NonNull
  public final LinearLayout relMain;

  @NonNull
  public final LinearLayout relMainRight;

  @NonNull
  public final TextView tvNotificationItemBoldTitle;

  @NonNull
  public final TextView tvNotificationItemDate;

  @NonNull
  public final TextView tvNotificationItemLessMore;

  @NonNull
  public final TextView tvNotificationItemTitle;

  private NotificationItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotificationReferralCall,
      @NonNull ImageView ivNotificationReferralFavorite, @NonNull LinearLayout relMain,
      @NonNull LinearLayout relMainRight, @NonNull TextView tvNotificationItemBoldTitle,
      @NonNull TextView tvNotificationItemDate, @NonNull TextView tvNotificationItemLessMore,
      @NonNull TextView tvNotificationItemTitle) {
    this.rootView = rootView;
    this.ivNotificationReferralCall = ivNotificationReferralCall;
    this.ivNotificationReferralFavorite = ivNotificationReferralFavorite;
    this.relMain = relMain;
    this.relMainRight = relMainRight;
    this.tvNotificationItemBoldTitle = tvNotificationItemBoldTitle;
    this.tvNotificationItemDate = tvNotificationItemDate;
    this.tvNotificationItemLessMore = tvNotificationItemLessMore;
    this.tvNotificationItemTitle = tvNotificationItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static NotificationItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the row's own layout_ attributes take effect only once
    // a container adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new row root; the parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.notification_item_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemListBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after the block can name it.
    int id;
    // A failed lookup breaks out to the throw below; the constructor call is reached only if all
    // eight views are found.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.iv_notification_referral_call;
      // The result is cast to ImageView at this assignment, so a view of another class with this
      // id throws ClassCastException rather than yielding null.
      ImageView ivNotificationReferralCall = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationReferralCall == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_notification_referral_favorite;
      ImageView ivNotificationReferralFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationReferralFavorite == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.relMain;
      // relMain is typed as a LinearLayout, so the layout's view with this id must be one, or the
      // assignment fails.
      LinearLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.relMainRight;
      LinearLayout relMainRight = ViewBindings.findChildViewById(rootView, id);
      if (relMainRight == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_notification_item_bold_title;
      TextView tvNotificationItemBoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationItemBoldTitle == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_notification_item_date;
      TextView tvNotificationItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationItemDate == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_notification_item_lessMore;
      TextView tvNotificationItemLessMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationItemLessMore == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_notification_item_title;
      TextView tvNotificationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationItemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all child
      // lookups have passed.
      return new NotificationItemListBinding((RelativeLayout) rootView, ivNotificationReferralCall,
          ivNotificationReferralFavorite, relMain, relMainRight, tvNotificationItemBoldTitle,
          tvNotificationItemDate, tvNotificationItemLessMore, tvNotificationItemTitle);
    }
    // For example, if tv_notification_item_date were absent, the first five lookups succeed, id
    // holds that date id, the message names it, and the last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a row layout lacking a required child fails at inflate or
    // bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

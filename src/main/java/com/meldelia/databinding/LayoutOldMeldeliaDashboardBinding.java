/*
 * Binds the views of the layout_old_meldelia_dashboard layout to typed fields. Both inflate
 * methods turn the layout resource into a view tree and pass its root to bind. bind looks up each
 * required child by id and either builds the binding or throws. bind can also be called directly
 * on a tree inflated elsewhere. All fields are final and set once in the private constructor, so a
 * binding is a fixed view of one tree, and binding the same tree twice gives two objects that
 * share the same views.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Holds the root and eight child views of layout_old_meldelia_dashboard. Instances come only from
 * bind, which builds one only after every lookup succeeds, so no field is ever null.
 */
public final class LayoutOldMeldeliaDashboardBinding implements ViewBinding {
  /**
   * The tree root, kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the seven public fields below are found by id among the root's descendants in bind,
   * never the root itself.
   */
  @NonNull
  public final ConstraintLayout clOldDashboardEarnedAmount;

  @NonNull
  public final ConstraintLayout clOldDashboardPaidAmount;

  @NonNull
  public final ImageView ivNewGreatSkyBanner;

  @NonNull
  public final ImageView ivOldDashboardBanner;

  @NonNull
  public final TextView tvRewardEarnedAmount;

  @NonNull
  public final TextView tvRewardEarnedMessage;

  @NonNull
  public final TextView tvRewardPaidAmount;

  @NonNull
  public final TextView tvRewardPaidMessage;

  private LayoutOldMeldeliaDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOldDashboardEarnedAmount,
      @NonNull ConstraintLayout clOldDashboardPaidAmount, @NonNull ImageView ivNewGreatSkyBanner,
      @NonNull ImageView ivOldDashboardBanner, @NonNull TextView tvRewardEarnedAmount,
      @NonNull TextView tvRewardEarnedMessage, @NonNull TextView tvRewardPaidAmount,
      @NonNull TextView tvRewardPaidMessage) {
    this.rootView = rootView;
    this.clOldDashboardEarnedAmount = clOldDashboardEarnedAmount;
    this.clOldDashboardPaidAmount = clOldDashboardPaidAmount;
    this.ivNewGreatSkyBanner = ivNewGreatSkyBanner;
    this.ivOldDashboardBanner = ivOldDashboardBanner;
    this.tvRewardEarnedAmount = tvRewardEarnedAmount;
    this.tvRewardEarnedMessage = tvRewardEarnedMessage;
    this.tvRewardPaidAmount = tvRewardPaidAmount;
    this.tvRewardPaidMessage = tvRewardPaidMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldMeldeliaDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldMeldeliaDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by hand below, so both paths hand the inflated root itself to bind.
    View root = inflater.inflate(R.layout.layout_old_meldelia_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldMeldeliaDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the failed lookup's id and falls
    // through to the throw. Lookups run in this fixed order, so when several views are missing
    // only the first one, for example cl_old_dashboard_earned_amount ahead of the text views, is
    // reported.
    missingId: {
      id = R.id.cl_old_dashboard_earned_amount;
      ConstraintLayout clOldDashboardEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (clOldDashboardEarnedAmount == null) {
        break missingId;
      }

      id = R.id.cl_old_dashboard_paid_amount;
      ConstraintLayout clOldDashboardPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (clOldDashboardPaidAmount == null) {
        break missingId;
      }

      id = R.id.iv_new_great_sky_banner;
      ImageView ivNewGreatSkyBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewGreatSkyBanner == null) {
        break missingId;
      }

      id = R.id.iv_old_dashboard_banner;
      ImageView ivOldDashboardBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivOldDashboardBanner == null) {
        break missingId;
      }

      id = R.id.tv_reward_earned_amount;
      TextView tvRewardEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardEarnedAmount == null) {
        break missingId;
      }

      id = R.id.tv_reward_earned_message;
      TextView tvRewardEarnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardEarnedMessage == null) {
        break missingId;
      }

      id = R.id.tv_reward_paid_amount;
      TextView tvRewardPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_reward_paid_message;
      TextView tvRewardPaidMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPaidMessage == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new LayoutOldMeldeliaDashboardBinding((ConstraintLayout) rootView,
          clOldDashboardEarnedAmount, clOldDashboardPaidAmount, ivNewGreatSkyBanner,
          ivOldDashboardBanner, tvRewardEarnedAmount, tvRewardEarnedMessage, tvRewardPaidAmount,
          tvRewardPaidMessage);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, if the
    // tv_reward_paid_amount lookup failed, the message ends in package:id/tv_reward_paid_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

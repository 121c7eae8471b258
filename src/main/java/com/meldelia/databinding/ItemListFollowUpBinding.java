/*
 * Wraps the item_list_follow_up row, whose ConstraintLayout root serves both as getRoot's result
 * and as the llFollowUpDetails field. The row contains three ConstraintLayout groups, two
 * ImageViews and five TextViews. inflate produces the row and passes it to bind. bind finds the
 * ten children in declaration order, casts the root midway, and either returns a fully populated
 * binding or throws naming the first missing ID.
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

public final class ItemListFollowUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFollowUpNames;

  @NonNull
  public final ConstraintLayout clReferralFollowUpActions;

  @NonNull
  public final ConstraintLayout clReferralFollowUpDates;

  @NonNull
  public final ImageView ivReferralFollowUpCall;

  @NonNull
  public final ImageView ivReferralFollowUpRemove;

  /**
   * Refers to the root view itself, not to a child. It is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llFollowUpDetails;

  @NonNull
  public final TextView tvFollowUpMainName;

  @NonNull
  public final TextView tvFollowUpPreName;

  @NonNull
  public final TextView tvFollowUpReferralName;

  @NonNull
  public final TextView tvReferralFollowUpDateData;

  @NonNull
  public final TextView tvReferralFollowUpDateLabel;

  /**
   * Private, so instances come only from bind, which passes the cast root twice: once as rootView
   * and once as llFollowUpDetails.
   */
  private ItemListFollowUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollowUpNames,
      @NonNull ConstraintLayout clReferralFollowUpActions,
      @NonNull ConstraintLayout clReferralFollowUpDates,
      @NonNull ImageView ivReferralFollowUpCall, @NonNull ImageView ivReferralFollowUpRemove,
      @NonNull ConstraintLayout llFollowUpDetails, @NonNull TextView tvFollowUpMainName,
      @NonNull TextView tvFollowUpPreName, @NonNull TextView tvFollowUpReferralName,
      @NonNull TextView tvReferralFollowUpDateData, @NonNull TextView tvReferralFollowUpDateLabel) {
    this.rootView = rootView;
    this.clFollowUpNames = clFollowUpNames;
    this.clReferralFollowUpActions = clReferralFollowUpActions;
    this.clReferralFollowUpDates = clReferralFollowUpDates;
    this.ivReferralFollowUpCall = ivReferralFollowUpCall;
    this.ivReferralFollowUpRemove = ivReferralFollowUpRemove;
    this.llFollowUpDetails = llFollowUpDetails;
    this.tvFollowUpMainName = tvFollowUpMainName;
    this.tvFollowUpPreName = tvFollowUpPreName;
    this.tvFollowUpReferralName = tvFollowUpReferralName;
    this.tvReferralFollowUpDateData = tvReferralFollowUpDateData;
    this.tvReferralFollowUpDateLabel = tvReferralFollowUpDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation. The explicit
    // addView keeps the returned binding tied to the row, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFollowUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump straight to the error path below with id
      // still set to the ID that was not found.
      id = R.id.cl_follow_up_names;
      ConstraintLayout clFollowUpNames = ViewBindings.findChildViewById(rootView, id);
      if (clFollowUpNames == null) {
        break missingId;
      }

      id = R.id.cl_referral_follow_up_actions;
      ConstraintLayout clReferralFollowUpActions = ViewBindings.findChildViewById(rootView, id);
      if (clReferralFollowUpActions == null) {
        break missingId;
      }

      id = R.id.cl_referral_follow_up_dates;
      ConstraintLayout clReferralFollowUpDates = ViewBindings.findChildViewById(rootView, id);
      if (clReferralFollowUpDates == null) {
        break missingId;
      }

      id = R.id.iv_referral_follow_up_call;
      ImageView ivReferralFollowUpCall = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralFollowUpCall == null) {
        break missingId;
      }

      id = R.id.iv_referral_follow_up_remove;
      ImageView ivReferralFollowUpRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralFollowUpRemove == null) {
        break missingId;
      }

      // Unlike the other steps, this one assigns id nothing and searches nothing. If one of the
      // five lookups above fails, the missing-view exception comes first; only when they all pass
      // can a root that is not a ConstraintLayout throw ClassCastException here.
      ConstraintLayout llFollowUpDetails = (ConstraintLayout) rootView;

      // The text lookups follow the root cast, so a missing tv_follow_up_main_name is reported
      // only once the root type has already been accepted.
      id = R.id.tv_follow_up_main_name;
      TextView tvFollowUpMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpMainName == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_pre_name;
      TextView tvFollowUpPreName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpPreName == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_referral_name;
      TextView tvFollowUpReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpReferralName == null) {
        break missingId;
      }

      id = R.id.tv_referral_follow_up_date_data;
      TextView tvReferralFollowUpDateData = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralFollowUpDateData == null) {
        break missingId;
      }

      // The last lookup: passing it means all ten children exist under rootView.
      id = R.id.tv_referral_follow_up_date_label;
      TextView tvReferralFollowUpDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralFollowUpDateLabel == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. That cast cannot fail, because the same
      // cast already succeeded when llFollowUpDetails was set.
      return new ItemListFollowUpBinding((ConstraintLayout) rootView, clFollowUpNames,
          clReferralFollowUpActions, clReferralFollowUpDates, ivReferralFollowUpCall,
          ivReferralFollowUpRemove, llFollowUpDetails, tvFollowUpMainName, tvFollowUpPreName,
          tvFollowUpReferralName, tvReferralFollowUpDateData, tvReferralFollowUpDateLabel);
    }
    // For example, a missing date label gives the message "Missing required view with ID:
    // com.meldelia:id/tv_referral_follow_up_date_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

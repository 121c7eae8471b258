/*
 * Binds the item_list_lead_details row: a ConstraintLayout root, one nested ConstraintLayout and
 * four TextViews. The root is exposed both through getRoot and as the llReferralDetails field.
 * bind checks clReferredBy, casts the root, then checks the text fields. The first missing child
 * ends the process with a NullPointerException naming its ID, and otherwise a complete instance is
 * returned.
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

public final class ItemListLeadDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReferredBy;

  /**
   * Same object as rootView. bind assigns the cast root here, so this field is never looked up by
   * ID.
   */
  @NonNull
  public final ConstraintLayout llReferralDetails;

  @NonNull
  public final TextView tvLeadDate;

  @NonNull
  public final TextView tvLeadEarnedAmount;

  @NonNull
  public final TextView tvLeadName;

  @NonNull
  public final TextView tvLeadReferredBy;

  private ItemListLeadDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReferredBy, @NonNull ConstraintLayout llReferralDetails,
      @NonNull TextView tvLeadDate, @NonNull TextView tvLeadEarnedAmount,
      @NonNull TextView tvLeadName, @NonNull TextView tvLeadReferredBy) {
    this.rootView = rootView;
    this.clReferredBy = clReferredBy;
    this.llReferralDetails = llReferralDetails;
    this.tvLeadDate = tvLeadDate;
    this.tvLeadEarnedAmount = tvLeadEarnedAmount;
    this.tvLeadName = tvLeadName;
    this.tvLeadReferredBy = tvLeadReferredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. With attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_list_lead_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLeadDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clReferredBy is checked before the root cast, so if it is missing the NullPointerException
      // wins even when the root type is also wrong.
      id = R.id.cl_referred_by;
      ConstraintLayout clReferredBy = ViewBindings.findChildViewById(rootView, id);
      if (clReferredBy == null) {
        break missingId;
      }

      // No id is set for this step. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the TextView lookups run.
      ConstraintLayout llReferralDetails = (ConstraintLayout) rootView;

      id = R.id.tv_lead_date;
      TextView tvLeadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadDate == null) {
        break missingId;
      }

      id = R.id.tv_lead_earned_amount;
      TextView tvLeadEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadEarnedAmount == null) {
        break missingId;
      }

      id = R.id.tv_lead_name;
      TextView tvLeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadName == null) {
        break missingId;
      }

      id = R.id.tv_lead_referred_by;
      TextView tvLeadReferredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadReferredBy == null) {
        break missingId;
      }

      // The repeated cast of rootView cannot fail, because llReferralDetails was already cast from
      // the same view.
      return new ItemListLeadDetailsBinding((ConstraintLayout) rootView, clReferredBy,
          llReferralDetails, tvLeadDate, tvLeadEarnedAmount, tvLeadName, tvLeadReferredBy);
    }
    // id holds the last ID assigned before the break. For example, with tv_lead_name absent the
    // message ends with com.meldelia:id/tv_lead_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

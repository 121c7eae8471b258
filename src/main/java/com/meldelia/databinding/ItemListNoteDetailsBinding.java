/*
 * Binds the note details item layout, exposing a button, two linear containers, four text views
 * and the root ConstraintLayout through typed final fields. The inflate overloads create the tree
 * and hand it to bind. bind checks seven children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. One field, llReferralDetails, is not
 * searched for at all but is the root view itself, so that field and getRoot return the same
 * object.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListNoteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNoteActions;

  @NonNull
  public final LinearLayout clReferredBy;

  @NonNull
  public final LinearLayout llNoteActions;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by a
   * child search.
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

  private ItemListNoteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNoteActions, @NonNull LinearLayout clReferredBy,
      @NonNull LinearLayout llNoteActions, @NonNull ConstraintLayout llReferralDetails,
      @NonNull TextView tvLeadDate, @NonNull TextView tvLeadEarnedAmount,
      @NonNull TextView tvLeadName, @NonNull TextView tvLeadReferredBy) {
    this.rootView = rootView;
    this.btnNoteActions = btnNoteActions;
    this.clReferredBy = clReferredBy;
    this.llNoteActions = llNoteActions;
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
  public static ItemListNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment is done by the addView below,
    // which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_list_note_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNoteDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // If several children are missing, only the earliest one in this sequence is reported,
      // because the first break ends the search.
      id = com.TheBathAuthority.thebathauthority.R.id.btn_note_actions;
      Button btnNoteActions = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteActions == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_referred_by;
      LinearLayout clReferredBy = ViewBindings.findChildViewById(rootView, id);
      if (clReferredBy == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_note_actions;
      LinearLayout llNoteActions = ViewBindings.findChildViewById(rootView, id);
      if (llNoteActions == null) {
        break missingId;
      }

      // No null check is needed because rootView arrives non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the text view lookups run.
      ConstraintLayout llReferralDetails = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.tv_lead_date;
      TextView tvLeadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadDate == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_lead_earned_amount;
      TextView tvLeadEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadEarnedAmount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_lead_name;
      TextView tvLeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_lead_referred_by;
      TextView tvLeadReferredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadReferredBy == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again as llReferralDetails, so changing
      // one changes what both fields see.
      return new ItemListNoteDetailsBinding((ConstraintLayout) rootView, btnNoteActions, clReferredBy,
          llNoteActions, llReferralDetails, tvLeadDate, tvLeadEarnedAmount, tvLeadName,
          tvLeadReferredBy);
    }
    // Only reached through a break, at which point id still holds the value of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

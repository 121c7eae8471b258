/*
 * Binds the bonus referral screen: a LinearLayout root holding a list, a bottom row with title and
 * amount texts, and an included empty-state layout. bind resolves each child in turn, in
 * field-name order. The included layout is found as a plain View and then wrapped with
 * EmptyViewBinding.bind, so its own three children must exist too. The first child that is
 * missing, at either level, ends binding with a NullPointerException naming its ID.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class FragmentBonusReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewBinding ilNoBonusReferralErrorMessage;

  @NonNull
  public final LinearLayout llBottomBonusAmount;

  @NonNull
  public final RecyclerView rvBonusReferralList;

  @NonNull
  public final TextView tvBonusEarnedAmount;

  @NonNull
  public final TextView tvBonusEarnedTitle;

  private FragmentBonusReferralBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding ilNoBonusReferralErrorMessage,
      @NonNull LinearLayout llBottomBonusAmount, @NonNull RecyclerView rvBonusReferralList,
      @NonNull TextView tvBonusEarnedAmount, @NonNull TextView tvBonusEarnedTitle) {
    this.rootView = rootView;
    this.ilNoBonusReferralErrorMessage = ilNoBonusReferralErrorMessage;
    this.llBottomBonusAmount = llBottomBonusAmount;
    this.rvBonusReferralList = rvBonusReferralList;
    this.tvBonusEarnedAmount = tvBonusEarnedAmount;
    this.tvBonusEarnedTitle = tvBonusEarnedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, while the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_bonus_referral, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.il_no_bonus_referral_error_message;
      // The included layout is fetched as a plain View; EmptyViewBinding.bind then casts it to its
      // own root type.
      View ilNoBonusReferralErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilNoBonusReferralErrorMessage == null) {
        break missingId;
      }
      // A missing child inside the included layout throws from here with the inner ID. In that
      // case the lookups below never run.
      EmptyViewBinding binding_ilNoBonusReferralErrorMessage = EmptyViewBinding.bind(ilNoBonusReferralErrorMessage);

      id = com.TheBathAuthority.thebathauthority.R.id.ll_bottom_bonus_amount;
      // id is updated before each lookup so that a break reports the view just searched for.
      LinearLayout llBottomBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBonusAmount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_bonus_referral_list;
      RecyclerView rvBonusReferralList = ViewBindings.findChildViewById(rootView, id);
      if (rvBonusReferralList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_bonus_earned_amount;
      TextView tvBonusEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusEarnedAmount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_bonus_earned_title;
      TextView tvBonusEarnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusEarnedTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found. No field other than the private
      // root refers to it.
      return new FragmentBonusReferralBinding((LinearLayout) rootView,
          binding_ilNoBonusReferralErrorMessage, llBottomBonusAmount, rvBonusReferralList,
          tvBonusEarnedAmount, tvBonusEarnedTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

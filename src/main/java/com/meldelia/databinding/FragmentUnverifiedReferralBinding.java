/*
 * Binds the unverified referral screen: a search row with a text field and icon, the referral
 * list, an included empty-state layout, and a bottom row with earned title and amount. The
 * LinearLayout root is returned by getRoot and is also exposed as llUnverifiedReferral. bind looks
 * up each child in field-name order and wraps the included layout with EmptyViewBinding.bind. It
 * throws a NullPointerException naming the first ID it cannot find, so a maintainer who adds a
 * field must keep the lookup, the constructor argument and the assignment in step.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class FragmentUnverifiedReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edReferralsListSearch;

  @NonNull
  public final EmptyViewBinding ilNoReferralErrorMessage;

  @NonNull
  public final ImageView ivReferralListSearchIcon;

  @NonNull
  public final LinearLayout llBottomVerifiedSoldAmount;

  @NonNull
  public final LinearLayout llUnverifiedReferral;

  @NonNull
  public final RelativeLayout rlTopSearchLayoutReferralList;

  @NonNull
  public final RecyclerView rvUnverifiedReferralList;

  @NonNull
  public final TextView tvUnverifiedEarnedAmount;

  @NonNull
  public final TextView tvUnverifiedEarnedTitle;

  private FragmentUnverifiedReferralBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edReferralsListSearch,
      @NonNull EmptyViewBinding ilNoReferralErrorMessage,
      @NonNull ImageView ivReferralListSearchIcon,
      @NonNull LinearLayout llBottomVerifiedSoldAmount,
      @NonNull LinearLayout llUnverifiedReferral,
      @NonNull RelativeLayout rlTopSearchLayoutReferralList,
      @NonNull RecyclerView rvUnverifiedReferralList, @NonNull TextView tvUnverifiedEarnedAmount,
      @NonNull TextView tvUnverifiedEarnedTitle) {
    this.rootView = rootView;
    this.edReferralsListSearch = edReferralsListSearch;
    this.ilNoReferralErrorMessage = ilNoReferralErrorMessage;
    this.ivReferralListSearchIcon = ivReferralListSearchIcon;
    this.llBottomVerifiedSoldAmount = llBottomVerifiedSoldAmount;
    this.llUnverifiedReferral = llUnverifiedReferral;
    this.rlTopSearchLayoutReferralList = rlTopSearchLayoutReferralList;
    this.rvUnverifiedReferralList = rvUnverifiedReferralList;
    this.tvUnverifiedEarnedAmount = tvUnverifiedEarnedAmount;
    this.tvUnverifiedEarnedTitle = tvUnverifiedEarnedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnverifiedReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnverifiedReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_unverified_referral, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnverifiedReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.ed_referrals_list_search;
      // Every lookup sets id first, so a null result breaks out with the ID of the view just
      // searched for.
      EditText edReferralsListSearch = ViewBindings.findChildViewById(rootView, id);
      if (edReferralsListSearch == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_no_referral_error_message;
      // The include is found as a generic View, since EmptyViewBinding.bind performs the cast to
      // its own root type.
      View ilNoReferralErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilNoReferralErrorMessage == null) {
        break missingId;
      }
      // Checks the three children of the included layout. If one is missing, its
      // NullPointerException escapes here before the later lookups run.
      EmptyViewBinding binding_ilNoReferralErrorMessage = EmptyViewBinding.bind(ilNoReferralErrorMessage);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_referral_list_search_icon;
      ImageView ivReferralListSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralListSearchIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_bottom_verified_sold_amount;
      LinearLayout llBottomVerifiedSoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBottomVerifiedSoldAmount == null) {
        break missingId;
      }

      // The root doubles as llUnverifiedReferral. It is cast only after four lookups, so if any of
      // those fails, the missing-ID exception comes before a wrong root type could be detected.
      LinearLayout llUnverifiedReferral = (LinearLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.rl_top_search_layout_referral_list;
      // Same descendant search; null means this ID is absent from the tree.
      RelativeLayout rlTopSearchLayoutReferralList = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSearchLayoutReferralList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_unverified_referral_list;
      RecyclerView rvUnverifiedReferralList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnverifiedReferralList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_unverified_earned_amount;
      TextView tvUnverifiedEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnverifiedEarnedAmount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_unverified_earned_title;
      TextView tvUnverifiedEarnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnverifiedEarnedTitle == null) {
        break missingId;
      }

      // rootView and llUnverifiedReferral are the same object, passed twice so getRoot and the
      // public field agree.
      return new FragmentUnverifiedReferralBinding((LinearLayout) rootView, edReferralsListSearch,
          binding_ilNoReferralErrorMessage, ivReferralListSearchIcon, llBottomVerifiedSoldAmount,
          llUnverifiedReferral, rlTopSearchLayoutReferralList, rvUnverifiedReferralList,
          tvUnverifiedEarnedAmount, tvUnverifiedEarnedTitle);
    }
    // The message uses the full resource name of the failing ID; for example, a missing search
    // field reports the ID looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

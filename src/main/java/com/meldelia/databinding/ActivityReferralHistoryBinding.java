/*
 * Binds the referral-history layout to typed references for its two images, tab strip, pager and
 * included navigation bar. inflate builds the tree and calls bind. bind looks up each view under a
 * RelativeLayout root in a fixed order and throws, naming the first missing id; otherwise it
 * constructs the binding.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldelia.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityReferralHistoryBinding implements ViewBinding {
  /**
   * The layout root; bind casts it, so a root that is not a RelativeLayout fails with
   * ClassCastException when the binding is constructed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReferralHistoryMain;

  @NonNull
  public final ImageView ivTabBelowLayout;

  /**
   * Nested binding wrapping the included navigation view.
   */
  @NonNull
  public final NavigationLayoutBinding nlReferralHistory;

  @NonNull
  public final TabLayout tbReferralCount;

  @NonNull
  public final ViewPager vpReferralHistory;

  private ActivityReferralHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReferralHistoryMain, @NonNull ImageView ivTabBelowLayout,
      @NonNull NavigationLayoutBinding nlReferralHistory, @NonNull TabLayout tbReferralCount,
      @NonNull ViewPager vpReferralHistory) {
    this.rootView = rootView;
    this.ivReferralHistoryMain = ivReferralHistoryMain;
    this.ivTabBelowLayout = ivTabBelowLayout;
    this.nlReferralHistory = nlReferralHistory;
    this.tbReferralCount = tbReferralCount;
    this.vpReferralHistory = vpReferralHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout root rather than the parent;
    // addView attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first. If tb_referral_count is missing, the three lookups before it
   * succeed, the fourth breaks, and the message names tb_referral_count.
   */
  @NonNull
  public static ActivityReferralHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as missing.
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.iv_referral_history_main;
      ImageView ivReferralHistoryMain = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralHistoryMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_tab_below_layout;
      ImageView ivTabBelowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBelowLayout == null) {
        break missingId;
      }

      // A missing include breaks here, before NavigationLayoutBinding.bind is reached.
      id = com.TheBathAuthority.thebathauthority.R.id.nl_referral_history;
      View nlReferralHistory = ViewBindings.findChildViewById(rootView, id);
      if (nlReferralHistory == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_nlReferralHistory = NavigationLayoutBinding.bind(nlReferralHistory);

      id = com.TheBathAuthority.thebathauthority.R.id.tb_referral_count;
      TabLayout tbReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tbReferralCount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.vp_referral_history;
      ViewPager vpReferralHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpReferralHistory == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ActivityReferralHistoryBinding((RelativeLayout) rootView, ivReferralHistoryMain,
          ivTabBelowLayout, binding_nlReferralHistory, tbReferralCount, vpReferralHistory);
    }
    // getResourceName yields the package:type/name string, and itself throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

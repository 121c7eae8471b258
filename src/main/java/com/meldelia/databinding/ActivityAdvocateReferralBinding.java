/*
 * Binds the activity_advocate_referral layout to typed fields, so its views are reached without
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up five children by id, turns the navigation child into a NavigationLayoutBinding and
 * passes them to the private constructor. The first view it cannot find stops the lookups with an
 * exception that names that view's id.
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

/**
 * The constructor is private, so bind is the only way to build one, and every field has been
 * checked for null first.
 */
public final class ActivityAdvocateReferralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvocateReferralMain;

  @NonNull
  public final ImageView ivTabBelowAdvocateReferralLayout;

  /**
   * A nested binding for the included navigation layout; its own views are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding nlAdvocateReferral;

  @NonNull
  public final TabLayout tbAdvocateReferralCount;

  @NonNull
  public final ViewPager vpAdvocateReferral;

  private ActivityAdvocateReferralBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvocateReferralMain,
      @NonNull ImageView ivTabBelowAdvocateReferralLayout,
      @NonNull NavigationLayoutBinding nlAdvocateReferral,
      @NonNull TabLayout tbAdvocateReferralCount, @NonNull ViewPager vpAdvocateReferral) {
    this.rootView = rootView;
    this.ivAdvocateReferralMain = ivAdvocateReferralMain;
    this.ivTabBelowAdvocateReferralLayout = ivTabBelowAdvocateReferralLayout;
    this.nlAdvocateReferral = nlAdvocateReferral;
    this.tbAdvocateReferralCount = tbAdvocateReferralCount;
    this.vpAdvocateReferral = vpAdvocateReferral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvocateReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvocateReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so a non-null parent only supplies layout params;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_advocate_referral, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvocateReferralBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order, so when several views are absent the earliest one is
    // reported. For example, if both tb_advocate_referral_count and vp_advocate_referral are
    // missing, the tab layout's id is named.
    missingId: {
      id = R.id.iv_advocate_referral_main;
      // findChildViewById searches only below rootView; the root itself is never matched.
      ImageView ivAdvocateReferralMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocateReferralMain == null) {
        break missingId;
      }

      id = R.id.iv_tab_below_advocate_referral_layout;
      ImageView ivTabBelowAdvocateReferralLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBelowAdvocateReferralLayout == null) {
        break missingId;
      }

      id = R.id.nl_advocate_referral;
      View nlAdvocateReferral = ViewBindings.findChildViewById(rootView, id);
      if (nlAdvocateReferral == null) {
        break missingId;
      }
      // Runs only after the container was found, so NavigationLayoutBinding.bind never gets null
      // from here.
      NavigationLayoutBinding binding_nlAdvocateReferral =
          NavigationLayoutBinding.bind(nlAdvocateReferral);

      id = R.id.tb_advocate_referral_count;
      TabLayout tbAdvocateReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tbAdvocateReferralCount == null) {
        break missingId;
      }

      id = R.id.vp_advocate_referral;
      ViewPager vpAdvocateReferral = ViewBindings.findChildViewById(rootView, id);
      if (vpAdvocateReferral == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityAdvocateReferralBinding((RelativeLayout) rootView,
          ivAdvocateReferralMain, ivTabBelowAdvocateReferralLayout, binding_nlAdvocateReferral,
          tbAdvocateReferralCount, vpAdvocateReferral);
    }
    // The resource name is looked up only on failure, e.g.
    // "com.meldelia:id/tb_advocate_referral_count".
    String missingId = rootView.getResources().getResourceName(id);
    // No half-built binding is ever returned; failure always ends in this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the referral-bonus layout so callers reach them without
 * repeated id lookups. An instance comes from one of the two inflate methods, which inflate
 * R.layout.layout_referral_bonus and hand the new root to bind, or from calling bind directly on a
 * view tree that is already inflated. bind resolves each required child by id, stops at the first
 * one that is absent and throws. Otherwise it passes every reference to the private constructor,
 * which stores them in final fields, so every public view field of a built instance is non-null.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot,
 * while callers that know this type read the public fields directly.
 */
public final class LayoutReferralBonusBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding keeps pointing
   * at the views of the tree it was built from; inflating again gives a new binding rather than
   * updating this one.
   */
  @NonNull
  public final ConstraintLayout clClosedReferralView;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here rather than looking it
   * up, so changes made through this field change the root itself.
   */
  @NonNull
  public final ConstraintLayout clOverviewLayout;

  @NonNull
  public final ConstraintLayout clProjectManagementStatus;

  @NonNull
  public final ConstraintLayout clSoldReferralView;

  @NonNull
  public final ConstraintLayout clUnverifiedReferralView;

  @NonNull
  public final ConstraintLayout clVerifiedLayout;

  @NonNull
  public final ConstraintLayout clVerifiedReferralView;

  @NonNull
  public final ConstraintLayout clWalletAmountStatus;

  @NonNull
  public final ConstraintLayout clWorkingReferralView;

  @NonNull
  public final HorizontalScrollView svReferralInfo;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvDashboardCloseReferralCount;

  @NonNull
  public final TextView tvDashboardProjectStatus;

  @NonNull
  public final TextView tvDashboardProjectStatusTitle;

  @NonNull
  public final TextView tvDashboardReferralTitle;

  @NonNull
  public final TextView tvDashboardSoldReferralCount;

  @NonNull
  public final TextView tvDashboardUnverifiedReferralCount;

  @NonNull
  public final TextView tvDashboardVerifiedReferralCount;

  @NonNull
  public final TextView tvDashboardWalletAmount;

  @NonNull
  public final TextView tvDashboardWalletTitle;

  @NonNull
  public final TextView tvDashboardWorkingReferralCount;

  @NonNull
  public final TextView tvOverView;

  @NonNull
  public final TextView tvReferralInfoMoveLeft;

  @NonNull
  public final TextView tvReferralInfoMoveRight;

  @NonNull
  public final TextView tvSoldTitle;

  @NonNull
  public final TextView tvUnverifiedTitle;

  @NonNull
  public final TextView tvVerifiedTitle;

  @NonNull
  public final TextView tvWalletStatus;

  @NonNull
  public final TextView tvWorkingTitle;

  @NonNull
  public final View viewDashboardProjectDivider;

  @NonNull
  public final View viewDashboardReferralLineDivider;

  @NonNull
  public final View viewDashboardWalletDivider;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * argument; the constructor checks nothing and only stores them. Many parameters share a type,
   * so the argument order in bind must match this list, since a swap would still compile but would
   * bind the wrong view.
   */
  private LayoutReferralBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClosedReferralView,
      @NonNull ConstraintLayout clOverviewLayout,
      @NonNull ConstraintLayout clProjectManagementStatus,
      @NonNull ConstraintLayout clSoldReferralView,
      @NonNull ConstraintLayout clUnverifiedReferralView,
      @NonNull ConstraintLayout clVerifiedLayout,
      @NonNull ConstraintLayout clVerifiedReferralView,
      @NonNull ConstraintLayout clWalletAmountStatus,
      @NonNull ConstraintLayout clWorkingReferralView,
      @NonNull HorizontalScrollView svReferralInfo, @NonNull TextView tvCloseTitle,
      @NonNull TextView tvDashboardCloseReferralCount,
      @NonNull TextView tvDashboardProjectStatus,
      @NonNull TextView tvDashboardProjectStatusTitle, @NonNull TextView tvDashboardReferralTitle,
      @NonNull TextView tvDashboardSoldReferralCount,
      @NonNull TextView tvDashboardUnverifiedReferralCount,
      @NonNull TextView tvDashboardVerifiedReferralCount, @NonNull TextView tvDashboardWalletAmount,
      @NonNull TextView tvDashboardWalletTitle, @NonNull TextView tvDashboardWorkingReferralCount,
      @NonNull TextView tvOverView, @NonNull TextView tvReferralInfoMoveLeft,
      @NonNull TextView tvReferralInfoMoveRight, @NonNull TextView tvSoldTitle,
      @NonNull TextView tvUnverifiedTitle, @NonNull TextView tvVerifiedTitle,
      @NonNull TextView tvWalletStatus, @NonNull TextView tvWorkingTitle,
      @NonNull View viewDashboardProjectDivider, @NonNull View viewDashboardReferralLineDivider,
      @NonNull View viewDashboardWalletDivider) {
    this.rootView = rootView;
    this.clClosedReferralView = clClosedReferralView;
    this.clOverviewLayout = clOverviewLayout;
    this.clProjectManagementStatus = clProjectManagementStatus;
    this.clSoldReferralView = clSoldReferralView;
    this.clUnverifiedReferralView = clUnverifiedReferralView;
    this.clVerifiedLayout = clVerifiedLayout;
    this.clVerifiedReferralView = clVerifiedReferralView;
    this.clWalletAmountStatus = clWalletAmountStatus;
    this.clWorkingReferralView = clWorkingReferralView;
    this.svReferralInfo = svReferralInfo;
    this.tvCloseTitle = tvCloseTitle;
    this.tvDashboardCloseReferralCount = tvDashboardCloseReferralCount;
    this.tvDashboardProjectStatus = tvDashboardProjectStatus;
    this.tvDashboardProjectStatusTitle = tvDashboardProjectStatusTitle;
    this.tvDashboardReferralTitle = tvDashboardReferralTitle;
    this.tvDashboardSoldReferralCount = tvDashboardSoldReferralCount;
    this.tvDashboardUnverifiedReferralCount = tvDashboardUnverifiedReferralCount;
    this.tvDashboardVerifiedReferralCount = tvDashboardVerifiedReferralCount;
    this.tvDashboardWalletAmount = tvDashboardWalletAmount;
    this.tvDashboardWalletTitle = tvDashboardWalletTitle;
    this.tvDashboardWorkingReferralCount = tvDashboardWorkingReferralCount;
    this.tvOverView = tvOverView;
    this.tvReferralInfoMoveLeft = tvReferralInfoMoveLeft;
    this.tvReferralInfoMoveRight = tvReferralInfoMoveRight;
    this.tvSoldTitle = tvSoldTitle;
    this.tvUnverifiedTitle = tvUnverifiedTitle;
    this.tvVerifiedTitle = tvVerifiedTitle;
    this.tvWalletStatus = tvWalletStatus;
    this.tvWorkingTitle = tvWorkingTitle;
    this.viewDashboardProjectDivider = viewDashboardProjectDivider;
    this.viewDashboardReferralLineDivider = viewDashboardReferralLineDivider;
    this.viewDashboardWalletDivider = viewDashboardWalletDivider;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout, not a new or copied view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller places it.
   */
  @NonNull
  public static LayoutReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the root's layout params are resolved against it, but attaching is
   * always done as a separate step. attachToParent set to true needs a non-null parent, since
   * addView is then called on it.
   */
  @NonNull
  public static LayoutReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of parent, which is the view bind
    // needs; attaching happens on the next line only when asked.
    View root = inflater.inflate(R.layout.layout_referral_bonus, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout; a root of another type fails with
   * ClassCastException when clOverviewLayout is assigned, provided the first lookup succeeded.
   */
  @NonNull
  public static LayoutReferralBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks out past the return, and
    // id still holds the id of the view that was not found. For example, if only tv_close_title is
    // absent, the lookups before it succeed, id is set to R.id.tv_close_title, the break skips the
    // constructor call and the code after the block reports that name.
    missingId: {
      id = R.id.cl_closed_referral_view;
      // findChildViewById searches the descendants of rootView for the id and yields null if none
      // is found. Its result is assigned to the declared type without a check, so a view of
      // another class under the same id fails with ClassCastException rather than null.
      ConstraintLayout clClosedReferralView = ViewBindings.findChildViewById(rootView, id);
      if (clClosedReferralView == null) {
        break missingId;
      }

      // The root itself serves as the overview layout, so the cast root is reused here and this
      // view can never be the missing one.
      ConstraintLayout clOverviewLayout = (ConstraintLayout) rootView;

      id = R.id.cl_project_management_status;
      ConstraintLayout clProjectManagementStatus = ViewBindings.findChildViewById(rootView, id);
      if (clProjectManagementStatus == null) {
        break missingId;
      }

      id = R.id.cl_sold_referral_view;
      ConstraintLayout clSoldReferralView = ViewBindings.findChildViewById(rootView, id);
      if (clSoldReferralView == null) {
        break missingId;
      }

      id = R.id.cl_unverified_referral_view;
      ConstraintLayout clUnverifiedReferralView = ViewBindings.findChildViewById(rootView, id);
      if (clUnverifiedReferralView == null) {
        break missingId;
      }

      id = R.id.cl_verified_layout;
      ConstraintLayout clVerifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVerifiedLayout == null) {
        break missingId;
      }

      id = R.id.cl_verified_referral_view;
      ConstraintLayout clVerifiedReferralView = ViewBindings.findChildViewById(rootView, id);
      if (clVerifiedReferralView == null) {
        break missingId;
      }

      id = R.id.cl_wallet_amount_status;
      ConstraintLayout clWalletAmountStatus = ViewBindings.findChildViewById(rootView, id);
      if (clWalletAmountStatus == null) {
        break missingId;
      }

      id = R.id.cl_working_referral_view;
      ConstraintLayout clWorkingReferralView = ViewBindings.findChildViewById(rootView, id);
      if (clWorkingReferralView == null) {
        break missingId;
      }

      id = R.id.sv_referral_info;
      HorizontalScrollView svReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (svReferralInfo == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_close_referral_count;
      TextView tvDashboardCloseReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardCloseReferralCount == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_project_status;
      TextView tvDashboardProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProjectStatus == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_project_status_title;
      TextView tvDashboardProjectStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardProjectStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_referral_title;
      TextView tvDashboardReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardReferralTitle == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_sold_referral_count;
      TextView tvDashboardSoldReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardSoldReferralCount == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_unverified_referral_count;
      TextView tvDashboardUnverifiedReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardUnverifiedReferralCount == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_verified_referral_count;
      TextView tvDashboardVerifiedReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardVerifiedReferralCount == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_wallet_amount;
      TextView tvDashboardWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_wallet_title;
      TextView tvDashboardWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardWalletTitle == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_working_referral_count;
      TextView tvDashboardWorkingReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardWorkingReferralCount == null) {
        break missingId;
      }

      id = R.id.tv_overView;
      TextView tvOverView = ViewBindings.findChildViewById(rootView, id);
      if (tvOverView == null) {
        break missingId;
      }

      id = R.id.tv_referral_info_move_left;
      TextView tvReferralInfoMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralInfoMoveLeft == null) {
        break missingId;
      }

      id = R.id.tv_referral_info_move_right;
      TextView tvReferralInfoMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralInfoMoveRight == null) {
        break missingId;
      }

      id = R.id.tv_sold_title;
      TextView tvSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_unverified_title;
      TextView tvUnverifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnverifiedTitle == null) {
        break missingId;
      }

      id = R.id.tv_verified_title;
      TextView tvVerifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_status;
      TextView tvWalletStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletStatus == null) {
        break missingId;
      }

      id = R.id.tv_working_title;
      TextView tvWorkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingTitle == null) {
        break missingId;
      }

      id = R.id.view_dashboard_project_divider;
      View viewDashboardProjectDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardProjectDivider == null) {
        break missingId;
      }

      id = R.id.view_dashboard_referral_line_divider;
      View viewDashboardReferralLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardReferralLineDivider == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.view_dashboard_wallet_divider;
      View viewDashboardWalletDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardWalletDivider == null) {
        break missingId;
      }

      // rootView is cast again for the root field; clOverviewLayout holds the same object, so both
      // fields alias one view.
      return new LayoutReferralBonusBinding((ConstraintLayout) rootView, clClosedReferralView,
          clOverviewLayout, clProjectManagementStatus, clSoldReferralView, clUnverifiedReferralView,
          clVerifiedLayout, clVerifiedReferralView, clWalletAmountStatus, clWorkingReferralView,
          svReferralInfo, tvCloseTitle, tvDashboardCloseReferralCount, tvDashboardProjectStatus,
          tvDashboardProjectStatusTitle, tvDashboardReferralTitle, tvDashboardSoldReferralCount,
          tvDashboardUnverifiedReferralCount, tvDashboardVerifiedReferralCount,
          tvDashboardWalletAmount, tvDashboardWalletTitle, tvDashboardWorkingReferralCount,
          tvOverView, tvReferralInfoMoveLeft, tvReferralInfoMoveRight, tvSoldTitle,
          tvUnverifiedTitle, tvVerifiedTitle, tvWalletStatus, tvWorkingTitle,
          viewDashboardProjectDivider, viewDashboardReferralLineDivider,
          viewDashboardWalletDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // package:type/entry name, for example one ending in id/tv_close_title, so the message names
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, so a layout that lacks one of these
    // views fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

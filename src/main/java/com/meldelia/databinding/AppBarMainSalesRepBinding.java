/*
 * Binds the inflated app_bar_main_sales_rep layout to typed fields, so callers reach its views
 * without their own lookups. Either inflate method builds the view tree with LayoutInflater and
 * hands its root to bind. bind looks up each required child by ID, wraps the three included
 * sub-layouts in their own binding classes, and only then calls the private constructor. If any
 * child is absent, bind stops with a NullPointerException naming that ID, so every field of a
 * returned binding is set. After construction an instance holds only final view references and
 * keeps no other state.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable: all fields are final and set once. The class is final and its
 * constructor private, so instances come only from bind, or from the inflate methods that end in
 * bind.
 */
public final class AppBarMainSalesRepBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the root view
   * to LinearLayout, so a root of another type fails with a ClassCastException, unless an earlier
   * lookup has already failed with the missing-ID exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appbarHomeSalesRep;

  /**
   * Material text field found by an ID from another package's R class rather than the imported
   * one; otherwise it is bound the same way as the rest.
   */
  @NonNull
  public final TextInputEditText calendarFilterDate;

  @NonNull
  public final ConstraintLayout clDashboardHandleSalesRep;

  @NonNull
  public final ConstraintLayout clDateLabelSalesRep;

  @NonNull
  public final ConstraintLayout clFromDateSalesRep;

  @NonNull
  public final ConstraintLayout clPickerDateSalesRep;

  @NonNull
  public final ConstraintLayout clPieChartFilterSalesRep;

  @NonNull
  public final ConstraintLayout clPieChartLayoutSalesRep;

  @NonNull
  public final ConstraintLayout clReferralMessageDisplaySalesRep;

  @NonNull
  public final ConstraintLayout clToDateSalesRep;

  /**
   * Not looked up by ID: bind sets it to the root view itself. It and rootView are therefore the
   * same LinearLayout object, and a change made through either one affects the same view.
   */
  @NonNull
  public final LinearLayout coordinateLayoutSalesRep;

  @NonNull
  public final CardView cvBannerTrialExpiration;

  @NonNull
  public final TextInputLayout dateOfFilter;

  @NonNull
  public final FrameLayout frameLayout1SalesRep;

  @NonNull
  public final ConstraintLayout frameSalesRep;

  /**
   * Holds a typed binding for an included sub-layout rather than the raw View. bind finds the
   * include's root by ID and passes it to that binding class's own bind, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final DashboardBottomMenuLayoutBinding ilBottomMenuSalesRep;

  /**
   * Same pattern as ilBottomMenuSalesRep: a nested binding built from the view found under its
   * include ID.
   */
  @NonNull
  public final LayoutOldMeldeliaDashboardBinding ilOldDesignSalesRep;

  /**
   * Third nested binding, built from its include root in the same way as the two above.
   */
  @NonNull
  public final LayoutReferralBonusBinding ilReferralBonusSalesRep;

  @NonNull
  public final ImageView imgAppNavigationRightSalesRep;

  @NonNull
  public final ImageView imgLogoSalesRep;

  @NonNull
  public final ImageView imgNavigationSalesRep;

  /**
   * Typed as ProgressBar despite its img prefix, so only ProgressBar and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final ProgressBar imgProgressSalesRep;

  @NonNull
  public final ImageView ivBannerTrialClose;

  @NonNull
  public final ImageView ivDashboardMainScreenSalesRep;

  @NonNull
  public final ImageView ivOldDashboardBannerSalesRep;

  @NonNull
  public final LinearLayout llBannerTrialExpiration;

  @NonNull
  public final LinearLayout llSalesRepStats;

  @NonNull
  public final PieChart pieChartReferralSalesRep;

  @NonNull
  public final RecyclerView rvLegendSalesRep;

  @NonNull
  public final RecyclerView rvMainDashboardMenuSalesRep;

  @NonNull
  public final SwipeRefreshLayout srlDashboardMenuSalesRep;

  @NonNull
  public final ScrollView svMainSalesRep;

  @NonNull
  public final TextView textAppBarBadgeCountSalesRep;

  @NonNull
  public final ConstraintLayout toolbarSalesRep;

  @NonNull
  public final TextView tvAddReferralFromDashboardSalesRep;

  @NonNull
  public final TextView tvBannerTrialReadMore;

  @NonNull
  public final TextView tvBannerTrialText;

  @NonNull
  public final TextView tvDashboardAppNameSalesRep;

  /**
   * Typed as plain View, not TextView, so text methods are not available on it without a cast.
   */
  @NonNull
  public final View tvDashboardMenuDividerSalesRep;

  @NonNull
  public final TextView tvDateLabelSalesRep;

  @NonNull
  public final TextView tvFilterOneDaySalesRep;

  @NonNull
  public final TextView tvFilterOneMonthSalesRep;

  @NonNull
  public final TextView tvFilterOneWeekSalesRep;

  @NonNull
  public final TextView tvFilterOneYearSalesRep;

  @NonNull
  public final TextView tvFilterSalesRep;

  @NonNull
  public final TextView tvFromCalenderIconSalesRep;

  @NonNull
  public final TextView tvFromDateMessageSalesRep;

  @NonNull
  public final TextView tvLabelSalesRepStats;

  @NonNull
  public final TextView tvRefreshDashboardButtonSalesRep;

  @NonNull
  public final TextView tvToCalenderIconSalesRep;

  @NonNull
  public final TextView tvToDateMessageSalesRep;

  @NonNull
  public final TextView tvUserReferralMessageDisplaySalesRep;

  /**
   * Plain View fields like this one and the three after vSalesRepLineRight are bound only by ID
   * and type, with no text or image API.
   */
  @NonNull
  public final View vSalesRepLineLeft;

  @NonNull
  public final View vSalesRepLineRight;

  @NonNull
  public final View viewOneDaySalesRep;

  @NonNull
  public final View viewOneMonthSalesRep;

  @NonNull
  public final View viewOneWeekSalesRep;

  private AppBarMainSalesRepBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appbarHomeSalesRep,
      @NonNull TextInputEditText calendarFilterDate,
      @NonNull ConstraintLayout clDashboardHandleSalesRep,
      @NonNull ConstraintLayout clDateLabelSalesRep,
      @NonNull ConstraintLayout clFromDateSalesRep,
      @NonNull ConstraintLayout clPickerDateSalesRep,
      @NonNull ConstraintLayout clPieChartFilterSalesRep,
      @NonNull ConstraintLayout clPieChartLayoutSalesRep,
      @NonNull ConstraintLayout clReferralMessageDisplaySalesRep,
      @NonNull ConstraintLayout clToDateSalesRep, @NonNull LinearLayout coordinateLayoutSalesRep,
      @NonNull CardView cvBannerTrialExpiration, @NonNull TextInputLayout dateOfFilter,
      @NonNull FrameLayout frameLayout1SalesRep, @NonNull ConstraintLayout frameSalesRep,
      @NonNull DashboardBottomMenuLayoutBinding ilBottomMenuSalesRep,
      @NonNull LayoutOldMeldeliaDashboardBinding ilOldDesignSalesRep,
      @NonNull LayoutReferralBonusBinding ilReferralBonusSalesRep,
      @NonNull ImageView imgAppNavigationRightSalesRep, @NonNull ImageView imgLogoSalesRep,
      @NonNull ImageView imgNavigationSalesRep, @NonNull ProgressBar imgProgressSalesRep,
      @NonNull ImageView ivBannerTrialClose, @NonNull ImageView ivDashboardMainScreenSalesRep,
      @NonNull ImageView ivOldDashboardBannerSalesRep,
      @NonNull LinearLayout llBannerTrialExpiration, @NonNull LinearLayout llSalesRepStats,
      @NonNull PieChart pieChartReferralSalesRep, @NonNull RecyclerView rvLegendSalesRep,
      @NonNull RecyclerView rvMainDashboardMenuSalesRep,
      @NonNull SwipeRefreshLayout srlDashboardMenuSalesRep,
      @NonNull ScrollView svMainSalesRep, @NonNull TextView textAppBarBadgeCountSalesRep,
      @NonNull ConstraintLayout toolbarSalesRep,
      @NonNull TextView tvAddReferralFromDashboardSalesRep,
      @NonNull TextView tvBannerTrialReadMore, @NonNull TextView tvBannerTrialText,
      @NonNull TextView tvDashboardAppNameSalesRep, @NonNull View tvDashboardMenuDividerSalesRep,
      @NonNull TextView tvDateLabelSalesRep, @NonNull TextView tvFilterOneDaySalesRep,
      @NonNull TextView tvFilterOneMonthSalesRep, @NonNull TextView tvFilterOneWeekSalesRep,
      @NonNull TextView tvFilterOneYearSalesRep, @NonNull TextView tvFilterSalesRep,
      @NonNull TextView tvFromCalenderIconSalesRep, @NonNull TextView tvFromDateMessageSalesRep,
      @NonNull TextView tvLabelSalesRepStats, @NonNull TextView tvRefreshDashboardButtonSalesRep,
      @NonNull TextView tvToCalenderIconSalesRep, @NonNull TextView tvToDateMessageSalesRep,
      @NonNull TextView tvUserReferralMessageDisplaySalesRep, @NonNull View vSalesRepLineLeft,
      @NonNull View vSalesRepLineRight, @NonNull View viewOneDaySalesRep,
      @NonNull View viewOneMonthSalesRep, @NonNull View viewOneWeekSalesRep) {
    // Plain reference assignments, in parameter order. No lookup or validation happens here; the
    // same view objects found in bind are stored.
    this.rootView = rootView;
    this.appbarHomeSalesRep = appbarHomeSalesRep;
    this.calendarFilterDate = calendarFilterDate;
    this.clDashboardHandleSalesRep = clDashboardHandleSalesRep;
    this.clDateLabelSalesRep = clDateLabelSalesRep;
    this.clFromDateSalesRep = clFromDateSalesRep;
    this.clPickerDateSalesRep = clPickerDateSalesRep;
    this.clPieChartFilterSalesRep = clPieChartFilterSalesRep;
    this.clPieChartLayoutSalesRep = clPieChartLayoutSalesRep;
    this.clReferralMessageDisplaySalesRep = clReferralMessageDisplaySalesRep;
    this.clToDateSalesRep = clToDateSalesRep;
    this.coordinateLayoutSalesRep = coordinateLayoutSalesRep;
    this.cvBannerTrialExpiration = cvBannerTrialExpiration;
    this.dateOfFilter = dateOfFilter;
    this.frameLayout1SalesRep = frameLayout1SalesRep;
    this.frameSalesRep = frameSalesRep;
    this.ilBottomMenuSalesRep = ilBottomMenuSalesRep;
    this.ilOldDesignSalesRep = ilOldDesignSalesRep;
    this.ilReferralBonusSalesRep = ilReferralBonusSalesRep;
    this.imgAppNavigationRightSalesRep = imgAppNavigationRightSalesRep;
    this.imgLogoSalesRep = imgLogoSalesRep;
    this.imgNavigationSalesRep = imgNavigationSalesRep;
    this.imgProgressSalesRep = imgProgressSalesRep;
    this.ivBannerTrialClose = ivBannerTrialClose;
    this.ivDashboardMainScreenSalesRep = ivDashboardMainScreenSalesRep;
    this.ivOldDashboardBannerSalesRep = ivOldDashboardBannerSalesRep;
    this.llBannerTrialExpiration = llBannerTrialExpiration;
    this.llSalesRepStats = llSalesRepStats;
    this.pieChartReferralSalesRep = pieChartReferralSalesRep;
    this.rvLegendSalesRep = rvLegendSalesRep;
    this.rvMainDashboardMenuSalesRep = rvMainDashboardMenuSalesRep;
    this.srlDashboardMenuSalesRep = srlDashboardMenuSalesRep;
    this.svMainSalesRep = svMainSalesRep;
    this.textAppBarBadgeCountSalesRep = textAppBarBadgeCountSalesRep;
    this.toolbarSalesRep = toolbarSalesRep;
    this.tvAddReferralFromDashboardSalesRep = tvAddReferralFromDashboardSalesRep;
    this.tvBannerTrialReadMore = tvBannerTrialReadMore;
    this.tvBannerTrialText = tvBannerTrialText;
    this.tvDashboardAppNameSalesRep = tvDashboardAppNameSalesRep;
    this.tvDashboardMenuDividerSalesRep = tvDashboardMenuDividerSalesRep;
    this.tvDateLabelSalesRep = tvDateLabelSalesRep;
    this.tvFilterOneDaySalesRep = tvFilterOneDaySalesRep;
    this.tvFilterOneMonthSalesRep = tvFilterOneMonthSalesRep;
    this.tvFilterOneWeekSalesRep = tvFilterOneWeekSalesRep;
    this.tvFilterOneYearSalesRep = tvFilterOneYearSalesRep;
    this.tvFilterSalesRep = tvFilterSalesRep;
    this.tvFromCalenderIconSalesRep = tvFromCalenderIconSalesRep;
    this.tvFromDateMessageSalesRep = tvFromDateMessageSalesRep;
    this.tvLabelSalesRepStats = tvLabelSalesRepStats;
    this.tvRefreshDashboardButtonSalesRep = tvRefreshDashboardButtonSalesRep;
    this.tvToCalenderIconSalesRep = tvToCalenderIconSalesRep;
    this.tvToDateMessageSalesRep = tvToDateMessageSalesRep;
    this.tvUserReferralMessageDisplaySalesRep = tvUserReferralMessageDisplaySalesRep;
    this.vSalesRepLineLeft = vSalesRepLineLeft;
    this.vSalesRepLineRight = vSalesRepLineRight;
    this.viewOneDaySalesRep = viewOneDaySalesRep;
    this.viewOneMonthSalesRep = viewOneMonthSalesRep;
    this.viewOneWeekSalesRep = viewOneWeekSalesRep;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the LinearLayout without
   * casting. It returns the same object as coordinateLayoutSalesRep.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * has no parent to build the root's layout params from, so the root's layout_ attributes are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static AppBarMainSalesRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. The result's root is always the inflated layout
   * root, whether or not it was attached to parent.
   */
  @NonNull
  public static AppBarMainSalesRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater create layout params of
    // the parent's type for the root, and makes inflate return the layout root instead of parent.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.app_bar_main_sales_rep, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw the missing-view NullPointerException from bind. In that case root may already be
    // attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding. rootView must be the root of this layout, or at
   * least a LinearLayout containing every required ID among its descendants. The first ID that is
   * not found ends the call with an exception, never a partly filled binding.
   */
  @NonNull
  public static AppBarMainSalesRepBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so on a break
    // it still identifies the view that was not found.
    int id;
    // Labeled block: every failed lookup uses break missingId to jump past the return to the error
    // code after the block, giving one shared exit instead of a throw per view. The later String
    // local can share the label's name because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.appbar_home_sales_rep;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. The result is cast to the declared type on assignment, so a view with this ID but
      // another class fails with a ClassCastException instead of reaching the null check.
      Toolbar appbarHomeSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (appbarHomeSalesRep == null) {
        break missingId;
      }

      // This ID and several below come from the R class of another package, not the imported
      // com.meldelia.R. The lookup and null check work the same way.
      id = com.TheBathAuthority.thebathauthority.R.id.calendar_filter_date;
      TextInputEditText calendarFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterDate == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names, which decides which ID the error
      // reports when several are missing. For example, if both the pie chart and the scroll view
      // were absent, the message names the pie chart's ID, because that check comes first.
      id = R.id.cl_dashboard_handle_sales_rep;
      ConstraintLayout clDashboardHandleSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clDashboardHandleSalesRep == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_date_label_sales_rep;
      ConstraintLayout clDateLabelSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clDateLabelSalesRep == null) {
        break missingId;
      }

      id = R.id.cl_from_date_sales_rep;
      ConstraintLayout clFromDateSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clFromDateSalesRep == null) {
        break missingId;
      }

      id = R.id.cl_picker_date_sales_rep;
      ConstraintLayout clPickerDateSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clPickerDateSalesRep == null) {
        break missingId;
      }

      id = R.id.cl_pieChart_filter_sales_rep;
      ConstraintLayout clPieChartFilterSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clPieChartFilterSalesRep == null) {
        break missingId;
      }

      id = R.id.cl_pieChart_layout_sales_rep;
      ConstraintLayout clPieChartLayoutSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clPieChartLayoutSalesRep == null) {
        break missingId;
      }

      id = R.id.cl_referral_message_display_sales_rep;
      ConstraintLayout clReferralMessageDisplaySalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clReferralMessageDisplaySalesRep == null) {
        break missingId;
      }

      id = R.id.cl_to_date_sales_rep;
      ConstraintLayout clToDateSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clToDateSalesRep == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field. It is cast only after the
      // first ten lookups have passed.
      LinearLayout coordinateLayoutSalesRep = (LinearLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.cv_banner_trial_expiration;
      CardView cvBannerTrialExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerTrialExpiration == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.dateOfFilter;
      TextInputLayout dateOfFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateOfFilter == null) {
        break missingId;
      }

      id = R.id.frameLayout1_sales_rep;
      FrameLayout frameLayout1SalesRep = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1SalesRep == null) {
        break missingId;
      }

      id = R.id.frame_sales_rep;
      ConstraintLayout frameSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (frameSalesRep == null) {
        break missingId;
      }

      id = R.id.il_bottom_menu_sales_rep;
      // Found as a plain View first, so the null check runs before any nested binding is built
      // from it.
      View ilBottomMenuSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (ilBottomMenuSalesRep == null) {
        break missingId;
      }
      // The include root found above becomes a typed sub-binding. Any failure inside that class's
      // bind propagates out of this call unchanged.
      DashboardBottomMenuLayoutBinding binding_ilBottomMenuSalesRep = DashboardBottomMenuLayoutBinding.bind(ilBottomMenuSalesRep);

      id = R.id.il_old_design_sales_rep;
      View ilOldDesignSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (ilOldDesignSalesRep == null) {
        break missingId;
      }
      // Same two-step pattern: null-check the include root, then wrap it in its binding class.
      LayoutOldMeldeliaDashboardBinding binding_ilOldDesignSalesRep = LayoutOldMeldeliaDashboardBinding.bind(ilOldDesignSalesRep);

      id = R.id.il_referral_bonus_sales_rep;
      View ilReferralBonusSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (ilReferralBonusSalesRep == null) {
        break missingId;
      }
      // Last of the three nested bindings; the constructor receives these binding objects, not the
      // include root views.
      LayoutReferralBonusBinding binding_ilReferralBonusSalesRep = LayoutReferralBonusBinding.bind(ilReferralBonusSalesRep);

      id = R.id.img_app_navigation_right_sales_rep;
      ImageView imgAppNavigationRightSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (imgAppNavigationRightSalesRep == null) {
        break missingId;
      }

      id = R.id.imgLogo_sales_rep;
      ImageView imgLogoSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSalesRep == null) {
        break missingId;
      }

      id = R.id.img_navigation_sales_rep;
      ImageView imgNavigationSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationSalesRep == null) {
        break missingId;
      }

      id = R.id.imgProgress_sales_rep;
      ProgressBar imgProgressSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressSalesRep == null) {
        break missingId;
      }

      id = R.id.iv_banner_trial_close;
      ImageView ivBannerTrialClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerTrialClose == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_main_screen_sales_rep;
      ImageView ivDashboardMainScreenSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardMainScreenSalesRep == null) {
        break missingId;
      }

      id = R.id.iv_old_dashboard_banner_sales_rep;
      ImageView ivOldDashboardBannerSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (ivOldDashboardBannerSalesRep == null) {
        break missingId;
      }

      id = R.id.ll_banner_trial_expiration;
      LinearLayout llBannerTrialExpiration = ViewBindings.findChildViewById(rootView, id);
      if (llBannerTrialExpiration == null) {
        break missingId;
      }

      // Another ID taken from the other package's R class, bound the same way as the rest.
      id = com.TheBathAuthority.thebathauthority.R.id.ll_sales_rep_stats;
      LinearLayout llSalesRepStats = ViewBindings.findChildViewById(rootView, id);
      if (llSalesRepStats == null) {
        break missingId;
      }

      id = R.id.pieChart_referral_sales_rep;
      PieChart pieChartReferralSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (pieChartReferralSalesRep == null) {
        break missingId;
      }

      id = R.id.rv_legend_sales_rep;
      RecyclerView rvLegendSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (rvLegendSalesRep == null) {
        break missingId;
      }

      id = R.id.rv_main_dashboard_menu_sales_rep;
      RecyclerView rvMainDashboardMenuSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (rvMainDashboardMenuSalesRep == null) {
        break missingId;
      }

      id = R.id.srl_dashboard_menu_sales_rep;
      SwipeRefreshLayout srlDashboardMenuSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (srlDashboardMenuSalesRep == null) {
        break missingId;
      }

      id = R.id.sv_main_sales_rep;
      ScrollView svMainSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (svMainSalesRep == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.textAppBarBadgeCount_sales_rep;
      TextView textAppBarBadgeCountSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (textAppBarBadgeCountSalesRep == null) {
        break missingId;
      }

      id = R.id.toolbar_sales_rep;
      ConstraintLayout toolbarSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_add_referral_from_dashboard_sales_rep;
      TextView tvAddReferralFromDashboardSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferralFromDashboardSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_banner_trial_read_more;
      TextView tvBannerTrialReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTrialReadMore == null) {
        break missingId;
      }

      id = R.id.tv_banner_trial_text;
      TextView tvBannerTrialText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTrialText == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_app_name_sales_rep;
      TextView tvDashboardAppNameSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardAppNameSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_menu_divider_sales_rep;
      View tvDashboardMenuDividerSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardMenuDividerSalesRep == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_date_label_sales_rep;
      TextView tvDateLabelSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabelSalesRep == null) {
        break missingId;
      }

      // The four period filter labels are bound one per ID. Each one missing would be reported by
      // its own ID, in this order.
      id = R.id.tv_filter_oneDay_sales_rep;
      TextView tvFilterOneDaySalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOneDaySalesRep == null) {
        break missingId;
      }

      id = R.id.tv_filter_oneMonth_sales_rep;
      TextView tvFilterOneMonthSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOneMonthSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_filter_oneWeek_sales_rep;
      TextView tvFilterOneWeekSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOneWeekSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_filter_oneYear_sales_rep;
      TextView tvFilterOneYearSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOneYearSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_filter_sales_rep;
      TextView tvFilterSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_from_calender_icon_sales_rep;
      TextView tvFromCalenderIconSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCalenderIconSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_from_date_message_sales_rep;
      TextView tvFromDateMessageSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateMessageSalesRep == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_label_sales_rep_stats;
      TextView tvLabelSalesRepStats = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSalesRepStats == null) {
        break missingId;
      }

      id = R.id.tv_refresh_dashboard_button_sales_rep;
      TextView tvRefreshDashboardButtonSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshDashboardButtonSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_to_calender_icon_sales_rep;
      TextView tvToCalenderIconSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvToCalenderIconSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_to_date_message_sales_rep;
      TextView tvToDateMessageSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvToDateMessageSalesRep == null) {
        break missingId;
      }

      id = R.id.tv_user_referral_message_display_sales_rep;
      TextView tvUserReferralMessageDisplaySalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReferralMessageDisplaySalesRep == null) {
        break missingId;
      }

      id = R.id.v_sales_rep_line_left;
      View vSalesRepLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vSalesRepLineLeft == null) {
        break missingId;
      }

      id = R.id.v_sales_rep_line_right;
      View vSalesRepLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vSalesRepLineRight == null) {
        break missingId;
      }

      id = R.id.view_oneDay_sales_rep;
      View viewOneDaySalesRep = ViewBindings.findChildViewById(rootView, id);
      if (viewOneDaySalesRep == null) {
        break missingId;
      }

      id = R.id.view_oneMonth_sales_rep;
      View viewOneMonthSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (viewOneMonthSalesRep == null) {
        break missingId;
      }

      id = R.id.view_oneWeek_sales_rep;
      // Final lookup; if it passes, every local passed to the constructor is non-null.
      View viewOneWeekSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (viewOneWeekSalesRep == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, and coordinateLayoutSalesRep passes the same object, so the constructor's first and
      // twelfth arguments are identical.
      return new AppBarMainSalesRepBinding((LinearLayout) rootView, appbarHomeSalesRep,
          calendarFilterDate, clDashboardHandleSalesRep, clDateLabelSalesRep, clFromDateSalesRep,
          clPickerDateSalesRep, clPieChartFilterSalesRep, clPieChartLayoutSalesRep,
          clReferralMessageDisplaySalesRep, clToDateSalesRep, coordinateLayoutSalesRep,
          cvBannerTrialExpiration, dateOfFilter, frameLayout1SalesRep, frameSalesRep,
          binding_ilBottomMenuSalesRep, binding_ilOldDesignSalesRep, binding_ilReferralBonusSalesRep,
          imgAppNavigationRightSalesRep, imgLogoSalesRep, imgNavigationSalesRep, imgProgressSalesRep,
          ivBannerTrialClose, ivDashboardMainScreenSalesRep, ivOldDashboardBannerSalesRep,
          llBannerTrialExpiration, llSalesRepStats, pieChartReferralSalesRep, rvLegendSalesRep,
          rvMainDashboardMenuSalesRep, srlDashboardMenuSalesRep, svMainSalesRep,
          textAppBarBadgeCountSalesRep, toolbarSalesRep, tvAddReferralFromDashboardSalesRep,
          tvBannerTrialReadMore, tvBannerTrialText, tvDashboardAppNameSalesRep,
          tvDashboardMenuDividerSalesRep, tvDateLabelSalesRep, tvFilterOneDaySalesRep,
          tvFilterOneMonthSalesRep, tvFilterOneWeekSalesRep, tvFilterOneYearSalesRep,
          tvFilterSalesRep, tvFromCalenderIconSalesRep, tvFromDateMessageSalesRep,
          tvLabelSalesRepStats, tvRefreshDashboardButtonSalesRep, tvToCalenderIconSalesRep,
          tvToDateMessageSalesRep, tvUserReferralMessageDisplaySalesRep, vSalesRepLineLeft,
          vSalesRepLineRight, viewOneDaySalesRep, viewOneMonthSalesRep, viewOneWeekSalesRep);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, using the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the null the failed lookup returned. Callers of
    // bind or inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

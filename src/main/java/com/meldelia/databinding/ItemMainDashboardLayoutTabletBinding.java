/*
 * Binds the tablet variant of the dashboard menu card layout to typed fields, with one more child
 * than the phone variant, a RelativeLayout icon container. inflate produces the view tree and
 * hands its root to bind, which checks each required child in turn and only then calls the private
 * constructor. The root CardView serves both as getRoot and as cvMainMenuBackground, so both refer
 * to one object.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemMainDashboardLayoutTabletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout clDashboardButtonIcon;

  @NonNull
  public final CardView cvMainMenuBackground;

  @NonNull
  public final ImageView ivContactUsIcon;

  @NonNull
  public final TextView tvDashboardMessageCount;

  @NonNull
  public final TextView tvMainDashboardMenuIcon;

  @NonNull
  public final TextView tvMainDashboardMenuTitle;

  private ItemMainDashboardLayoutTabletBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout clDashboardButtonIcon, @NonNull CardView cvMainMenuBackground,
      @NonNull ImageView ivContactUsIcon, @NonNull TextView tvDashboardMessageCount,
      @NonNull TextView tvMainDashboardMenuIcon, @NonNull TextView tvMainDashboardMenuTitle) {
    this.rootView = rootView;
    this.clDashboardButtonIcon = clDashboardButtonIcon;
    this.cvMainMenuBackground = cvMainMenuBackground;
    this.ivContactUsIcon = ivContactUsIcon;
    this.tvDashboardMessageCount = tvDashboardMessageCount;
    this.tvMainDashboardMenuIcon = tvMainDashboardMenuIcon;
    this.tvMainDashboardMenuTitle = tvMainDashboardMenuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDashboardLayoutTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a container; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDashboardLayoutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root instead of the parent;
    // attaching is then done by hand with addView. A null parent combined with attachToParent true
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_dashboard_layout_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDashboardLayoutTabletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a layout lacking this container is reported as a
      // missing id even if its root is not a CardView. The found view must be a RelativeLayout, or
      // the assignment throws ClassCastException.
      id = R.id.cl_dashboard_button_icon;
      RelativeLayout clDashboardButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (clDashboardButtonIcon == null) {
        break missingId;
      }

      // Only reached once the container exists; a root that is not a CardView throws
      // ClassCastException here, before the remaining children are checked.
      CardView cvMainMenuBackground = (CardView) rootView;

      // From here each id is written before its search, so a break leaves id holding the first
      // child that was missing, for example tv_dashboardMessage_count when only the count view is
      // absent.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_ContactUs_icon;
      ImageView ivContactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUsIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_dashboardMessage_count;
      TextView tvDashboardMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardMessageCount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_main_dashboard_menu_icon;
      TextView tvMainDashboardMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardMenuIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_main_dashboard_menu_title;
      TextView tvMainDashboardMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardMenuTitle == null) {
        break missingId;
      }

      return new ItemMainDashboardLayoutTabletBinding((CardView) rootView, clDashboardButtonIcon,
          cvMainMenuBackground, ivContactUsIcon, tvDashboardMessageCount, tvMainDashboardMenuIcon,
          tvMainDashboardMenuTitle);
    }
    // Turns the last id tried into its package:type/entry name for the message, for example one
    // ending in id/cl_dashboard_button_icon when the container is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dashboard menu card layout to typed view fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id and only
 * then calls the private constructor, so an instance exists only when every field was found. The
 * root card is also stored as cvMainMenuBackground, so getRoot and that field return the same
 * object.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemMainDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemMainDashboardLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cvMainMenuBackground, @NonNull ImageView ivContactUsIcon,
      @NonNull TextView tvDashboardMessageCount, @NonNull TextView tvMainDashboardMenuIcon,
      @NonNull TextView tvMainDashboardMenuTitle) {
    this.rootView = rootView;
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
  public static ItemMainDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's own root rather than the
    // parent, while a given parent still supplies layout params for that root. Attaching is done
    // by hand below, which means attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_main_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDashboardLayoutBinding bind(@NonNull View rootView) {
    // The root must be a CardView or this cast throws ClassCastException before any child lookup
    // runs; the same object fills both rootView and cvMainMenuBackground.
    CardView cvMainMenuBackground = (CardView) rootView;

    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child that
    // was not found. Lookups run in this order and stop at the first miss, so only one missing
    // view is ever reported.
    missingId: {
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

      return new ItemMainDashboardLayoutBinding((CardView) rootView, cvMainMenuBackground,
          ivContactUsIcon, tvDashboardMessageCount, tvMainDashboardMenuIcon,
          tvMainDashboardMenuTitle);
    }
    // getResourceName returns the package:type/entry form, so a layout lacking only the message
    // count view throws with a message ending in id/tv_dashboardMessage_count; an id the resources
    // do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the dashboard layout's views to typed fields so callers can reach them without repeated
 * lookups. Callers start at one of the two inflate methods, or call bind on a view already
 * inflated from this layout; inflate builds the view tree and always hands it to bind. bind looks
 * up each required ID under the root in a fixed order and wraps the two included sections in their
 * own binding types. It then passes everything to the private constructor, so an instance exists
 * only when every view was found.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds one final reference per required view of the dashboard layout; the root is private and
 * reached only through getRoot.
 */
public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarMainBinding appNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameNotification;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgNotificationRight;

  @NonNull
  public final NavigationView navViewLeft;

  @NonNull
  public final NavigationView navViewRight;

  /**
   * Binding of the included footer section rather than a raw view; the footer's own views are
   * reached through this object.
   */
  @NonNull
  public final LeftsideDrawerFooterBinding relFooter;

  /**
   * Same object as the root, because bind fills it by casting rootView rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout relMain;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textBadgeCount;

  @NonNull
  public final TextView textNoNotification;

  @NonNull
  public final TextView textNotificationTitle;

  private ActivityDashBoardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarMainBinding appNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameNotification, @NonNull ImageView imgNotification,
      @NonNull ImageView imgNotificationRight, @NonNull NavigationView navViewLeft,
      @NonNull NavigationView navViewRight, @NonNull LeftsideDrawerFooterBinding relFooter,
      @NonNull LinearLayout relMain, @NonNull RelativeLayout relNotification,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textBadgeCount, @NonNull TextView textNoNotification,
      @NonNull TextView textNotificationTitle) {
    this.rootView = rootView;
    this.appNavigation = appNavigation;
    this.drawerLayout = drawerLayout;
    this.frameNotification = frameNotification;
    this.imgNotification = imgNotification;
    this.imgNotificationRight = imgNotificationRight;
    this.navViewLeft = navViewLeft;
    this.navViewRight = navViewRight;
    this.relFooter = relFooter;
    this.relMain = relMain;
    this.relNotification = relNotification;
    this.rvNotifications = rvNotifications;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textBadgeCount = textBadgeCount;
    this.textNoNotification = textNoNotification;
    this.textNotificationTitle = textNotificationTitle;
  }

  /**
   * Returns the view that bind received, which is also the object stored in relMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // always deferred with false and done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message.
    int id;
    // Each lookup that returns null breaks out of this block; the only other exit is the return at
    // its end, so code after the block runs only when a view is missing.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.app_navigation;
      // Lookup order decides which ID is reported when several are absent: if both drawer_layout
      // and textBadgeCount are missing, drawer_layout is named because it is checked first.
      View app_navigation = ViewBindings.findChildViewById(rootView, id);
      if (app_navigation == null) {
        break missingId;
      }
      // The included app bar is found as a plain View and then wrapped in AppBarMainBinding, so
      // its inner views get typed access too.
      AppBarMainBinding binding_appNavigation = AppBarMainBinding.bind(app_navigation);

      id = com.TheBathAuthority.thebathauthority.R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frameNotification;
      FrameLayout frameNotification = ViewBindings.findChildViewById(rootView, id);
      if (frameNotification == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_notification_right;
      ImageView imgNotificationRight = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationRight == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nav_view_left;
      NavigationView navViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (navViewLeft == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nav_view_right;
      NavigationView navViewRight = ViewBindings.findChildViewById(rootView, id);
      if (navViewRight == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rel_footer;
      View rel_footer = ViewBindings.findChildViewById(rootView, id);
      if (rel_footer == null) {
        break missingId;
      }
      LeftsideDrawerFooterBinding binding_relFooter = LeftsideDrawerFooterBinding.bind(rel_footer);

      // No lookup here: the root is cast directly, and a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout relMain = (LinearLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.relNotification;
      RelativeLayout relNotification = ViewBindings.findChildViewById(rootView, id);
      if (relNotification == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textBadgeCount;
      TextView textBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeCount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.text_no_notification;
      TextView textNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNoNotification == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.textNotificationTitle;
      TextView textNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the NonNull fields is ever null.
      return new ActivityDashBoardBinding((LinearLayout) rootView, binding_appNavigation,
          drawerLayout, frameNotification, imgNotification, imgNotificationRight, navViewLeft,
          navViewRight, binding_relFooter, relMain, relNotification, rvNotifications,
          swipeRefreshLayout, textBadgeCount, textNoNotification, textNotificationTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

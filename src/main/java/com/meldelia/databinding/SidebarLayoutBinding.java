/*
 * Binds the sidebar layout: a ConstraintLayout root holding a profile header, two RecyclerViews,
 * icon ImageViews, text fields and two divider views. inflate builds the tree from the layout
 * resource and delegates to bind. bind resolves all fourteen children by id in a fixed order and
 * stops at the first one that is missing, so a SidebarLayoutBinding exists only when every child
 * is present. The instance keeps plain references into that one tree, and getRoot exposes its top
 * container.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class SidebarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSidebar;

  @NonNull
  public final ImageView ivChangeAccountIconSidebar;

  @NonNull
  public final ImageView ivLogoutSidebar;

  @NonNull
  public final ImageView ivSettingsSidebar;

  @NonNull
  public final ImageView ivSidebarIcon;

  @NonNull
  public final LinearLayout llChangeAccountTest;

  @NonNull
  public final ConstraintLayout llProfileHeaderSidebar;

  @NonNull
  public final RecyclerView rvLeftMenuSidebar;

  @NonNull
  public final RecyclerView rvMainMenuSidebar;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvProfileUseremail;

  @NonNull
  public final TextView tvProfileUsername;

  /**
   * Both dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vdDivider;

  @NonNull
  public final View vdDividerBottom;

  /**
   * bind passes its lookups positionally in this order. Swapping two arguments of the same type,
   * for example the four ImageViews or the two RecyclerViews, still compiles but binds the wrong
   * views.
   */
  private SidebarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSidebar, @NonNull ImageView ivChangeAccountIconSidebar,
      @NonNull ImageView ivLogoutSidebar, @NonNull ImageView ivSettingsSidebar,
      @NonNull ImageView ivSidebarIcon, @NonNull LinearLayout llChangeAccountTest,
      @NonNull ConstraintLayout llProfileHeaderSidebar, @NonNull RecyclerView rvLeftMenuSidebar,
      @NonNull RecyclerView rvMainMenuSidebar, @NonNull TextView tvChangeAccount,
      @NonNull TextView tvProfileUseremail, @NonNull TextView tvProfileUsername,
      @NonNull View vdDivider, @NonNull View vdDividerBottom) {
    this.rootView = rootView;
    this.clBottomSidebar = clBottomSidebar;
    this.ivChangeAccountIconSidebar = ivChangeAccountIconSidebar;
    this.ivLogoutSidebar = ivLogoutSidebar;
    this.ivSettingsSidebar = ivSettingsSidebar;
    this.ivSidebarIcon = ivSidebarIcon;
    this.llChangeAccountTest = llChangeAccountTest;
    this.llProfileHeaderSidebar = llProfileHeaderSidebar;
    this.rvLeftMenuSidebar = rvLeftMenuSidebar;
    this.rvMainMenuSidebar = rvMainMenuSidebar;
    this.tvChangeAccount = tvChangeAccount;
    this.tvProfileUseremail = tvProfileUseremail;
    this.tvProfileUsername = tvProfileUsername;
    this.vdDivider = vdDivider;
    this.vdDividerBottom = vdDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the layout root is returned rather than parent; parent
    // still decides the type of layout params given to the root.
    View root = inflater.inflate(R.layout.sidebar_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the root is added, so a missing child raises the exception with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SidebarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each step sets id and then searches under rootView, and a null result breaks out with id
    // naming that view. With fourteen ordered lookups, if iv_logout_sidebar and tv_change_account
    // are both absent, iv_logout_sidebar is reported because it is checked earlier.
    missingId: {
      id = R.id.cl_bottom_sidebar;
      ConstraintLayout clBottomSidebar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_change_account_icon_sidebar;
      ImageView ivChangeAccountIconSidebar = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAccountIconSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_logout_sidebar;
      ImageView ivLogoutSidebar = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_settings_sidebar;
      ImageView ivSettingsSidebar = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_sidebar_icon;
      ImageView ivSidebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSidebarIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_change_account_test;
      LinearLayout llChangeAccountTest = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAccountTest == null) {
        break missingId;
      }

      // This lookup is typed as ConstraintLayout, so the found view is cast to that class, and a
      // view of another class with this id raises ClassCastException.
      id = R.id.ll_profile_header_sidebar;
      ConstraintLayout llProfileHeaderSidebar = ViewBindings.findChildViewById(rootView, id);
      if (llProfileHeaderSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_left_menu_sidebar;
      RecyclerView rvLeftMenuSidebar = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftMenuSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_main_menu_sidebar;
      RecyclerView rvMainMenuSidebar = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMenuSidebar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_change_account;
      TextView tvChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_profile_useremail;
      TextView tvProfileUseremail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUseremail == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_profile_username;
      TextView tvProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUsername == null) {
        break missingId;
      }

      id = R.id.vd_divider;
      // A plain View lookup: any view carrying this id satisfies it, whatever its class.
      View vdDivider = ViewBindings.findChildViewById(rootView, id);
      if (vdDivider == null) {
        break missingId;
      }

      id = R.id.vd_divider_bottom;
      View vdDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vdDividerBottom == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new SidebarLayoutBinding((ConstraintLayout) rootView, clBottomSidebar,
          ivChangeAccountIconSidebar, ivLogoutSidebar, ivSettingsSidebar, ivSidebarIcon,
          llChangeAccountTest, llProfileHeaderSidebar, rvLeftMenuSidebar, rvMainMenuSidebar,
          tvChangeAccount, tvProfileUseremail, tvProfileUsername, vdDivider, vdDividerBottom);
    }
    // id still holds the failed lookup's value, and getResourceName throws
    // Resources.NotFoundException if that id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

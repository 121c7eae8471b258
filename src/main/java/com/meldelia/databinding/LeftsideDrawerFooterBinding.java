/*
 * Inflates or wraps the drawer footer layout and exposes its RelativeLayout root plus eight child
 * views as final fields. Both inflate overloads end in bind. bind looks up each required child by
 * id in a fixed order. It then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. The root is cast only after every lookup
 * succeeds, so a missing child is reported before a root of the wrong type would be.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Instances come only from bind, since the constructor is private, and bind passes the constructor
 * only views it has already checked for null.
 */
public final class LeftsideDrawerFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogOut;

  @NonNull
  public final ImageView imgReferesh;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout relBottom;

  @NonNull
  public final RecyclerView rvLeftMenu;

  @NonNull
  public final SwipeRefreshLayout srlMenuRefresh;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvShowScrollMessage;

  private LeftsideDrawerFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogOut, @NonNull ImageView imgReferesh, @NonNull ImageView imgSettings,
      @NonNull LinearLayout relBottom, @NonNull RecyclerView rvLeftMenu,
      @NonNull SwipeRefreshLayout srlMenuRefresh, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvShowScrollMessage) {
    this.rootView = rootView;
    this.imgLogOut = imgLogOut;
    this.imgReferesh = imgReferesh;
    this.imgSettings = imgSettings;
    this.relBottom = relBottom;
    this.rvLeftMenu = rvLeftMenu;
    this.srlMenuRefresh = srlMenuRefresh;
    this.tvErrorMessage = tvErrorMessage;
    this.tvShowScrollMessage = tvShowScrollMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, already narrowed to RelativeLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes take effect only once some container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the new root rather than the parent;
    // bind must run on the root. The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.leftside_drawer_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftsideDrawerFooterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which view
    // was absent.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the exception below; reaching the return means all eight children were found.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.imgLogOut;
      // The generic result takes the local's type, so a view with this id but of another class
      // throws ClassCastException at this assignment instead of yielding null.
      ImageView imgLogOut = ViewBindings.findChildViewById(rootView, id);
      if (imgLogOut == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.imgReferesh;
      ImageView imgReferesh = ViewBindings.findChildViewById(rootView, id);
      if (imgReferesh == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.relBottom;
      LinearLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_left_menu;
      RecyclerView rvLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftMenu == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.srl_menu_refresh;
      SwipeRefreshLayout srlMenuRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlMenuRefresh == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tvShowScrollMessage;
      TextView tvShowScrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowScrollMessage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eight
      // lookups have passed.
      return new LeftsideDrawerFooterBinding((RelativeLayout) rootView, imgLogOut, imgReferesh,
          imgSettings, relBottom, rvLeftMenu, srlMenuRefresh, tvErrorMessage, tvShowScrollMessage);
    }
    // Turns the numeric id into its resource name for the message. If imgReferesh were absent, id
    // would still hold the value set by the second lookup, and only that name would appear; the
    // later six are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout missing a child fails at the
    // first bind or inflate rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

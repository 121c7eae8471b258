/*
 * Binds the final icon-change screen layout, with two buttons, an image, a RelativeLayout and an
 * included navigation bar under a LinearLayout root. inflate creates the views and hands them to
 * bind. bind looks up five IDs in order and constructs the binding only when all of them are
 * found.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityFinalIconChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinalIconChangeBack;

  @NonNull
  public final Button btnFinalIconChangeYes;

  @NonNull
  public final ImageView imgFinalIconSetIcon;

  /**
   * Wrapped binding of an included layout, not the include's root view.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relTop;

  private ActivityFinalIconChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinalIconChangeBack, @NonNull Button btnFinalIconChangeYes,
      @NonNull ImageView imgFinalIconSetIcon, @NonNull NavigationLayoutBinding navigationLayout,
      @NonNull RelativeLayout relTop) {
    this.rootView = rootView;
    this.btnFinalIconChangeBack = btnFinalIconChangeBack;
    this.btnFinalIconChangeYes = btnFinalIconChangeYes;
    this.imgFinalIconSetIcon = imgFinalIconSetIcon;
    this.navigationLayout = navigationLayout;
    this.relTop = relTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalIconChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalIconChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the inflater size the root for that container
    // without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_final_icon_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalIconChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are read from two R classes; each constant must match an ID present in the inflated
      // tree, or the lookup returns null and ends the block.
      id = R.id.btn_final_iconChange_back;
      Button btnFinalIconChangeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalIconChangeBack == null) {
        break missingId;
      }

      id = R.id.btn_final_iconChange_yes;
      Button btnFinalIconChangeYes = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalIconChangeYes == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_final_icon_setIcon;
      ImageView imgFinalIconSetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFinalIconSetIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.navigationLayout;
      View navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_navigationLayout = NavigationLayoutBinding.bind(navigationLayout);

      id = com.TheBathAuthority.thebathauthority.R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException rather than a missing-ID error.
      return new ActivityFinalIconChangeBinding((LinearLayout) rootView, btnFinalIconChangeBack,
          btnFinalIconChangeYes, imgFinalIconSetIcon, binding_navigationLayout, relTop);
    }
    // Turns the failing numeric ID into a readable resource name, such as package:id/rel_top, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the change-default-icon screen, whose root is a LinearLayout, to five typed child fields.
 * Both inflate methods end in bind. bind finds the two buttons, the included navigation layout,
 * the new-icon image and the top bar in a fixed order, wraps the include in a
 * NavigationLayoutBinding and builds the instance. If a child is missing, it throws a
 * NullPointerException naming the first absent ID.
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

/**
 * Only bind constructs instances, so each field is non-null on any object a caller holds.
 */
public final class ActivityChangeDefaultIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btYes;

  /**
   * Binding for the included navigation layout, not its root view; the include's children are
   * reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding changeDefaultNavigationLayout;

  @NonNull
  public final ImageView imgNewUpdatedIcon;

  @NonNull
  public final RelativeLayout relTop;

  private ActivityChangeDefaultIconBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull Button btYes,
      @NonNull NavigationLayoutBinding changeDefaultNavigationLayout,
      @NonNull ImageView imgNewUpdatedIcon, @NonNull RelativeLayout relTop) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btYes = btYes;
    this.changeDefaultNavigationLayout = changeDefaultNavigationLayout;
    this.imgNewUpdatedIcon = imgNewUpdatedIcon;
    this.relTop = relTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDefaultIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDefaultIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters for the root; attaching happens separately
    // below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_change_default_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDefaultIconBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the exception, with id still holding
    // the child that was not found. Because lookups run in order, a layout missing both bt_back
    // and bt_yes reports bt_back.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.bt_yes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.changeDefaultNavigationLayout;
      View changeDefaultNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeDefaultNavigationLayout == null) {
        break missingId;
      }
      // The include is wrapped only after its root view is found, so the nested binding starts
      // from a non-null view.
      NavigationLayoutBinding binding_changeDefaultNavigationLayout = NavigationLayoutBinding.bind(changeDefaultNavigationLayout);

      id = R.id.img_new_updated_icon;
      ImageView imgNewUpdatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNewUpdatedIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById never matches the root itself;
      // a non-LinearLayout root throws ClassCastException.
      return new ActivityChangeDefaultIconBinding((LinearLayout) rootView, btBack, btYes,
          binding_changeDefaultNavigationLayout, imgNewUpdatedIcon, relTop);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

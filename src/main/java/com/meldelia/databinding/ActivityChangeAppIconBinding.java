/*
 * Binds the change-app-icon screen's view tree to typed fields, so callers reach each child
 * without doing their own lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root straight to bind. bind looks up twelve required children in a fixed order
 * and wraps the included navigation layout in its own binding. It then passes everything to the
 * private constructor. The first missing child stops binding with an exception that names its ID.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Only bind creates instances, so every field is set and non-null on any object a caller receives.
 */
public final class ActivityChangeAppIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoIWant;

  @NonNull
  public final Button btnYesIWant;

  @NonNull
  public final CardView cvChangeAppIconNo;

  @NonNull
  public final CardView cvChangeAppIconYes;

  @NonNull
  public final ImageView imgNewIcon;

  @NonNull
  public final ImageView imgOriginalIcon;

  @NonNull
  public final ImageView imgShareMain;

  @NonNull
  public final LinearLayout llChangeIconBackground;

  /**
   * Holds a binding for the included navigation layout rather than its bare view, so the include's
   * own children are reached through this object.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txtCurrentIcon;

  @NonNull
  public final TextView txtNewIcon;

  private ActivityChangeAppIconBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNoIWant,
      @NonNull Button btnYesIWant, @NonNull CardView cvChangeAppIconNo,
      @NonNull CardView cvChangeAppIconYes, @NonNull ImageView imgNewIcon,
      @NonNull ImageView imgOriginalIcon, @NonNull ImageView imgShareMain,
      @NonNull LinearLayout llChangeIconBackground,
      @NonNull NavigationLayoutBinding navigationLayout, @NonNull RelativeLayout relTop,
      @NonNull TextView txtCurrentIcon, @NonNull TextView txtNewIcon) {
    this.rootView = rootView;
    this.btnNoIWant = btnNoIWant;
    this.btnYesIWant = btnYesIWant;
    this.cvChangeAppIconNo = cvChangeAppIconNo;
    this.cvChangeAppIconYes = cvChangeAppIconYes;
    this.imgNewIcon = imgNewIcon;
    this.imgOriginalIcon = imgOriginalIcon;
    this.imgShareMain = imgShareMain;
    this.llChangeIconBackground = llChangeIconBackground;
    this.navigationLayout = navigationLayout;
    this.relTop = relTop;
    this.txtCurrentIcon = txtCurrentIcon;
    this.txtNewIcon = txtNewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only lets the inflater build layout parameters for the root; attaching
    // is always left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_change_app_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAppIconBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the child that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below. The checks run in a fixed order, so only the first missing child is reported; if both
    // buttons are absent, the message names btn_no_i_want.
    missingId: {
      id = R.id.btn_no_i_want;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      Button btnNoIWant = ViewBindings.findChildViewById(rootView, id);
      if (btnNoIWant == null) {
        break missingId;
      }

      id = R.id.btn_yes_i_want;
      Button btnYesIWant = ViewBindings.findChildViewById(rootView, id);
      if (btnYesIWant == null) {
        break missingId;
      }

      id = R.id.cv_change_app_icon_no;
      CardView cvChangeAppIconNo = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeAppIconNo == null) {
        break missingId;
      }

      id = R.id.cv_change_app_icon_yes;
      CardView cvChangeAppIconYes = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeAppIconYes == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_new_icon;
      ImageView imgNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNewIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_original_icon;
      ImageView imgOriginalIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginalIcon == null) {
        break missingId;
      }

      id = R.id.img_share_main;
      ImageView imgShareMain = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMain == null) {
        break missingId;
      }

      id = R.id.ll_changeIcon_background;
      LinearLayout llChangeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (llChangeIconBackground == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.navigationLayout;
      View navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root view has been found.
      NavigationLayoutBinding binding_navigationLayout = NavigationLayoutBinding.bind(navigationLayout);

      id = com.TheBathAuthority.thebathauthority.R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_current_icon;
      TextView txtCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentIcon == null) {
        break missingId;
      }

      id = R.id.txt_new_icon;
      TextView txtNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtNewIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the layout's top-level view.
      return new ActivityChangeAppIconBinding((RelativeLayout) rootView, btnNoIWant, btnYesIWant,
          cvChangeAppIconNo, cvChangeAppIconYes, imgNewIcon, imgOriginalIcon, imgShareMain,
          llChangeIconBackground, binding_navigationLayout, relTop, txtCurrentIcon, txtNewIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // these resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_forgot_password layout to typed public fields, so callers reach
 * each widget without their own id lookups. Callers either use inflate, which inflates the layout
 * and hands its root to bind, or call bind directly on a root that is already inflated. bind looks
 * up each required child by id in a fixed order and wraps the included navigation layout in its
 * own NavigationLayoutBinding. Only when every lookup succeeds does it call the private
 * constructor, so each field is set once and is non-null. The first missing view ends the chain
 * with an exception naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; the fields are final and
 * never reassigned.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the same object for relForgotMain, so both fields point to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnForgotPasswordSubmit;

  @NonNull
  public final TextInputEditText edNewLoginUserName;

  @NonNull
  public final ImageView imgForgotMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivForgotpasswordWatermark;

  @NonNull
  public final TextView labelForgot;

  @NonNull
  public final View leftLine;

  /**
   * A binding object for the included navigation layout, not the raw included view, so its
   * children are reached through this field.
   */
  @NonNull
  public final NavigationLayoutBinding nlForgotPassword;

  @NonNull
  public final RelativeLayout relForgotMain;

  @NonNull
  public final LinearLayout relTop;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextInputLayout tilLoginUserName;

  /**
   * Only stores views that bind has already checked for null; it performs no lookups of its own.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnForgotPasswordSubmit, @NonNull TextInputEditText edNewLoginUserName,
      @NonNull ImageView imgForgotMain, @NonNull ImageView imgLogo,
      @NonNull ImageView ivForgotpasswordWatermark, @NonNull TextView labelForgot,
      @NonNull View leftLine, @NonNull NavigationLayoutBinding nlForgotPassword,
      @NonNull RelativeLayout relForgotMain, @NonNull LinearLayout relTop, @NonNull View rightLine,
      @NonNull TextInputLayout tilLoginUserName) {
    this.rootView = rootView;
    this.btnForgotPasswordSubmit = btnForgotPasswordSubmit;
    this.edNewLoginUserName = edNewLoginUserName;
    this.imgForgotMain = imgForgotMain;
    this.imgLogo = imgLogo;
    this.ivForgotpasswordWatermark = ivForgotpasswordWatermark;
    this.labelForgot = labelForgot;
    this.leftLine = leftLine;
    this.nlForgotPassword = nlForgotPassword;
    this.relForgotMain = relForgotMain;
    this.relTop = relTop;
    this.rightLine = rightLine;
    this.tilLoginUserName = tilLoginUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost view of the bound tree, which contains every view held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached to a container nor given layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attaching is
    // always deferred to the check below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A failed lookup jumps past the constructor call to the error path, and id still holds the
    // last id tried there.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_forgot_password_submit;
      // findChildViewById searches below rootView and returns null instead of throwing when
      // nothing matches.
      Button btnForgotPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPasswordSubmit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_new_login_UserName;
      TextInputEditText edNewLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (edNewLoginUserName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_forgot_main;
      ImageView imgForgotMain = ViewBindings.findChildViewById(rootView, id);
      if (imgForgotMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_forgotpassword_watermark;
      ImageView ivForgotpasswordWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotpasswordWatermark == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.label_forgot;
      TextView labelForgot = ViewBindings.findChildViewById(rootView, id);
      if (labelForgot == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nl_forgot_password;
      View nlForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (nlForgotPassword == null) {
        break missingId;
      }
      // Runs only after the included view is found, so NavigationLayoutBinding.bind never receives
      // null from this method.
      NavigationLayoutBinding binding_nlForgotPassword = NavigationLayoutBinding.bind(nlForgotPassword);

      // The root is cast rather than looked up, because a search among children does not match the
      // root itself; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout relForgotMain = (RelativeLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.rel_top;
      LinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_login_userName;
      TextInputLayout tilLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginUserName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnForgotPasswordSubmit,
          edNewLoginUserName, imgForgotMain, imgLogo, ivForgotpasswordWatermark, labelForgot,
          leftLine, binding_nlForgotPassword, relForgotMain, relTop, rightLine, tilLoginUserName);
    }
    // Example: if every view through labelForgot is found but left_line is absent, id still holds
    // left_line's id, and the message ends with that id's full resource name in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed fields for the activity_chanage_password layout: three password inputs, each with
 * its own input layout, a button, two images, an included navigation layout and the root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the children by id
 * in a fixed order, wraps the navigation child in a NavigationLayoutBinding and builds the binding
 * through the private constructor. The root is exposed twice, as getRoot and as relChangePassword,
 * with no lookup needed for it. Any child that cannot be found stops bind with an exception naming
 * the first id it missed.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The private constructor leaves bind as the only way to build one, so every field has passed a
 * lookup or is the root.
 */
public final class ActivityChanagePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  /**
   * The three text fields and the three TextInputLayout fields are separate lookups; bind does not
   * check how they nest.
   */
  @NonNull
  public final TextInputEditText edChangePasswordConfirmPassword;

  @NonNull
  public final TextInputEditText edChangePasswordCurrentPassword;

  @NonNull
  public final TextInputEditText edChangePasswordNewPassword;

  @NonNull
  public final ImageView imgResetMain;

  @NonNull
  public final ImageView ivChangeWatermark;

  /**
   * A nested binding for the included navigation layout; its own views are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding nlChangePassword;

  /**
   * Always the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout relChangePassword;

  @NonNull
  public final TextInputLayout tilChangePasswordConfirmPassword;

  @NonNull
  public final TextInputLayout tilChangePasswordCurrentPassword;

  @NonNull
  public final TextInputLayout tilChangePasswordNewPassword;

  private ActivityChanagePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnResetPassword, @NonNull TextInputEditText edChangePasswordConfirmPassword,
      @NonNull TextInputEditText edChangePasswordCurrentPassword,
      @NonNull TextInputEditText edChangePasswordNewPassword, @NonNull ImageView imgResetMain,
      @NonNull ImageView ivChangeWatermark, @NonNull NavigationLayoutBinding nlChangePassword,
      @NonNull RelativeLayout relChangePassword,
      @NonNull TextInputLayout tilChangePasswordConfirmPassword,
      @NonNull TextInputLayout tilChangePasswordCurrentPassword,
      @NonNull TextInputLayout tilChangePasswordNewPassword) {
    // Only stores references; all null checks happen in bind before this runs.
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edChangePasswordConfirmPassword = edChangePasswordConfirmPassword;
    this.edChangePasswordCurrentPassword = edChangePasswordCurrentPassword;
    this.edChangePasswordNewPassword = edChangePasswordNewPassword;
    this.imgResetMain = imgResetMain;
    this.ivChangeWatermark = ivChangeWatermark;
    this.nlChangePassword = nlChangePassword;
    this.relChangePassword = relChangePassword;
    this.tilChangePasswordConfirmPassword = tilChangePasswordConfirmPassword;
    this.tilChangePasswordCurrentPassword = tilChangePasswordCurrentPassword;
    this.tilChangePasswordNewPassword = tilChangePasswordNewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChanagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChanagePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so a given parent only supplies layout params;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_chanage_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChanagePasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The order of the lookups sets which id is reported. If the button and all the password
    // fields are missing, btn_reset_password is named, because it is checked first.
    missingId: {
      id = R.id.btn_reset_password;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type when it is assigned, so a view of another class under this id throws
      // ClassCastException.
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.ed_change_password_confirm_password;
      TextInputEditText edChangePasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edChangePasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ed_change_password_current_password;
      TextInputEditText edChangePasswordCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edChangePasswordCurrentPassword == null) {
        break missingId;
      }

      id = R.id.ed_change_password_new_password;
      TextInputEditText edChangePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edChangePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.img_reset_main;
      ImageView imgResetMain = ViewBindings.findChildViewById(rootView, id);
      if (imgResetMain == null) {
        break missingId;
      }

      id = R.id.iv_change_watermark;
      ImageView ivChangeWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeWatermark == null) {
        break missingId;
      }

      id = R.id.nl_change_password;
      View nlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (nlChangePassword == null) {
        break missingId;
      }
      // Built only after its container was found, and from that container alone.
      NavigationLayoutBinding binding_nlChangePassword = NavigationLayoutBinding.bind(nlChangePassword);

      // The root needs no lookup or null check; id keeps the last looked-up value, which is
      // overwritten by the next step before it can be reported.
      RelativeLayout relChangePassword = (RelativeLayout) rootView;

      id = R.id.til_change_password_confirm_password;
      // The three TextInputLayout lookups come last, so one of them is named only if every earlier
      // view was found.
      TextInputLayout tilChangePasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilChangePasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_change_password_current_password;
      TextInputLayout tilChangePasswordCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilChangePasswordCurrentPassword == null) {
        break missingId;
      }

      id = R.id.til_change_password_new_password;
      TextInputLayout tilChangePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilChangePasswordNewPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the same root cast runs again here, and both
      // casts throw ClassCastException for a root that is not a RelativeLayout.
      return new ActivityChanagePasswordBinding((RelativeLayout) rootView, btnResetPassword,
          edChangePasswordConfirmPassword, edChangePasswordCurrentPassword,
          edChangePasswordNewPassword, imgResetMain, ivChangeWatermark, binding_nlChangePassword,
          relChangePassword, tilChangePasswordConfirmPassword, tilChangePasswordCurrentPassword,
          tilChangePasswordNewPassword);
    }
    // The exception text has the form "Missing required view with ID:
    // com.meldelia:id/btn_reset_password". It is a NullPointerException, whichever view failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this throw, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

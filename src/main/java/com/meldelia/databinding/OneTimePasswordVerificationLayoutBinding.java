/*
 * Turns the verification dialog layout into an object with one typed field per child view. Either
 * inflate builds the view tree from the layout resource and hands its root to bind, or a caller
 * calls bind directly on a tree that is already inflated. bind looks up every child by id and
 * passes them all to the private constructor, so an instance exists only when all eleven children
 * were found. The object only keeps references into that single tree, and getRoot returns its top
 * ConstraintLayout.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class OneTimePasswordVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final ConstraintLayout clDigit;

  @NonNull
  public final EditText edFirstDigit;

  @NonNull
  public final EditText edFiveDigit;

  @NonNull
  public final EditText edFourDigit;

  @NonNull
  public final EditText edSixDigit;

  @NonNull
  public final EditText edThirdDigit;

  @NonNull
  public final EditText edTwoDigit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The parameters follow the field order: first, five, four, six, third, two for the EditTexts.
   * Any positional call must keep that order, because swapping two EditText arguments still
   * compiles but binds the wrong views.
   */
  private OneTimePasswordVerificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResendCode, @NonNull Button btnVerifyOtp,
      @NonNull ConstraintLayout clDigit, @NonNull EditText edFirstDigit,
      @NonNull EditText edFiveDigit, @NonNull EditText edFourDigit, @NonNull EditText edSixDigit,
      @NonNull EditText edThirdDigit, @NonNull EditText edTwoDigit, @NonNull ImageView ivClose,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerifyOtp = btnVerifyOtp;
    this.clDigit = clDigit;
    this.edFirstDigit = edFirstDigit;
    this.edFiveDigit = edFiveDigit;
    this.edFourDigit = edFourDigit;
    this.edSixDigit = edSixDigit;
    this.edThirdDigit = edThirdDigit;
    this.edTwoDigit = edTwoDigit;
    this.ivClose = ivClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTimePasswordVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTimePasswordVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than parent, which bind
    // needs for its cast. parent is still passed so the root's layout params are generated for
    // that container.
    View root = inflater.inflate(R.layout.one_time_password_verification_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this line
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static OneTimePasswordVerificationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id before searching, and a null result breaks out of this labeled block
    // with id still naming the failed view. Lookups run in field order, so if both ed_five_digit
    // and ed_six_digit are absent, ed_five_digit is the one reported.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_resend_code;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_verify_otp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.cl_digit;
      ConstraintLayout clDigit = ViewBindings.findChildViewById(rootView, id);
      if (clDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_first_digit;
      EditText edFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (edFirstDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_five_digit;
      EditText edFiveDigit = ViewBindings.findChildViewById(rootView, id);
      if (edFiveDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_four_digit;
      EditText edFourDigit = ViewBindings.findChildViewById(rootView, id);
      if (edFourDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_six_digit;
      EditText edSixDigit = ViewBindings.findChildViewById(rootView, id);
      if (edSixDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_third_digit;
      EditText edThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (edThirdDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_two_digit;
      EditText edTwoDigit = ViewBindings.findChildViewById(rootView, id);
      if (edTwoDigit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new OneTimePasswordVerificationLayoutBinding((ConstraintLayout) rootView,
          btnResendCode, btnVerifyOtp, clDigit, edFirstDigit, edFiveDigit, edFourDigit, edSixDigit,
          edThirdDigit, edTwoDigit, ivClose, tvDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

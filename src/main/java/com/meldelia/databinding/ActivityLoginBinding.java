/*
 * Binds the views of the activity_login layout to typed public fields: two text inputs and their
 * layouts, several buttons and text views, images, divider views and an included navigation
 * layout. inflate inflates the layout without attaching it through the inflater, attaches it to
 * parent only on request, then calls bind; bind can also wrap an already inflated root. bind
 * checks eighteen child ids one by one in a fixed order, turns the include into a
 * NavigationLayoutBinding, and takes the RelativeLayout root by cast. Only a complete set reaches
 * the private constructor, so every field is non-null, and the first absent id is reported in a
 * thrown exception.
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
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root view; relLoginMain refers to the same object because bind casts the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginCreateAccount;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextInputEditText edNewLoginPassword;

  @NonNull
  public final TextInputEditText edNewLoginUserName;

  /**
   * Holds a binding for the include, not the included view itself, so the navigation layout's
   * children are reached through this field.
   */
  @NonNull
  public final NavigationLayoutBinding ilLoginNavigationBra;

  @NonNull
  public final ImageView imgLoginMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivLoginWatermark;

  @NonNull
  public final TextView labelSignIn;

  @NonNull
  public final View leftLine;

  @NonNull
  public final RelativeLayout relLoginMain;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextInputLayout tilLoginUserName;

  @NonNull
  public final TextInputLayout tilLoginUserPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginCreateAccount;

  @NonNull
  public final LinearLayout tvLoginSignLabel;

  @NonNull
  public final TextView tvLoginWalletUsernameMessage;

  @NonNull
  public final TextView tvResetCompanyCode;

  /**
   * Takes views that bind has already found and checked; the constructor itself performs no
   * lookups or checks.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoginCreateAccount, @NonNull Button btnSignIn,
      @NonNull TextInputEditText edNewLoginPassword, @NonNull TextInputEditText edNewLoginUserName,
      @NonNull NavigationLayoutBinding ilLoginNavigationBra, @NonNull ImageView imgLoginMain,
      @NonNull ImageView imgLogo, @NonNull ImageView ivLoginWatermark,
      @NonNull TextView labelSignIn, @NonNull View leftLine, @NonNull RelativeLayout relLoginMain,
      @NonNull View rightLine, @NonNull TextInputLayout tilLoginUserName,
      @NonNull TextInputLayout tilLoginUserPassword, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginCreateAccount, @NonNull LinearLayout tvLoginSignLabel,
      @NonNull TextView tvLoginWalletUsernameMessage, @NonNull TextView tvResetCompanyCode) {
    this.rootView = rootView;
    this.btnLoginCreateAccount = btnLoginCreateAccount;
    this.btnSignIn = btnSignIn;
    this.edNewLoginPassword = edNewLoginPassword;
    this.edNewLoginUserName = edNewLoginUserName;
    this.ilLoginNavigationBra = ilLoginNavigationBra;
    this.imgLoginMain = imgLoginMain;
    this.imgLogo = imgLogo;
    this.ivLoginWatermark = ivLoginWatermark;
    this.labelSignIn = labelSignIn;
    this.leftLine = leftLine;
    this.relLoginMain = relLoginMain;
    this.rightLine = rightLine;
    this.tilLoginUserName = tilLoginUserName;
    this.tilLoginUserPassword = tilLoginUserPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginCreateAccount = tvLoginCreateAccount;
    this.tvLoginSignLabel = tvLoginSignLabel;
    this.tvLoginWalletUsernameMessage = tvLoginWalletUsernameMessage;
    this.tvResetCompanyCode = tvResetCompanyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that holds every view referenced by the fields.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it, while attachToRoot false
    // keeps the inflater from adding the view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Each break leaves the block with id still set to the id that failed, which the code after
    // the block turns into a name.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_Login_CreateAccount;
      // findChildViewById returns null when no view below rootView has this id, which is what the
      // null checks rely on.
      Button btnLoginCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCreateAccount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_new_login_password;
      // The password and user-name fields are looked up separately; one being present says nothing
      // about the other.
      TextInputEditText edNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewLoginPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_new_login_UserName;
      TextInputEditText edNewLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (edNewLoginUserName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_login_navigation_bra;
      View ilLoginNavigationBra = ViewBindings.findChildViewById(rootView, id);
      if (ilLoginNavigationBra == null) {
        break missingId;
      }
      // Built only once the include is known to be present, so NavigationLayoutBinding.bind is
      // never called with null from here.
      NavigationLayoutBinding binding_ilLoginNavigationBra = NavigationLayoutBinding.bind(ilLoginNavigationBra);

      id = com.TheBathAuthority.thebathauthority.R.id.img_login_main;
      ImageView imgLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_login_watermark;
      ImageView ivLoginWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWatermark == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.label_signIn;
      TextView labelSignIn = ViewBindings.findChildViewById(rootView, id);
      if (labelSignIn == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; a root that is not a RelativeLayout throws
      // ClassCastException here, before the later lookups run.
      RelativeLayout relLoginMain = (RelativeLayout) rootView;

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

      id = com.TheBathAuthority.thebathauthority.R.id.til_login_userPassword;
      TextInputLayout tilLoginUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginUserPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_Login_CreateAccount;
      TextView tvLoginCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_sign_label;
      LinearLayout tvLoginSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSignLabel == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_login_wallet_username_message;
      TextView tvLoginWalletUsernameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWalletUsernameMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_reset_company_code;
      TextView tvResetCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResetCompanyCode == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the same root is passed as both rootView
      // and relLoginMain.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLoginCreateAccount, btnSignIn,
          edNewLoginPassword, edNewLoginUserName, binding_ilLoginNavigationBra, imgLoginMain,
          imgLogo, ivLoginWatermark, labelSignIn, leftLine, relLoginMain, rightLine,
          tilLoginUserName, tilLoginUserPassword, tvForgetPassword, tvLoginCreateAccount,
          tvLoginSignLabel, tvLoginWalletUsernameMessage, tvResetCompanyCode);
    }
    // Example: if the views through tv_forget_password are all found but tv_Login_CreateAccount is
    // missing, id holds that id and the message ends with its resource name in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix joined to the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

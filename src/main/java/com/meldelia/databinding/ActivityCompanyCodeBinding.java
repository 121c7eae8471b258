/*
 * Binds the views of the activity_company_code layout to typed final fields, so callers reach them
 * without repeated lookups. A caller gets an instance only through inflate or bind. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each required
 * child by id in a fixed order and passes all of them to the private constructor. If any lookup
 * returns null, bind throws with that view's resource name, so a returned binding never holds a
 * null field; the included navigation layout is wrapped in its own NavigationLayoutBinding instead
 * of being exposed as a bare view.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCompanyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompanyCodeCancel;

  @NonNull
  public final Button btnCompanyCodeInactiveReset;

  @NonNull
  public final Button btnCompanyCodeNext;

  @NonNull
  public final Button btnSubmitLocation;

  @NonNull
  public final ConstraintLayout clAutoComplete;

  @NonNull
  public final ConstraintLayout clCompanyDealerLayout;

  @NonNull
  public final EditText edCompanyCode;

  @NonNull
  public final TextInputLayout inputLayoutCompanyCode;

  @NonNull
  public final ImageView ivCompanyCodeInactiveLogo;

  @NonNull
  public final ImageView ivDealerLogo;

  /**
   * Binding for the included navigation layout, built in bind from the view found under the
   * nl_company_code id.
   */
  @NonNull
  public final NavigationLayoutBinding nlCompanyCode;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final LinearLayout rlCompanyCodeInactive;

  @NonNull
  public final LinearLayout rlCompanyCodeMain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final Spinner spSelectDealerLocation;

  @NonNull
  public final TextView tvCompanyCodeInactiveDescription;

  @NonNull
  public final TextView tvCompanyCodeInactiveInstructions;

  @NonNull
  public final TextView tvCompanyCodeInactiveTitle;

  @NonNull
  public final TextView tvDealershipMessage;

  @NonNull
  public final TextView txtFirstDialogTextColor;

  @NonNull
  public final TextView txtSecondDialogText;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor stores them without further checks.
   */
  private ActivityCompanyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCompanyCodeCancel, @NonNull Button btnCompanyCodeInactiveReset,
      @NonNull Button btnCompanyCodeNext, @NonNull Button btnSubmitLocation,
      @NonNull ConstraintLayout clAutoComplete, @NonNull ConstraintLayout clCompanyDealerLayout,
      @NonNull EditText edCompanyCode, @NonNull TextInputLayout inputLayoutCompanyCode,
      @NonNull ImageView ivCompanyCodeInactiveLogo, @NonNull ImageView ivDealerLogo,
      @NonNull NavigationLayoutBinding nlCompanyCode, @NonNull RelativeLayout relMain,
      @NonNull RelativeLayout relTop, @NonNull LinearLayout rlCompanyCodeInactive,
      @NonNull LinearLayout rlCompanyCodeMain, @NonNull RelativeLayout rlTop,
      @NonNull Spinner spSelectDealerLocation, @NonNull TextView tvCompanyCodeInactiveDescription,
      @NonNull TextView tvCompanyCodeInactiveInstructions,
      @NonNull TextView tvCompanyCodeInactiveTitle, @NonNull TextView tvDealershipMessage,
      @NonNull TextView txtFirstDialogTextColor, @NonNull TextView txtSecondDialogText) {
    this.rootView = rootView;
    this.btnCompanyCodeCancel = btnCompanyCodeCancel;
    this.btnCompanyCodeInactiveReset = btnCompanyCodeInactiveReset;
    this.btnCompanyCodeNext = btnCompanyCodeNext;
    this.btnSubmitLocation = btnSubmitLocation;
    this.clAutoComplete = clAutoComplete;
    this.clCompanyDealerLayout = clCompanyDealerLayout;
    this.edCompanyCode = edCompanyCode;
    this.inputLayoutCompanyCode = inputLayoutCompanyCode;
    this.ivCompanyCodeInactiveLogo = ivCompanyCodeInactiveLogo;
    this.ivDealerLogo = ivDealerLogo;
    this.nlCompanyCode = nlCompanyCode;
    this.relMain = relMain;
    this.relTop = relTop;
    this.rlCompanyCodeInactive = rlCompanyCodeInactive;
    this.rlCompanyCodeMain = rlCompanyCodeMain;
    this.rlTop = rlTop;
    this.spSelectDealerLocation = spSelectDealerLocation;
    this.tvCompanyCodeInactiveDescription = tvCompanyCodeInactiveDescription;
    this.tvCompanyCodeInactiveInstructions = tvCompanyCodeInactiveInstructions;
    this.tvCompanyCodeInactiveTitle = tvCompanyCodeInactiveTitle;
    this.tvDealershipMessage = tvDealershipMessage;
    this.txtFirstDialogTextColor = txtFirstDialogTextColor;
    this.txtSecondDialogText = txtSecondDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed narrower than View so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the inflater use parent only to build the
    // root's layout params; attaching is done separately below, so bind always receives the root
    // of this layout itself.
    View root = inflater.inflate(R.layout.activity_company_code, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is stored before each lookup so that, on a break, it holds the id that failed; for
      // example, if btn_company_code_next is absent, the first two lookups succeed, the third
      // breaks, and the message names btn_company_code_next.
      id = com.TheBathAuthority.thebathauthority.R.id.btn_company_code_cancel;
      // findChildViewById returns null instead of throwing when no view with this id exists under
      // rootView, which is what each null check relies on.
      Button btnCompanyCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyCodeCancel == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_companyCode_inactive_reset;
      Button btnCompanyCodeInactiveReset = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyCodeInactiveReset == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_company_code_next;
      Button btnCompanyCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyCodeNext == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_submit_location;
      Button btnSubmitLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLocation == null) {
        break missingId;
      }

      id = R.id.cl_auto_complete;
      ConstraintLayout clAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (clAutoComplete == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_company_dealer_layout;
      ConstraintLayout clCompanyDealerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyDealerLayout == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_company_code;
      EditText edCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyCode == null) {
        break missingId;
      }

      id = R.id.input_layout_company_code;
      TextInputLayout inputLayoutCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCompanyCode == null) {
        break missingId;
      }

      id = R.id.iv_companyCode_inactive_logo;
      ImageView ivCompanyCodeInactiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyCodeInactiveLogo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_dealer_logo;
      ImageView ivDealerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerLogo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nl_company_code;
      View nlCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (nlCompanyCode == null) {
        break missingId;
      }
      // The included layout is bound only after its root view is confirmed non-null;
      // NavigationLayoutBinding.bind then resolves that layout's own children.
      NavigationLayoutBinding binding_nlCompanyCode = NavigationLayoutBinding.bind(nlCompanyCode);

      // No lookup happens here, because the root itself serves as relMain; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rl_companyCode_inactive;
      LinearLayout rlCompanyCodeInactive = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyCodeInactive == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rl_companyCode_main;
      LinearLayout rlCompanyCodeMain = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyCodeMain == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.sp_select_dealer_location;
      Spinner spSelectDealerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spSelectDealerLocation == null) {
        break missingId;
      }

      id = R.id.tv_companyCode_inactive_description;
      TextView tvCompanyCodeInactiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCodeInactiveDescription == null) {
        break missingId;
      }

      id = R.id.tv_companyCode_inactive_instructions;
      TextView tvCompanyCodeInactiveInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCodeInactiveInstructions == null) {
        break missingId;
      }

      id = R.id.tv_companyCode_inactive_title;
      TextView tvCompanyCodeInactiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCodeInactiveTitle == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_dealership_message;
      TextView tvDealershipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDealershipMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.txtFirstDialogTextColor;
      TextView txtFirstDialogTextColor = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstDialogTextColor == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.txtSecondDialogText;
      TextView txtSecondDialogText = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondDialogText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; rootView is cast
      // again for the root field and is the same object as relMain.
      return new ActivityCompanyCodeBinding((RelativeLayout) rootView, btnCompanyCodeCancel,
          btnCompanyCodeInactiveReset, btnCompanyCodeNext, btnSubmitLocation, clAutoComplete,
          clCompanyDealerLayout, edCompanyCode, inputLayoutCompanyCode, ivCompanyCodeInactiveLogo,
          ivDealerLogo, binding_nlCompanyCode, relMain, relTop, rlCompanyCodeInactive,
          rlCompanyCodeMain, rlTop, spSelectDealerLocation, tvCompanyCodeInactiveDescription,
          tvCompanyCodeInactiveInstructions, tvCompanyCodeInactiveTitle, tvDealershipMessage,
          txtFirstDialogTextColor, txtSecondDialogText);
    }
    // Reached only through a break, so id holds the failed lookup's id; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

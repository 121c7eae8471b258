/*
 * Binds the QR-code sales-rep layout to typed view references, so callers reach each view through
 * a final field rather than repeated id lookups. Either inflate overload creates the view tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * the required views in a fixed order and builds the instance only when all are present; otherwise
 * it throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityQrCodeSalesRepBinding implements ViewBinding {
  /**
   * Same object as clQrCodeSalesRep, because bind uses the layout root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQrCodeCopyClipboard;

  @NonNull
  public final ConstraintLayout clQrCodeSalesRep;

  @NonNull
  public final ImageView ivInAppQrCode;

  @NonNull
  public final ImageView ivQrCodeAppBanner;

  @NonNull
  public final ImageView ivQrCodeSalesRep;

  /**
   * The only nullable field: bind tolerates this view's absence, so a layout without it still
   * binds and leaves this field null.
   */
  @Nullable
  public final LinearLayout llQrCodeSalesRep;

  @NonNull
  public final LinearLayout llQrcodeOrSeparator;

  /**
   * Nested binding built from the included navigation view's root.
   */
  @NonNull
  public final NavigationLayoutBinding nlQrCodeSalesRep;

  @NonNull
  public final RelativeLayout topLayQrCode;

  @NonNull
  public final TextView tvBtnQrCodeBtnLabel;

  @NonNull
  public final TextView tvLabelQrCodeSeparator;

  @NonNull
  public final TextView tvQrCodeCompanyCodeLabel;

  @NonNull
  public final TextView tvQrCodeInstructions;

  @NonNull
  public final View vQrCodeLeftLine;

  @NonNull
  public final View vQrCodeRightLine;

  /**
   * Private, so instances come only from bind, after every required view has been checked.
   */
  private ActivityQrCodeSalesRepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQrCodeCopyClipboard, @NonNull ConstraintLayout clQrCodeSalesRep,
      @NonNull ImageView ivInAppQrCode, @NonNull ImageView ivQrCodeAppBanner,
      @NonNull ImageView ivQrCodeSalesRep, @Nullable LinearLayout llQrCodeSalesRep,
      @NonNull LinearLayout llQrcodeOrSeparator, @NonNull NavigationLayoutBinding nlQrCodeSalesRep,
      @NonNull RelativeLayout topLayQrCode, @NonNull TextView tvBtnQrCodeBtnLabel,
      @NonNull TextView tvLabelQrCodeSeparator, @NonNull TextView tvQrCodeCompanyCodeLabel,
      @NonNull TextView tvQrCodeInstructions, @NonNull View vQrCodeLeftLine,
      @NonNull View vQrCodeRightLine) {
    this.rootView = rootView;
    this.btnQrCodeCopyClipboard = btnQrCodeCopyClipboard;
    this.clQrCodeSalesRep = clQrCodeSalesRep;
    this.ivInAppQrCode = ivInAppQrCode;
    this.ivQrCodeAppBanner = ivQrCodeAppBanner;
    this.ivQrCodeSalesRep = ivQrCodeSalesRep;
    this.llQrCodeSalesRep = llQrCodeSalesRep;
    this.llQrcodeOrSeparator = llQrcodeOrSeparator;
    this.nlQrCodeSalesRep = nlQrCodeSalesRep;
    this.topLayQrCode = topLayQrCode;
    this.tvBtnQrCodeBtnLabel = tvBtnQrCodeBtnLabel;
    this.tvLabelQrCodeSeparator = tvLabelQrCodeSeparator;
    this.tvQrCodeCompanyCodeLabel = tvQrCodeCompanyCodeLabel;
    this.tvQrCodeInstructions = tvQrCodeInstructions;
    this.vQrCodeLeftLine = vQrCodeLeftLine;
    this.vQrCodeRightLine = vQrCodeRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeSalesRepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeSalesRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so bind always gets the layout's own root
    // rather than the parent that inflate would otherwise return; the parent still supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_qr_code_sales_rep, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it naming the failed view. For example, if
   * iv_qr_code_app_banner is absent, the first two lookups succeed, the third breaks, and the
   * exception names iv_qr_code_app_banner.
   */
  @NonNull
  public static ActivityQrCodeSalesRepBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as missing.
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_qr_code_copy_clipboard;
      Button btnQrCodeCopyClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodeCopyClipboard == null) {
        break missingId;
      }

      // No lookup: the root itself is this view, and the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout clQrCodeSalesRep = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.iv_in_app_qr_code;
      ImageView ivInAppQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInAppQrCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_qr_code_app_banner;
      ImageView ivQrCodeAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeAppBanner == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_qr_code_sales_rep;
      ImageView ivQrCodeSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeSalesRep == null) {
        break missingId;
      }

      // id is not updated and no break follows, so a missing view here gives a null field rather
      // than an exception.
      LinearLayout llQrCodeSalesRep = ViewBindings.findChildViewById(rootView, R.id.ll_qr_code_sales_rep);

      id = com.TheBathAuthority.thebathauthority.R.id.ll_qrcode_or_separator;
      LinearLayout llQrcodeOrSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeOrSeparator == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nl_qr_code_sales_rep;
      // Only the included view's root is checked here; the nested bind then resolves that layout's
      // own children.
      View nlQrCodeSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (nlQrCodeSalesRep == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_nlQrCodeSalesRep = NavigationLayoutBinding.bind(nlQrCodeSalesRep);

      id = R.id.top_lay_qr_code;
      RelativeLayout topLayQrCode = ViewBindings.findChildViewById(rootView, id);
      if (topLayQrCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_btn_qr_code_btn_label;
      TextView tvBtnQrCodeBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnQrCodeBtnLabel == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_label_qr_code_separator;
      TextView tvLabelQrCodeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQrCodeSeparator == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_qr_code_company_code_label;
      TextView tvQrCodeCompanyCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeCompanyCodeLabel == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_qrCode_instructions;
      TextView tvQrCodeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeInstructions == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.v_qr_code_left_line;
      View vQrCodeLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vQrCodeLeftLine == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.v_qr_code_right_line;
      View vQrCodeRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vQrCodeRightLine == null) {
        break missingId;
      }

      // Reached only when every required view was found.
      return new ActivityQrCodeSalesRepBinding((ConstraintLayout) rootView,
          btnQrCodeCopyClipboard, clQrCodeSalesRep, ivInAppQrCode, ivQrCodeAppBanner,
          ivQrCodeSalesRep, llQrCodeSalesRep, llQrcodeOrSeparator, binding_nlQrCodeSalesRep,
          topLayQrCode, tvBtnQrCodeBtnLabel, tvLabelQrCodeSeparator, tvQrCodeCompanyCodeLabel,
          tvQrCodeInstructions, vQrCodeLeftLine, vQrCodeRightLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, and itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

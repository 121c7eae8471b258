/*
 * Gives typed access to the five share-option rows of the bottom_menu_qr_code layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind, which finds each row by id under the
 * root. It either builds the binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class BottomMenuQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llQrcodeShareClipboard;

  @NonNull
  public final LinearLayout llQrcodeShareEmail;

  @NonNull
  public final LinearLayout llQrcodeShareReferral;

  @NonNull
  public final LinearLayout llQrcodeShareSms;

  @NonNull
  public final LinearLayout llQrcodeShareWhatsapp;

  private BottomMenuQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llQrcodeShareClipboard, @NonNull LinearLayout llQrcodeShareEmail,
      @NonNull LinearLayout llQrcodeShareReferral, @NonNull LinearLayout llQrcodeShareSms,
      @NonNull LinearLayout llQrcodeShareWhatsapp) {
    this.rootView = rootView;
    this.llQrcodeShareClipboard = llQrcodeShareClipboard;
    this.llQrcodeShareEmail = llQrcodeShareEmail;
    this.llQrcodeShareReferral = llQrcodeShareReferral;
    this.llQrcodeShareSms = llQrcodeShareSms;
    this.llQrcodeShareWhatsapp = llQrcodeShareWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. When attachToParent is true it
   * must be non-null, since the root is added to it after inflating.
   */
  @NonNull
  public static BottomMenuQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_menu_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id here comes from a second R class in another package, not the imported R. The rows
      // must carry ids with those values for the lookups to succeed.
      id = com.TheBathAuthority.thebathauthority.R.id.ll_qrcode_share_clipboard;
      LinearLayout llQrcodeShareClipboard = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeShareClipboard == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_qrcode_share_email;
      LinearLayout llQrcodeShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeShareEmail == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_qrcode_share_referral;
      LinearLayout llQrcodeShareReferral = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeShareReferral == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_qrcode_share_sms;
      LinearLayout llQrcodeShareSms = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeShareSms == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_qrcode_share_whatsapp;
      LinearLayout llQrcodeShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeShareWhatsapp == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout happens only after all five rows were found. A root
      // of another type therefore fails with a ClassCastException rather than a missing-id error.
      return new BottomMenuQrCodeBinding((ConstraintLayout) rootView, llQrcodeShareClipboard,
          llQrcodeShareEmail, llQrcodeShareReferral, llQrcodeShareSms, llQrcodeShareWhatsapp);
    }
    // id still holds the value whose lookup failed, so the message names that view. For example,
    // it names the email row if the clipboard row was found but the email row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

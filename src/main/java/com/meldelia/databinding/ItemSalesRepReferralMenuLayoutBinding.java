/*
 * Binds the sales rep referral menu card layout to typed views: the root card, two image views,
 * two LinearLayout containers and three text views. inflate builds the tree from the layout
 * resource and passes the root to bind. bind looks up the seven children by id in order and calls
 * the private constructor only when all are found. The root card is also stored as
 * cvReferralSalesRepBtnBackground, so getRoot and that field return the same object. A missing
 * child stops binding with a NullPointerException naming its id.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemSalesRepReferralMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvReferralSalesRepBtnBackground;

  @NonNull
  public final ImageView ivExtraButtonIconSeparator;

  @NonNull
  public final ImageView ivReferralSalesRepBtnIcon;

  @NonNull
  public final LinearLayout llExtraButtonIcon;

  @NonNull
  public final LinearLayout llReferralSalesRepBtn;

  @NonNull
  public final TextView tvExtraButtonIcon;

  @NonNull
  public final TextView tvReferralSalesRepBtnIcon;

  @NonNull
  public final TextView tvReferralSalesRepBtnTitle;

  private ItemSalesRepReferralMenuLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cvReferralSalesRepBtnBackground,
      @NonNull ImageView ivExtraButtonIconSeparator, @NonNull ImageView ivReferralSalesRepBtnIcon,
      @NonNull LinearLayout llExtraButtonIcon, @NonNull LinearLayout llReferralSalesRepBtn,
      @NonNull TextView tvExtraButtonIcon, @NonNull TextView tvReferralSalesRepBtnIcon,
      @NonNull TextView tvReferralSalesRepBtnTitle) {
    this.rootView = rootView;
    this.cvReferralSalesRepBtnBackground = cvReferralSalesRepBtnBackground;
    this.ivExtraButtonIconSeparator = ivExtraButtonIconSeparator;
    this.ivReferralSalesRepBtnIcon = ivReferralSalesRepBtnIcon;
    this.llExtraButtonIcon = llExtraButtonIcon;
    this.llReferralSalesRepBtn = llReferralSalesRepBtn;
    this.tvExtraButtonIcon = tvExtraButtonIcon;
    this.tvReferralSalesRepBtnIcon = tvReferralSalesRepBtnIcon;
    this.tvReferralSalesRepBtnTitle = tvReferralSalesRepBtnTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesRepReferralMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card without a container's layout params and leaves it unattached; the caller
    // must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesRepReferralMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the card root rather than the parent;
    // the parent, if given, still supplies layout params. attachToParent true then calls addView
    // by hand and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_sales_rep_referral_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesRepReferralMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background field is the root itself, so no lookup is done; a root that is not a
      // CardView throws ClassCastException before any child is checked.
      CardView cvReferralSalesRepBtnBackground = (CardView) rootView;

      // From here each id is written before its search, so a break leaves id naming the first
      // missing child. The order is separator, button icon image, the two containers, then the
      // three text views, and the first miss is the only one reported.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_extra_button_icon_separator;
      ImageView ivExtraButtonIconSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraButtonIconSeparator == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_referral_sales_rep_btn_icon;
      ImageView ivReferralSalesRepBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralSalesRepBtnIcon == null) {
        break missingId;
      }

      // The view found under this id must be a LinearLayout; a view of another type makes the
      // generic lookup's assignment throw ClassCastException instead of reporting a missing id.
      id = com.TheBathAuthority.thebathauthority.R.id.ll_extra_button_icon;
      LinearLayout llExtraButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (llExtraButtonIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_referral_sales_rep_btn;
      LinearLayout llReferralSalesRepBtn = ViewBindings.findChildViewById(rootView, id);
      if (llReferralSalesRepBtn == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_extra_button_icon;
      TextView tvExtraButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraButtonIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_referral_sales_rep_btn_icon;
      TextView tvReferralSalesRepBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSalesRepBtnIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_referral_sales_rep_btn_title;
      TextView tvReferralSalesRepBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSalesRepBtnTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every final field is non-null; rootView
      // and cvReferralSalesRepBtnBackground receive the same CardView.
      return new ItemSalesRepReferralMenuLayoutBinding((CardView) rootView,
          cvReferralSalesRepBtnBackground, ivExtraButtonIconSeparator, ivReferralSalesRepBtnIcon,
          llExtraButtonIcon, llReferralSalesRepBtn, tvExtraButtonIcon,
          tvReferralSalesRepBtnIcon, tvReferralSalesRepBtnTitle);
    }
    // Converts the failing id to package:type/entry form, for example a message ending in
    // id/tv_referral_sales_rep_btn_title when only the title view is absent; an id unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

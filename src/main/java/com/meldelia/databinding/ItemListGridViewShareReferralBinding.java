/*
 * Binds the item_list_grid_view_share_referral cell: a LinearLayout root holding one ImageView and
 * three TextViews. The static inflate overloads create the cell and call bind. bind resolves the
 * four children by ID and returns an instance only when all of them are present; otherwise it
 * throws with the resource name of the first one it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListGridViewShareReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final TextView tvShareAffiliateCode;

  @NonNull
  public final TextView tvShareBecomeAdvocate;

  @NonNull
  public final TextView tvShareReferralForm;

  private ItemListGridViewShareReferralBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareLogo, @NonNull TextView tvShareAffiliateCode,
      @NonNull TextView tvShareBecomeAdvocate, @NonNull TextView tvShareReferralForm) {
    this.rootView = rootView;
    this.ivShareLogo = ivShareLogo;
    this.tvShareAffiliateCode = tvShareAffiliateCode;
    this.tvShareBecomeAdvocate = tvShareBecomeAdvocate;
    this.tvShareReferralForm = tvShareReferralForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGridViewShareReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are taken from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGridViewShareReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so the returned view is always the cell. The
    // flag is honoured by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_grid_view_share_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGridViewShareReferralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order. id is updated before each one, so a break leaves it at
      // the first missing view, such as iv_share_logo if the image is absent.
      id = R.id.iv_share_logo;
      ImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.tv_share_affiliate_code;
      TextView tvShareAffiliateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAffiliateCode == null) {
        break missingId;
      }

      id = R.id.tv_share_become_advocate;
      TextView tvShareBecomeAdvocate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBecomeAdvocate == null) {
        break missingId;
      }

      id = R.id.tv_share_referral_form;
      TextView tvShareReferralForm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReferralForm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups succeed. A different root
      // type therefore throws ClassCastException here rather than the missing-view message.
      return new ItemListGridViewShareReferralBinding((LinearLayout) rootView, ivShareLogo,
          tvShareAffiliateCode, tvShareBecomeAdvocate, tvShareReferralForm);
    }
    // Resolves the numeric id to its package:type/entry name for the message. Reaching this line
    // means a lookup inside the block returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

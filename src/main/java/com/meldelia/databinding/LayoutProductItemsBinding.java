/*
 * Binds the views of the layout_product_items layout, whose root is a FrameLayout, to typed fields
 * for one product item. inflate turns the resource into a tree and passes its root to bind. bind
 * resolves twenty-eight child views by id in a fixed order, reuses the root itself for one more
 * field, and only then constructs the binding; otherwise it throws, naming the first id it could
 * not find. Because the root doubles as a field, getRoot and linChooseFranchisee return the same
 * object, so any change made through one shows through the other.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Each public field is final and assigned once, so code holding a binding can read the views
 * without null checks.
 */
public final class LayoutProductItemsBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also stored in linChooseFranchisee.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other child fields, this is located by id under the root in bind and keeps the exact
   * view class that bind's assignment demands.
   */
  @NonNull
  public final LinearLayout amountDetails;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final HorizontalScrollView hsvSoldView;

  @NonNull
  public final HorizontalScrollView hsvVerifiedView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Not a child lookup: bind stores the root FrameLayout here, so this field and getRoot are one
   * object.
   */
  @NonNull
  public final FrameLayout linChooseFranchisee;

  @NonNull
  public final LinearLayout llBonusHideShow;

  @NonNull
  public final LinearLayout llDescriptionDetails;

  @NonNull
  public final LinearLayout llRewardShow;

  @NonNull
  public final LinearLayout llShowSoldChild;

  @NonNull
  public final LinearLayout llShowSoldTier;

  @NonNull
  public final LinearLayout llShowVerifiedChild;

  @NonNull
  public final LinearLayout llShowVerifiedTier;

  @NonNull
  public final LinearLayout llSoldReferralHideShow;

  @NonNull
  public final LinearLayout llVerifiedReferralShowHide;

  /**
   * The only RelativeLayout in the binding. A view of another class under rel_main makes bind fail
   * with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvBonusReferralName;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSoldName;

  @NonNull
  public final TextView tvProductSoldQuote;

  @NonNull
  public final TextView tvProductVerifiedName;

  @NonNull
  public final TextView tvProductVerifiedQuote;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRefAmt;

  @NonNull
  public final TextView tvSoldAmount;

  @NonNull
  public final TextView tvSoldReferralName;

  @NonNull
  public final TextView tvVerifiedReferralName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * stored as given, without further checks.
   */
  private LayoutProductItemsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout amountDetails, @NonNull ImageView checkmark,
      @NonNull HorizontalScrollView hsvSoldView, @NonNull HorizontalScrollView hsvVerifiedView,
      @NonNull ImageView imgProduct, @NonNull FrameLayout linChooseFranchisee,
      @NonNull LinearLayout llBonusHideShow, @NonNull LinearLayout llDescriptionDetails,
      @NonNull LinearLayout llRewardShow, @NonNull LinearLayout llShowSoldChild,
      @NonNull LinearLayout llShowSoldTier, @NonNull LinearLayout llShowVerifiedChild,
      @NonNull LinearLayout llShowVerifiedTier, @NonNull LinearLayout llSoldReferralHideShow,
      @NonNull LinearLayout llVerifiedReferralShowHide, @NonNull RelativeLayout relMain,
      @NonNull TextView tvBonusAmount, @NonNull TextView tvBonusReferralName,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSoldName, @NonNull TextView tvProductSoldQuote,
      @NonNull TextView tvProductVerifiedName, @NonNull TextView tvProductVerifiedQuote,
      @NonNull TextView tvReadMore, @NonNull TextView tvRefAmt, @NonNull TextView tvSoldAmount,
      @NonNull TextView tvSoldReferralName, @NonNull TextView tvVerifiedReferralName) {
    this.rootView = rootView;
    this.amountDetails = amountDetails;
    this.checkmark = checkmark;
    this.hsvSoldView = hsvSoldView;
    this.hsvVerifiedView = hsvVerifiedView;
    this.imgProduct = imgProduct;
    this.linChooseFranchisee = linChooseFranchisee;
    this.llBonusHideShow = llBonusHideShow;
    this.llDescriptionDetails = llDescriptionDetails;
    this.llRewardShow = llRewardShow;
    this.llShowSoldChild = llShowSoldChild;
    this.llShowSoldTier = llShowSoldTier;
    this.llShowVerifiedChild = llShowVerifiedChild;
    this.llShowVerifiedTier = llShowVerifiedTier;
    this.llSoldReferralHideShow = llSoldReferralHideShow;
    this.llVerifiedReferralShowHide = llVerifiedReferralShowHide;
    this.relMain = relMain;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusReferralName = tvBonusReferralName;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductSoldName = tvProductSoldName;
    this.tvProductSoldQuote = tvProductSoldQuote;
    this.tvProductVerifiedName = tvProductVerifiedName;
    this.tvProductVerifiedQuote = tvProductVerifiedQuote;
    this.tvReadMore = tvReadMore;
    this.tvRefAmt = tvRefAmt;
    this.tvSoldAmount = tvSoldAmount;
    this.tvSoldReferralName = tvSoldReferralName;
    this.tvVerifiedReferralName = tvVerifiedReferralName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root FrameLayout are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_product_items, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break exits this labeled block with id set to the lookup that failed, and control drops to
    // the throw at the end. Ids are checked top to bottom, so if both amount_details and
    // tv_read_more are missing, only amount_details is named.
    missingId: {
      id = R.id.amount_details;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      LinearLayout amountDetails = ViewBindings.findChildViewById(rootView, id);
      if (amountDetails == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // The sold and verified scroll views have separate ids and are resolved one after the other,
      // so a layout holding only one of them fails at the first one missing.
      id = R.id.hsv_sold_view;
      HorizontalScrollView hsvSoldView = ViewBindings.findChildViewById(rootView, id);
      if (hsvSoldView == null) {
        break missingId;
      }

      id = R.id.hsv_verified_view;
      HorizontalScrollView hsvVerifiedView = ViewBindings.findChildViewById(rootView, id);
      if (hsvVerifiedView == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The root is taken as this field without any lookup. A root that is not a FrameLayout
      // throws ClassCastException at this step, before any later id is checked.
      FrameLayout linChooseFranchisee = (FrameLayout) rootView;

      // From here on, the lookups pair up by area: the bonus, reward, sold and verified containers
      // first, then their text views further down. All of them are still mandatory.
      id = R.id.ll_bonus_hide_show;
      LinearLayout llBonusHideShow = ViewBindings.findChildViewById(rootView, id);
      if (llBonusHideShow == null) {
        break missingId;
      }

      id = R.id.ll_description_details;
      LinearLayout llDescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionDetails == null) {
        break missingId;
      }

      id = R.id.ll_reward_show;
      LinearLayout llRewardShow = ViewBindings.findChildViewById(rootView, id);
      if (llRewardShow == null) {
        break missingId;
      }

      // The sold child and sold tier layouts are distinct ids. Swapping them in the layout would
      // still bind, but each field would then hold the other view.
      id = R.id.ll_show_sold_child;
      LinearLayout llShowSoldChild = ViewBindings.findChildViewById(rootView, id);
      if (llShowSoldChild == null) {
        break missingId;
      }

      id = R.id.ll_show_sold_tier;
      LinearLayout llShowSoldTier = ViewBindings.findChildViewById(rootView, id);
      if (llShowSoldTier == null) {
        break missingId;
      }

      id = R.id.ll_show_verified_child;
      LinearLayout llShowVerifiedChild = ViewBindings.findChildViewById(rootView, id);
      if (llShowVerifiedChild == null) {
        break missingId;
      }

      id = R.id.ll_show_verified_tier;
      LinearLayout llShowVerifiedTier = ViewBindings.findChildViewById(rootView, id);
      if (llShowVerifiedTier == null) {
        break missingId;
      }

      id = R.id.ll_sold_referral_hide_show;
      LinearLayout llSoldReferralHideShow = ViewBindings.findChildViewById(rootView, id);
      if (llSoldReferralHideShow == null) {
        break missingId;
      }

      id = R.id.ll_verified_referral_show_hide;
      LinearLayout llVerifiedReferralShowHide = ViewBindings.findChildViewById(rootView, id);
      if (llVerifiedReferralShowHide == null) {
        break missingId;
      }

      // rel_main is looked up like any other child. It is not the root, since the root is the
      // FrameLayout already stored above.
      id = R.id.rel_main;
      RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.tv_bonus_amount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_bonus_referral_name;
      TextView tvBonusReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusReferralName == null) {
        break missingId;
      }

      // The text view lookups run in the same order as the fields and constructor parameters.
      // Keeping the three in step is what lets the final constructor call pass each view to its
      // matching parameter.
      id = R.id.tv_product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sold_name;
      TextView tvProductSoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSoldName == null) {
        break missingId;
      }

      id = R.id.tv_product_sold_quote;
      TextView tvProductSoldQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSoldQuote == null) {
        break missingId;
      }

      id = R.id.tv_product_verified_name;
      TextView tvProductVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVerifiedName == null) {
        break missingId;
      }

      id = R.id.tv_product_verified_quote;
      TextView tvProductVerifiedQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVerifiedQuote == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // tv_ref_amt and tv_sold_amount come from separate lookups, so each amount text view must
      // exist even if only one is shown.
      id = R.id.tv_ref_amt;
      TextView tvRefAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefAmt == null) {
        break missingId;
      }

      id = R.id.tv_sold_amount;
      TextView tvSoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldAmount == null) {
        break missingId;
      }

      id = R.id.tv_sold_referral_name;
      TextView tvSoldReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldReferralName == null) {
        break missingId;
      }

      // This is the last of the twenty-eight lookups. Once it passes, no missing-view error can
      // occur.
      id = R.id.tv_verified_referral_name;
      TextView tvVerifiedReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedReferralName == null) {
        break missingId;
      }

      // The root is cast again here. The same object already passed this cast at the
      // linChooseFranchisee step, so it cannot fail now.
      return new LayoutProductItemsBinding((FrameLayout) rootView, amountDetails, checkmark,
          hsvSoldView, hsvVerifiedView, imgProduct, linChooseFranchisee, llBonusHideShow,
          llDescriptionDetails, llRewardShow, llShowSoldChild, llShowSoldTier, llShowVerifiedChild,
          llShowVerifiedTier, llSoldReferralHideShow, llVerifiedReferralShowHide, relMain,
          tvBonusAmount, tvBonusReferralName, tvProductDescription, tvProductName,
          tvProductSoldName, tvProductSoldQuote, tvProductVerifiedName, tvProductVerifiedQuote,
          tvReadMore, tvRefAmt, tvSoldAmount, tvSoldReferralName, tvVerifiedReferralName);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, if the
    // tv_bonus_amount lookup failed, the message ends in package:id/tv_bonus_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

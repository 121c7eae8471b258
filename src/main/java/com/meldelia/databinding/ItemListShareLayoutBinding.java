package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for item_list_share_layout, whose root is a CardView holding a logo and three text
 * views.
 */
public final class ItemListShareLayoutBinding implements ViewBinding {
@NonNull
private final CardView rootView;

@NonNull
public final CardView cvShareItemHide;

@NonNull
public final ImageView ivShareLogo;

@NonNull
public final TextView tvShareAffiliateCode;

@NonNull
public final TextView tvShareBecomeAdvocate;

@NonNull
public final TextView tvShareReferralForm;

/**
 * rootView and cvShareItemHide are the same CardView. bind passes the root for both.
 */
private ItemListShareLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvShareItemHide,
   @NonNull ImageView ivShareLogo, @NonNull TextView tvShareAffiliateCode,
   @NonNull TextView tvShareBecomeAdvocate, @NonNull TextView tvShareReferralForm) {
this.rootView = rootView;
this.cvShareItemHide = cvShareItemHide;
this.ivShareLogo = ivShareLogo;
this.tvShareAffiliateCode = tvShareAffiliateCode;
this.tvShareBecomeAdvocate = tvShareBecomeAdvocate;
this.tvShareReferralForm = tvShareReferralForm;
}

@NonNull
@Override
public CardView getRoot() {
return rootView;
}

/**
* Inflates {@link ItemListShareLayoutBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
* Inflates {@link ItemListShareLayoutBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
* @param parent The optional parent to be used for the inflated ViewBinding.
* @param attachToParent The optional boolean indicating whether the inflated
* ViewBinding should be attached to the parent.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
// Inflates without attaching, so the result is always the card itself. An attach, if asked for,
// happens below and needs a non-null parent.
View root = inflater.inflate(R.layout.item_list_share_layout, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
* Binds the {@link ItemListShareLayoutBinding} to an
* inflated XML resource using the result of
* {@link ViewBinding#getRoot()}.
*
* @param rootView The root view of the inflated XML resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListShareLayoutBinding bind(@NonNull View rootView) {
// Each lookup records its id so a missing view can be reported by name.
int id;
// A failed lookup breaks to the throw below, with id naming the first missing view.
missingId: {
// The root carries this id, but findChildViewById does not match the root itself, so the root is
// taken by cast. No id is recorded for it; a root that is not a CardView throws
// ClassCastException, not the missing-view error.
CardView cvShareItemHide = (CardView) rootView;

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

// Reached only when all four child lookups returned non-null.
return new ItemListShareLayoutBinding((CardView) rootView, cvShareItemHide, ivShareLogo,
    tvShareAffiliateCode, tvShareBecomeAdvocate, tvShareReferralForm);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

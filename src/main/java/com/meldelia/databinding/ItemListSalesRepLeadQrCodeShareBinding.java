/*
 * Connects the views of one inflated list-item layout, a ConstraintLayout root holding ten
 * required children, to typed final fields. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, adds the root to the parent only when asked, and
 * then hands the root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first id that was not
 * found. The root view is stored twice, as rootView and as llReferralDetails.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListSalesRepLeadQrCodeShareBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout clReferralSalesRepActions;

@NonNull
public final ConstraintLayout clReferralSalesRepDates;

@NonNull
public final ConstraintLayout clReferralSalesRepNames;

@NonNull
public final ImageView ivReferralSalesRepCall;

@NonNull
public final ImageView ivReferralSalesRepFavorite;

/**
 * Holds the same object as rootView, because bind takes it from the root by a cast rather than by
 * an id lookup.
 */
@NonNull
public final ConstraintLayout llReferralDetails;

@NonNull
public final TextView tvReferralSalesRepDateData;

@NonNull
public final TextView tvReferralSalesRepDateLabel;

@NonNull
public final TextView tvSalesRepMainName;

@NonNull
public final TextView tvSalesRepReferralName;

@NonNull
public final TextView tvSalesRepReferralPreName;

/**
 * Private, so bind is the only way to get an instance, and it calls this only after every lookup
 * has returned non-null.
 */
private ItemListSalesRepLeadQrCodeShareBinding(@NonNull ConstraintLayout rootView,
   @NonNull ConstraintLayout clReferralSalesRepActions,
   @NonNull ConstraintLayout clReferralSalesRepDates,
   @NonNull ConstraintLayout clReferralSalesRepNames, @NonNull ImageView ivReferralSalesRepCall,
   @NonNull ImageView ivReferralSalesRepFavorite, @NonNull ConstraintLayout llReferralDetails,
   @NonNull TextView tvReferralSalesRepDateData, @NonNull TextView tvReferralSalesRepDateLabel,
   @NonNull TextView tvSalesRepMainName, @NonNull TextView tvSalesRepReferralName,
   @NonNull TextView tvSalesRepReferralPreName) {
this.rootView = rootView;
this.clReferralSalesRepActions = clReferralSalesRepActions;
this.clReferralSalesRepDates = clReferralSalesRepDates;
this.clReferralSalesRepNames = clReferralSalesRepNames;
this.ivReferralSalesRepCall = ivReferralSalesRepCall;
this.ivReferralSalesRepFavorite = ivReferralSalesRepFavorite;
this.llReferralDetails = llReferralDetails;
this.tvReferralSalesRepDateData = tvReferralSalesRepDateData;
this.tvReferralSalesRepDateLabel = tvReferralSalesRepDateLabel;
this.tvSalesRepMainName = tvSalesRepMainName;
this.tvSalesRepReferralName = tvSalesRepReferralName;
this.tvSalesRepReferralPreName = tvSalesRepReferralPreName;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

/**
* Inflates {@link ItemListSalesRepLeadQrCodeShareBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListSalesRepLeadQrCodeShareBinding inflate(@NonNull LayoutInflater
    inflater) {
// A null parent with no attaching means the root's layout parameters are not generated for any
// container.
return inflate(inflater, null, false);
}

/**
* Inflates {@link ItemListSalesRepLeadQrCodeShareBinding} using a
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
public static ItemListSalesRepLeadQrCodeShareBinding inflate(
   @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
   boolean attachToParent) {
// The parent is passed even though attaching is always false here, so the root can get layout
// parameters suited to that parent; attaching is done separately below.
View root = inflater.inflate(R.layout.item_list_sales_rep_lead_qr_code_share, parent, false);
// When attachToParent is true, parent must not be null; with a null parent the addView call throws
// NullPointerException.
if (attachToParent) {
parent.addView(root);
}
// The binding is built the same way whether or not the root was attached.
return bind(root);
}

/**
* Binds the {@link ItemListSalesRepLeadQrCodeShareBinding} to an
* inflated XML resource using the result of
* {@link ViewBinding#getRoot()}.
*
* @param rootView The root view of the inflated XML resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListSalesRepLeadQrCodeShareBinding bind(@NonNull View rootView) {
// Each lookup records its id so a missing view can be reported by name.
int id;
// Any failed lookup breaks out of this labeled block to the throw below, with id still holding the
// id that failed; the return inside the block runs only when all ten lookups succeed.
missingId: {
id = R.id.cl_referral_sales_rep_actions;
ConstraintLayout clReferralSalesRepActions = ViewBindings.findChildViewById(rootView, id);
if (clReferralSalesRepActions == null) {
break missingId;
}

id = R.id.cl_referral_sales_rep_dates;
ConstraintLayout clReferralSalesRepDates = ViewBindings.findChildViewById(rootView, id);
if (clReferralSalesRepDates == null) {
break missingId;
}

id = R.id.cl_referral_sales_rep_names;
ConstraintLayout clReferralSalesRepNames = ViewBindings.findChildViewById(rootView, id);
if (clReferralSalesRepNames == null) {
break missingId;
}

id = R.id.iv_referral_sales_rep_call;
ImageView ivReferralSalesRepCall = ViewBindings.findChildViewById(rootView, id);
if (ivReferralSalesRepCall == null) {
break missingId;
}

id = R.id.iv_referral_sales_rep_favorite;
ImageView ivReferralSalesRepFavorite = ViewBindings.findChildViewById(rootView, id);
if (ivReferralSalesRepFavorite == null) {
break missingId;
}

// The cast does not change id, and it throws ClassCastException if the root is not a
// ConstraintLayout.
ConstraintLayout llReferralDetails = (ConstraintLayout) rootView;

id = R.id.tv_referral_sales_rep_date_data;
TextView tvReferralSalesRepDateData = ViewBindings.findChildViewById(rootView, id);
if (tvReferralSalesRepDateData == null) {
break missingId;
}

id = R.id.tv_referral_sales_rep_date_label;
TextView tvReferralSalesRepDateLabel = ViewBindings.findChildViewById(rootView, id);
if (tvReferralSalesRepDateLabel == null) {
break missingId;
}

id = R.id.tv_sales_rep_main_name;
TextView tvSalesRepMainName = ViewBindings.findChildViewById(rootView, id);
if (tvSalesRepMainName == null) {
break missingId;
}

id = R.id.tv_sales_rep_referral_name;
TextView tvSalesRepReferralName = ViewBindings.findChildViewById(rootView, id);
if (tvSalesRepReferralName == null) {
break missingId;
}

id = R.id.tv_sales_rep_referral_pre_name;
TextView tvSalesRepReferralPreName = ViewBindings.findChildViewById(rootView, id);
if (tvSalesRepReferralPreName == null) {
break missingId;
}

// The root is cast again for the rootView parameter, so the first and seventh arguments are the
// same view.
return new ItemListSalesRepLeadQrCodeShareBinding((ConstraintLayout) rootView,
        clReferralSalesRepActions, clReferralSalesRepDates, clReferralSalesRepNames,
        ivReferralSalesRepCall, ivReferralSalesRepFavorite, llReferralDetails,
        tvReferralSalesRepDateData, tvReferralSalesRepDateLabel, tvSalesRepMainName,
        tvSalesRepReferralName, tvSalesRepReferralPreName);
}
// getResourceName turns the numeric id into its resource name. For example, if the main-name text
// view is absent, the lookups before it succeed, id is still set to R.id.tv_sales_rep_main_name,
// and the exception message ends with that view's resource name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

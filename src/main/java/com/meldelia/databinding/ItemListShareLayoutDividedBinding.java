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
 * Binding for item_list_share_layout_divided. It uses the same iv_share_logo id as
 * ItemListShareLayoutBinding but has only one text view.
 */
public final class ItemListShareLayoutDividedBinding implements ViewBinding {
@NonNull
private final CardView rootView;

@NonNull
public final CardView cvShareItemHide;

@NonNull
public final ImageView ivShareLogo;

@NonNull
public final TextView tvShareMultiple;

/**
 * Only bind calls this. rootView and cvShareItemHide are the same CardView.
 */
private ItemListShareLayoutDividedBinding(@NonNull CardView rootView,
   @NonNull CardView cvShareItemHide, @NonNull ImageView ivShareLogo,
   @NonNull TextView tvShareMultiple) {
this.rootView = rootView;
this.cvShareItemHide = cvShareItemHide;
this.ivShareLogo = ivShareLogo;
this.tvShareMultiple = tvShareMultiple;
}

@NonNull
@Override
public CardView getRoot() {
return rootView;
}

/**
* Inflates {@link ItemListShareLayoutDividedBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListShareLayoutDividedBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
* Inflates {@link ItemListShareLayoutDividedBinding} using a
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
public static ItemListShareLayoutDividedBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
// Inflates detached so the card is returned. A requested attach below needs a non-null parent.
View root = inflater.inflate(R.layout.item_list_share_layout_divided, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
* Binds the {@link ItemListShareLayoutDividedBinding} to an
* inflated XML resource using the result of
* {@link ViewBinding#getRoot()}.
*
* @param rootView The root view of the inflated XML resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListShareLayoutDividedBinding bind(@NonNull View rootView) {
// Each lookup records its id so a missing view can be reported by name.
int id;
// Any missing child jumps to the throw below, with id still set to that child.
missingId: {
// Taken by cast because the root is this view and the child lookup never matches the root. A root
// that is not a CardView throws ClassCastException.
CardView cvShareItemHide = (CardView) rootView;

id = R.id.iv_share_logo;
ImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
if (ivShareLogo == null) {
break missingId;
}

id = R.id.tv_share_multiple;
TextView tvShareMultiple = ViewBindings.findChildViewById(rootView, id);
if (tvShareMultiple == null) {
break missingId;
}

// Reached only when both child lookups succeeded.
return new ItemListShareLayoutDividedBinding((CardView) rootView, cvShareItemHide, ivShareLogo,
    tvShareMultiple);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

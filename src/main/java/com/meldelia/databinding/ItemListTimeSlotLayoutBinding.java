package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for item_list_time_slot_layout: a ConstraintLayout root with one text view.
 */
public final class ItemListTimeSlotLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvTimeSlotItemName;

/**
 * Only bind calls this, after the text view lookup returned non-null.
 */
private ItemListTimeSlotLayoutBinding(@NonNull ConstraintLayout rootView,
   @NonNull TextView tvTimeSlotItemName) {
this.rootView = rootView;
this.tvTimeSlotItemName = tvTimeSlotItemName;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

/**
* Inflates {@link ItemListTimeSlotLayoutBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListTimeSlotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
* Inflates {@link ItemListTimeSlotLayoutBinding} using a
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
public static ItemListTimeSlotLayoutBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
// Inflates detached so the item root is returned. An attach below needs a non-null parent.
View root = inflater.inflate(R.layout.item_list_time_slot_layout, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
* Binds the {@link ItemListTimeSlotLayoutBinding} to an
* inflated XML resource using the result of
* {@link ViewBinding#getRoot()}.
*
* @param rootView The root view of the inflated XML resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListTimeSlotLayoutBinding bind(@NonNull View rootView) {
// With only one child there is no labeled block. The missing-view error is thrown directly if this
// view is absent.
int id = R.id.tv_time_slot_item_name;
TextView tvTimeSlotItemName = ViewBindings.findChildViewById(rootView, id);
if (tvTimeSlotItemName == null) {
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

// The root cast is not checked. A root that is not a ConstraintLayout throws ClassCastException.
return new ItemListTimeSlotLayoutBinding((ConstraintLayout) rootView, tvTimeSlotItemName);
}
}

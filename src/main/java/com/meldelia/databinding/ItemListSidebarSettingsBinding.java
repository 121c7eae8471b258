package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for item_list_sidebar_settings: a CardView root with three option text views.
 */
public final class ItemListSidebarSettingsBinding implements ViewBinding {
@NonNull
private final CardView rootView;

@NonNull
public final CardView cvSidebarSettings;

@NonNull
public final TextView tvSidebarLogoutOpt;

@NonNull
public final TextView tvSidebarSettingsOpt;

@NonNull
public final TextView tvSidebarSwitchOpt;

/**
 * Private. bind passes the root twice, as rootView and as cvSidebarSettings.
 */
private ItemListSidebarSettingsBinding(@NonNull CardView rootView,
   @NonNull CardView cvSidebarSettings, @NonNull TextView tvSidebarLogoutOpt,
   @NonNull TextView tvSidebarSettingsOpt, @NonNull TextView tvSidebarSwitchOpt) {
this.rootView = rootView;
this.cvSidebarSettings = cvSidebarSettings;
this.tvSidebarLogoutOpt = tvSidebarLogoutOpt;
this.tvSidebarSettingsOpt = tvSidebarSettingsOpt;
this.tvSidebarSwitchOpt = tvSidebarSwitchOpt;
}

@NonNull
@Override
public CardView getRoot() {
return rootView;
}

/**
* Inflates {@link ItemListSidebarSettingsBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListSidebarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
* Inflates {@link ItemListSidebarSettingsBinding} using a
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
public static ItemListSidebarSettingsBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
// Inflates detached so the card itself is returned. Attaching, when requested, is done below and
// throws a NullPointerException if parent is null.
View root = inflater.inflate(R.layout.item_list_sidebar_settings, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
* Binds the {@link ItemListSidebarSettingsBinding} to an
* inflated XML resource using the result of
* {@link ViewBinding#getRoot()}.
*
* @param rootView The root view of the inflated XML resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListSidebarSettingsBinding bind(@NonNull View rootView) {
// Each lookup records its id so a missing view can be reported by name.
int id;
// A failed lookup breaks to the throw below, with id holding the first missing option view.
missingId: {
// The root is this card, so it is cast rather than looked up; the child lookup does not match the
// root. A wrong root type throws ClassCastException without reporting an id.
CardView cvSidebarSettings = (CardView) rootView;

id = R.id.tv_sidebar_logout_opt;
TextView tvSidebarLogoutOpt = ViewBindings.findChildViewById(rootView, id);
if (tvSidebarLogoutOpt == null) {
break missingId;
}

id = R.id.tv_sidebar_settings_opt;
TextView tvSidebarSettingsOpt = ViewBindings.findChildViewById(rootView, id);
if (tvSidebarSettingsOpt == null) {
break missingId;
}

id = R.id.tv_sidebar_switch_opt;
TextView tvSidebarSwitchOpt = ViewBindings.findChildViewById(rootView, id);
if (tvSidebarSwitchOpt == null) {
break missingId;
}

// Reached only when all three option views were found.
return new ItemListSidebarSettingsBinding((CardView) rootView, cvSidebarSettings,
    tvSidebarLogoutOpt, tvSidebarSettingsOpt, tvSidebarSwitchOpt);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.meldelia.utils.MaskedImageView;

/**
 * Binding for item_list_sender_message_new_design. It holds seven child views of a
 * ConstraintLayout root.
 */
public final class ItemListSenderMessageNewDesignBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout clLeftView;

@NonNull
public final MaskedImageView ivDisplayMapImage;

@NonNull
public final ImageView ivUserProfileIcon;

@NonNull
public final ProgressBar pbImageLoadingProgress;

@NonNull
public final TextView tvChatMessage;

@NonNull
public final TextView tvChatUserName;

@NonNull
public final TextView tvMessageDateTime;

/**
 * Only bind calls this, and only after every lookup has returned non-null.
 */
private ItemListSenderMessageNewDesignBinding(@NonNull ConstraintLayout rootView,
   @NonNull ConstraintLayout clLeftView, @NonNull MaskedImageView ivDisplayMapImage,
   @NonNull ImageView ivUserProfileIcon, @NonNull ProgressBar pbImageLoadingProgress,
   @NonNull TextView tvChatMessage, @NonNull TextView tvChatUserName,
   @NonNull TextView tvMessageDateTime) {
this.rootView = rootView;
this.clLeftView = clLeftView;
this.ivDisplayMapImage = ivDisplayMapImage;
this.ivUserProfileIcon = ivUserProfileIcon;
this.pbImageLoadingProgress = pbImageLoadingProgress;
this.tvChatMessage = tvChatMessage;
this.tvChatUserName = tvChatUserName;
this.tvMessageDateTime = tvMessageDateTime;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

/**
* Inflates {@link ItemListSenderMessageNewDesignBinding} using a
* {@link LayoutInflater}.
*
* @param inflater  The LayoutInflater used to inflate the XML layout resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListSenderMessageNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
* Inflates {@link ItemListSenderMessageNewDesignBinding} using a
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
public static ItemListSenderMessageNewDesignBinding inflate(
   @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
   boolean attachToParent) {
// Attaching is done by hand below, so this call always returns the item root and never the parent.
// The parent only supplies layout params.
View root = inflater.inflate(R.layout.item_list_sender_message_new_design, parent, false);
// A null parent with attachToParent set to true fails here with a NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
* Binds the {@link ItemListSenderMessageNewDesignBinding} to an
* inflated XML resource using the result of
* {@link ViewBinding#getRoot()}.
*
* @param rootView The root view of the inflated XML resource.
*
* @return The contracted binding instance.
*/
@NonNull
public static ItemListSenderMessageNewDesignBinding bind(@NonNull View rootView) {
// Each lookup records its id so a missing view can be reported by name.
int id;
// A failed lookup breaks to the throw after this block. id then names the first missing view in
// lookup order.
missingId: {
id = R.id.cl_left_view;
ConstraintLayout clLeftView = ViewBindings.findChildViewById(rootView, id);
if (clLeftView == null) {
break missingId;
}

id = R.id.iv_display_map_image;
// The result is cast to the declared type on assignment. A view with this id that is not a
// MaskedImageView therefore throws ClassCastException instead of the missing-view error.
MaskedImageView ivDisplayMapImage = ViewBindings.findChildViewById(rootView, id);
if (ivDisplayMapImage == null) {
break missingId;
}

id = R.id.iv_user_profile_icon;
ImageView ivUserProfileIcon = ViewBindings.findChildViewById(rootView, id);
if (ivUserProfileIcon == null) {
break missingId;
}

id = R.id.pb_imageLoading_progress;
ProgressBar pbImageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
if (pbImageLoadingProgress == null) {
break missingId;
}

id = R.id.tv_chat_message;
TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
if (tvChatMessage == null) {
break missingId;
}

id = R.id.tv_chat_userName;
TextView tvChatUserName = ViewBindings.findChildViewById(rootView, id);
if (tvChatUserName == null) {
break missingId;
}

id = R.id.tv_message_date_time;
TextView tvMessageDateTime = ViewBindings.findChildViewById(rootView, id);
if (tvMessageDateTime == null) {
break missingId;
}

// The root cast is not checked the way the children are. It throws ClassCastException if the
// inflated root is not a ConstraintLayout.
return new ItemListSenderMessageNewDesignBinding((ConstraintLayout) rootView, clLeftView,
    ivDisplayMapImage, ivUserProfileIcon, pbImageLoadingProgress, tvChatMessage,
    tvChatUserName, tvMessageDateTime);
}
// The message uses the full resource name, for example one ending in id/tv_chat_message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

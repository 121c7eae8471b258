/*
 * Binds the right-side group chat message layout to typed views: an inner container, an image view
 * of type MaskedImageView, a loading progress bar and three text views for message, user name and
 * time. inflate builds the tree from the layout resource and passes its root to bind. bind checks
 * all six children in order and calls the private constructor only once every one is found. If any
 * child is missing, bind throws a NullPointerException naming the first one it could not find.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.meldelia.utils.MaskedImageView;

public final class ItemRightGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRightView;

  @NonNull
  public final MaskedImageView ivDisplayMapImage;

  @NonNull
  public final ProgressBar pbImageLoadingProgress;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatUserName;

  @NonNull
  public final TextView tvMessageDateTime;

  private ItemRightGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRightView, @NonNull MaskedImageView ivDisplayMapImage,
      @NonNull ProgressBar pbImageLoadingProgress, @NonNull TextView tvChatMessage,
      @NonNull TextView tvChatUserName, @NonNull TextView tvMessageDateTime) {
    this.rootView = rootView;
    this.clRightView = clRightView;
    this.ivDisplayMapImage = ivDisplayMapImage;
    this.pbImageLoadingProgress = pbImageLoadingProgress;
    this.tvChatMessage = tvChatMessage;
    this.tvChatUserName = tvChatUserName;
    this.tvMessageDateTime = tvMessageDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root built without a parent's layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the message root rather than the
    // parent; the manual addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_right_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightGroupChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The inner container is a child found by id, unlike the root; both are ConstraintLayouts
      // but they are different objects.
      id = R.id.cl_right_view;
      ConstraintLayout clRightView = ViewBindings.findChildViewById(rootView, id);
      if (clRightView == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_display_map_image;
      // findChildViewById is generic, so the view found under this id must really be a
      // MaskedImageView, or this assignment throws ClassCastException rather than the missing-id
      // error.
      MaskedImageView ivDisplayMapImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayMapImage == null) {
        break missingId;
      }

      // Each id is stored before its search, so a break leaves id on the first missing child; for
      // example a layout without the progress bar is reported as pb_imageLoading_progress, and the
      // three text view lookups are skipped.
      id = com.TheBathAuthority.thebathauthority.R.id.pb_imageLoading_progress;
      ProgressBar pbImageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbImageLoadingProgress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_chat_userName;
      TextView tvChatUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUserName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_message_date_time;
      TextView tvMessageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDateTime == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemRightGroupChatBinding((ConstraintLayout) rootView, clRightView,
          ivDisplayMapImage, pbImageLoadingProgress, tvChatMessage, tvChatUserName,
          tvMessageDateTime);
    }
    // getResourceName turns the failing id into package:type/entry form for the message, for
    // example a name ending in id/tv_message_date_time when only the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

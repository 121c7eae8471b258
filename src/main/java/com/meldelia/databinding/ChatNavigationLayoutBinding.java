/*
 * Holds direct references to the views of the chat navigation layout, so callers look each view up
 * only once. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which checks every required child and
 * hands them all to the private constructor. The root ConstraintLayout is returned by getRoot and
 * is also exposed as clChatNavigationMain, so both refer to the same object.
 */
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

public final class ChatNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatNavigationMain;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ProgressBar pbChatRoomIconProgressBar;

  @NonNull
  public final TextView tvChatRoomTypingUsername;

  @NonNull
  public final TextView tvChatRoomUsername;

  private ChatNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatNavigationMain, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivBackPress, @NonNull ProgressBar pbChatRoomIconProgressBar,
      @NonNull TextView tvChatRoomTypingUsername, @NonNull TextView tvChatRoomUsername) {
    this.rootView = rootView;
    this.clChatNavigationMain = clChatNavigationMain;
    this.ivAppIcon = ivAppIcon;
    this.ivBackPress = ivBackPress;
    this.pbChatRoomIconProgressBar = pbChatRoomIconProgressBar;
    this.tvChatRoomTypingUsername = tvChatRoomTypingUsername;
    this.tvChatRoomUsername = tvChatRoomUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. The parent is still passed so its layout params apply, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.chat_navigation_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view that was not
    // found, so the code after the block can report that exact ID.
    missingId: {
      // The root doubles as the main container. A root of any other type makes this cast throw
      // ClassCastException before any lookup runs.
      ConstraintLayout clChatNavigationMain = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.iv_app_icon;
      // Searches the root's children, not the root itself, and returns null when no child has this
      // ID.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_back_press;
      ImageView ivBackPress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.pb_chat_room_icon_progress_bar;
      ProgressBar pbChatRoomIconProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbChatRoomIconProgressBar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_chat_room_typing_username;
      TextView tvChatRoomTypingUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomTypingUsername == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_chat_room_username;
      TextView tvChatRoomUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRoomUsername == null) {
        break missingId;
      }

      return new ChatNavigationLayoutBinding((ConstraintLayout) rootView, clChatNavigationMain,
          ivAppIcon, ivBackPress, pbChatRoomIconProgressBar, tvChatRoomTypingUsername,
          tvChatRoomUsername);
    }
    // getResourceName gives the full package:type/name form of the ID. The message therefore names
    // the first view, in the lookup order above, that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat room screen's view tree to typed fields: the message input, send and attachment
 * controls, the message list, a typing indicator and an included navigation bar. Both inflate
 * methods end in bind, which treats the root ConstraintLayout itself as the main container. It
 * then looks up ten required children in a fixed order and wraps the navigation include in its own
 * binding. A missing child stops the lookups and raises a NullPointerException naming the first
 * absent ID.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Only bind creates instances, so a caller never sees a partly filled binding.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root view to both fields.
   */
  @NonNull
  public final ConstraintLayout clChatRoomMain;

  @NonNull
  public final ConstraintLayout clMessageAttachment;

  @NonNull
  public final EditText edSendMessage;

  /**
   * Binding for the included navigation layout; the include's children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final NavigationLayoutBinding ilChatRoomNavigation;

  @NonNull
  public final ImageView ivChatRoomImage;

  @NonNull
  public final ImageView ivMultiAction;

  @NonNull
  public final ImageView ivSendAttachment;

  @NonNull
  public final ImageView ivSendLocation;

  /**
   * Typed as TextView; bind assigns the found view to this type, so a view of an unrelated type
   * under this ID would fail with ClassCastException.
   */
  @NonNull
  public final TextView ivSendMessage;

  @NonNull
  public final RecyclerView rvUserChatMessage;

  @NonNull
  public final TextView tvUserTypingMessage;

  private ActivityChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatRoomMain,
      @NonNull ConstraintLayout clMessageAttachment, @NonNull EditText edSendMessage,
      @NonNull NavigationLayoutBinding ilChatRoomNavigation,
      @NonNull ImageView ivChatRoomImage, @NonNull ImageView ivMultiAction,
      @NonNull ImageView ivSendAttachment, @NonNull ImageView ivSendLocation,
      @NonNull TextView ivSendMessage, @NonNull RecyclerView rvUserChatMessage,
      @NonNull TextView tvUserTypingMessage) {
    this.rootView = rootView;
    this.clChatRoomMain = clChatRoomMain;
    this.clMessageAttachment = clMessageAttachment;
    this.edSendMessage = edSendMessage;
    this.ilChatRoomNavigation = ilChatRoomNavigation;
    this.ivChatRoomImage = ivChatRoomImage;
    this.ivMultiAction = ivMultiAction;
    this.ivSendAttachment = ivSendAttachment;
    this.ivSendLocation = ivSendLocation;
    this.ivSendMessage = ivSendMessage;
    this.rvUserChatMessage = rvUserChatMessage;
    this.tvUserTypingMessage = tvUserTypingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters for the root. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // The root doubles as the main container, so it is cast here rather than searched for, because
    // findChildViewById does not match the root itself. A root that is not a ConstraintLayout
    // throws ClassCastException before any lookup runs.
    ConstraintLayout clChatRoomMain = (ConstraintLayout) rootView;

    int id;
    // A break skips the return and falls to the exception, with id still holding the failed
    // lookup. Because the order is fixed, a layout missing both ed_send_message and
    // rv_user_chat_message reports ed_send_message.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.cl_message_attachment;
      ConstraintLayout clMessageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (clMessageAttachment == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_send_message;
      EditText edSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (edSendMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_chat_room_navigation;
      View ilChatRoomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ilChatRoomNavigation == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root view has been found.
      NavigationLayoutBinding binding_ilChatRoomNavigation = NavigationLayoutBinding.bind(ilChatRoomNavigation);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_chat_room_image;
      ImageView ivChatRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomImage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_multiAction;
      ImageView ivMultiAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiAction == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_sendAttachment;
      ImageView ivSendAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAttachment == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_sendLocation;
      ImageView ivSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSendLocation == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_sendMessage;
      TextView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_user_chat_message;
      RecyclerView rvUserChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvUserChatMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_user_typing_message;
      TextView tvUserTypingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypingMessage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and clChatRoomMain return the same
      // view.
      return new ActivityChatRoomBinding((ConstraintLayout) rootView, clChatRoomMain,
          clMessageAttachment, edSendMessage, binding_ilChatRoomNavigation, ivChatRoomImage,
          ivMultiAction, ivSendAttachment, ivSendLocation, ivSendMessage, rvUserChatMessage,
          tvUserTypingMessage);
    }
    // getResourceName gives the package:type/entry form of the ID for the message; an ID unknown
    // to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

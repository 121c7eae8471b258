/*
 * Holds typed references to the views of the left-side profile header, whose root is a
 * LinearLayout. The inflate methods inflate R.layout.left_side_profile_header and pass the root to
 * bind. bind looks up each required child by id, throws for the first one missing, and otherwise
 * builds an instance whose final fields are all non-null.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class LeftSideProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivChangeAccountIcon;

  /**
   * Same object as rootView: bind takes the root itself for this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout layProfile;

  @NonNull
  public final LinearLayout llChangeAccount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvProfileUseremail;

  @NonNull
  public final TextView tvProfileUsername;

  @NonNull
  public final TextView txtCity;

  /**
   * Private and filled only by bind; several parameters share ImageView, LinearLayout or TextView,
   * so the argument order in bind must match this list.
   */
  private LeftSideProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProfile,
      @NonNull ImageView ivChangeAccountIcon, @NonNull LinearLayout layProfile,
      @NonNull LinearLayout llChangeAccount, @NonNull ProgressBar progressBar,
      @NonNull TextView tvChangeAccount, @NonNull TextView tvProfileUseremail,
      @NonNull TextView tvProfileUsername, @NonNull TextView txtCity) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.ivChangeAccountIcon = ivChangeAccountIcon;
    this.layProfile = layProfile;
    this.llChangeAccount = llChangeAccount;
    this.progressBar = progressBar;
    this.tvChangeAccount = tvChangeAccount;
    this.tvProfileUseremail = tvProfileUseremail;
    this.tvProfileUsername = tvProfileUsername;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSideProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSideProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root rather than parent; layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.left_side_profile_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is attached before bind,
      // so it stays in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSideProfileHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the throw below with id set to the missing view's id; for
    // example, with no progressBar in the tree, id is R.id.progressBar and its name goes into the
    // message.
    missingId: {
      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_change_account_icon;
      ImageView ivChangeAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAccountIcon == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout fails here with
      // ClassCastException, but only after both image lookups succeed.
      LinearLayout layProfile = (LinearLayout) rootView;

      id = R.id.ll_change_account;
      LinearLayout llChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_change_account;
      TextView tvChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_profile_useremail;
      TextView tvProfileUseremail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUseremail == null) {
        break missingId;
      }

      id = R.id.tv_profile_username;
      TextView tvProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUsername == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      return new LeftSideProfileHeaderBinding((LinearLayout) rootView, imgProfile,
          ivChangeAccountIcon, layProfile, llChangeAccount, progressBar, tvChangeAccount,
          tvProfileUseremail, tvProfileUsername, txtCity);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

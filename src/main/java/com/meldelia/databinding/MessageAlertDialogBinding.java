/*
 * Inflates or wraps the message alert dialog layout and exposes its ConstraintLayout root, an
 * inner ConstraintLayout and three TextViews. inflate hands the inflated root to bind. bind casts
 * the root first, checks four children by id in order, and throws naming the first one missing.
 * The clDialogContainer field is the root itself, not a separate child.
 */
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

public final class MessageAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final ConstraintLayout clDialogVe;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final TextView tvMessageAlertNo;

  @NonNull
  public final TextView tvMessageAlertYes;

  private MessageAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContainer, @NonNull ConstraintLayout clDialogVe,
      @NonNull TextView tvMessageAlert, @NonNull TextView tvMessageAlertNo,
      @NonNull TextView tvMessageAlertYes) {
    this.rootView = rootView;
    this.clDialogContainer = clDialogContainer;
    this.clDialogVe = clDialogVe;
    this.tvMessageAlert = tvMessageAlert;
    this.tvMessageAlertNo = tvMessageAlertNo;
    this.tvMessageAlertYes = tvMessageAlertYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, which is then not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; attaching is done below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAlertDialogBinding bind(@NonNull View rootView) {
    // Because the cast happens before any lookup, a root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists.
    ConstraintLayout rootView2 = (ConstraintLayout) rootView;

    int id;
    // Only four ids are checked here; the container field needs no lookup since it is the root
    // itself.
    missingId: {
      id = R.id.cl_dialog_ve;
      // A view with this id of another class fails the implicit cast at this assignment with
      // ClassCastException.
      ConstraintLayout clDialogVe = ViewBindings.findChildViewById(rootView, id);
      if (clDialogVe == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_message_alert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_message_alert_no;
      TextView tvMessageAlertNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlertNo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_message_alert_yes;
      TextView tvMessageAlertYes = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlertYes == null) {
        break missingId;
      }

      // rootView2 and this fresh cast are one object, so getRoot and clDialogContainer return the
      // same view.
      return new MessageAlertDialogBinding((ConstraintLayout) rootView, rootView2, clDialogVe,
          tvMessageAlert, tvMessageAlertNo, tvMessageAlertYes);
    }
    // id still holds the value from the failed lookup. For example, if only tv_message_alert_no is
    // absent, the message names it and the yes view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

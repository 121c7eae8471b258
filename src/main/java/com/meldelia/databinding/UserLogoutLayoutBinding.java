/*
 * Binds a confirmation dialog layout with a message TextView and two answer TextViews inside
 * nested ConstraintLayouts. inflate creates the tree and hands its root to bind, which finds three
 * TextViews and one inner container by id. The outer container is the root itself, so
 * clDialogContainer and getRoot() are the same object. Callers either inflate a new tree or bind
 * one that already exists, and in both cases every listed child must be present.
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

public final class UserLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final ConstraintLayout clDialogVe;

  @NonNull
  public final TextView tvLogoutMessage;

  @NonNull
  public final TextView tvUserLogoutNo;

  @NonNull
  public final TextView tvUserLogoutYes;

  private UserLogoutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContainer, @NonNull ConstraintLayout clDialogVe,
      @NonNull TextView tvLogoutMessage, @NonNull TextView tvUserLogoutNo,
      @NonNull TextView tvUserLogoutYes) {
    this.rootView = rootView;
    this.clDialogContainer = clDialogContainer;
    this.clDialogVe = clDialogVe;
    this.tvLogoutMessage = tvLogoutMessage;
    this.tvUserLogoutNo = tvUserLogoutNo;
    this.tvUserLogoutYes = tvUserLogoutYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the dialog root, not parent, is what bind receives;
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.user_logout_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLogoutLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Taken by a cast rather than a lookup, so it cannot be reported missing; a root of any
      // other class throws ClassCastException before any child is searched.
      ConstraintLayout clDialogContainer = (ConstraintLayout) rootView;

      // Lookups go cl_dialog_ve, tv_logout_message, tv_user_logout_no, tv_user_logout_yes, and the
      // first null in that order is the one reported.
      id = R.id.cl_dialog_ve;
      ConstraintLayout clDialogVe = ViewBindings.findChildViewById(rootView, id);
      if (clDialogVe == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_logout_message;
      TextView tvLogoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_user_logout_no;
      TextView tvUserLogoutNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogoutNo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_user_logout_yes;
      TextView tvUserLogoutYes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogoutYes == null) {
        break missingId;
      }

      // The three TextViews share a type, so swapping tvUserLogoutNo and tvUserLogoutYes here
      // would compile yet attach each field to the other view.
      return new UserLogoutLayoutBinding((ConstraintLayout) rootView, clDialogContainer, clDialogVe,
          tvLogoutMessage, tvUserLogoutNo, tvUserLogoutYes);
    }
    // The message names the resource whose id was assigned just before the failed lookup, for
    // example tv_user_logout_no when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

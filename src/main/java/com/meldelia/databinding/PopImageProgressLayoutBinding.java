/*
 * Binds a popup layout that shows a ProgressBar and a count TextView inside a ConstraintLayout.
 * inflate creates the tree and delegates to bind, which resolves each child by id and builds the
 * holder. The root is exposed twice, through getRoot() and through clDialogContainer, and both
 * refer to the same view object.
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

public final class PopImageProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final ConstraintLayout clDialogVe;

  @NonNull
  public final ProgressBar pbImageUpload;

  @NonNull
  public final TextView tvShowProgressCount;

  private PopImageProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContainer, @NonNull ConstraintLayout clDialogVe,
      @NonNull ProgressBar pbImageUpload, @NonNull TextView tvShowProgressCount) {
    this.rootView = rootView;
    this.clDialogContainer = clDialogContainer;
    this.clDialogVe = clDialogVe;
    this.pbImageUpload = pbImageUpload;
    this.tvShowProgressCount = tvShowProgressCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImageProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImageProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root comes back instead of parent, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.pop_image_progress_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImageProgressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The container is the root itself, taken by a cast rather than a lookup, so it can never be
      // reported missing; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clDialogContainer = (ConstraintLayout) rootView;

      // The lookup order decides which id is named when several are missing: cl_dialog_ve first,
      // then pb_image_upload, then tv_show_progress_count.
      id = R.id.cl_dialog_ve;
      ConstraintLayout clDialogVe = ViewBindings.findChildViewById(rootView, id);
      if (clDialogVe == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.pb_image_upload;
      ProgressBar pbImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbImageUpload == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_show_progress_count;
      TextView tvShowProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProgressCount == null) {
        break missingId;
      }

      return new PopImageProgressLayoutBinding((ConstraintLayout) rootView, clDialogContainer,
          clDialogVe, pbImageUpload, tvShowProgressCount);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

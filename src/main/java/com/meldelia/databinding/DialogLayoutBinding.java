/*
 * Gives direct access to the dialog layout's container, image, progress bar and message text.
 * inflate builds the view tree and passes its root to bind. bind fails fast with a
 * NullPointerException naming the first required child it cannot find. The root ConstraintLayout
 * serves both as getRoot and as clDialogContainer.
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

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContainer, @NonNull ImageView img,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.clDialogContainer = clDialogContainer;
    this.img = img;
    this.progressBar = progressBar;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value. The optional attach is done
    // separately so bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container itself, so it must be a ConstraintLayout or this cast throws.
      ConstraintLayout clDialogContainer = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.img;
      // Lookups run in order: img, then progressBar, then the message text. The first one that
      // returns null stops the sequence.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_dialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      return new DialogLayoutBinding((ConstraintLayout) rootView, clDialogContainer, img,
          progressBar, tvDialogMessage);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

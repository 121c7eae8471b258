/*
 * Binds the empty-state layout, whose RelativeLayout root holds two images and an error message
 * text. Besides being inflated on its own, bind is also called by the other bindings on included
 * copies of this layout. Its checks therefore run whenever those outer bindings are built.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgEmptyViewMain;

  @NonNull
  public final ImageView ivShowErrorImage;

  @NonNull
  public final TextView tvErrorMessage;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull ImageView imgEmptyViewMain, @NonNull ImageView ivShowErrorImage,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgEmptyViewMain = imgEmptyViewMain;
    this.ivShowErrorImage = ivShowErrorImage;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyView and rootView are the same RelativeLayout. A root of another type fails this cast
      // before any child is checked.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      id = R.id.img_emptyView_main;
      // Each lookup searches below the root and returns null if the ID is absent.
      ImageView imgEmptyViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_show_error_image;
      ImageView ivShowErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowErrorImage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new EmptyViewBinding((RelativeLayout) rootView, emptyView, imgEmptyViewMain,
          ivShowErrorImage, tvErrorMessage);
    }
    // When this bind is reached through an outer binding, a missing child here reports this inner
    // ID, not the ID of the included view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

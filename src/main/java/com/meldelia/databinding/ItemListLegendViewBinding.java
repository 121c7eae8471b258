/*
 * Keeps typed references to the two children of the legend item layout, a colour image and a
 * title, so callers do not repeat id lookups. Both inflate overloads build the view tree and pass
 * it to bind, which finds each child by id and either returns a binding or throws. getRoot gives
 * back the top view so it can be placed in a container.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListLegendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLegendColor;

  @NonNull
  public final TextView tvLegendTitle;

  private ItemListLegendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLegendColor, @NonNull TextView tvLegendTitle) {
    this.rootView = rootView;
    this.ivLegendColor = ivLegendColor;
    this.tvLegendTitle = tvLegendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLegendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_legend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLegendViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup first overwrites id, so when a child is absent the error names exactly that
      // child.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_legend_color;
      ImageView ivLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendColor == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_legend_title;
      TextView tvLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle == null) {
        break missingId;
      }

      // Reached only when both children exist, and the cast fails with a ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemListLegendViewBinding((ConstraintLayout) rootView, ivLegendColor,
          tvLegendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the project details item layout, a LinearLayout root with a project name text view and a
 * stage label text view, to typed final fields. Inflation and binding are split: inflate builds
 * the tree and bind performs the id lookups. bind returns a binding only when both children exist,
 * and otherwise throws with the missing id's resource name.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectStageLabel;

  private ItemListProjectDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectStageLabel) {
    this.rootView = rootView;
    this.tvProjectName = tvProjectName;
    this.tvProjectStageLabel = tvProjectStageLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView, so layout params still come
    // from the parent even when the root is not attached.
    View root = inflater.inflate(R.layout.item_list_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProjectDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run name first, then stage label, so the first absent one in that order is the one
      // reported.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_project_stage_label;
      TextView tvProjectStageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectStageLabel == null) {
        break missingId;
      }

      // Built only after both lookups succeed, and the root must be a LinearLayout for the cast to
      // pass.
      return new ItemListProjectDetailsBinding((LinearLayout) rootView, tvProjectName,
          tvProjectStageLabel);
    }
    // Converts the saved numeric id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the project stage item layout, a LinearLayout root holding a frame wrapper, two images, a
 * plain view, a linear wrapper and two text views. Both inflate overloads create the tree and call
 * bind. bind resolves seven children by id in declaration order and stops at the first one
 * missing, throwing a NullPointerException whose message gives that child's resource name. A
 * successful binding holds only final references to one root and its children.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListProjectStagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStageTitleWrapper;

  @NonNull
  public final ImageView ivStageStatus;

  @NonNull
  public final ImageView ivUnionProject;

  /**
   * Typed only as View, so callers get no image-specific methods even though the name begins like
   * the image fields.
   */
  @NonNull
  public final View ivVerticalLineBg;

  @NonNull
  public final LinearLayout llStageTitleWrapper;

  @NonNull
  public final TextView tvStageStep;

  @NonNull
  public final TextView tvStageTitle;

  private ItemListProjectStagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStageTitleWrapper, @NonNull ImageView ivStageStatus,
      @NonNull ImageView ivUnionProject, @NonNull View ivVerticalLineBg,
      @NonNull LinearLayout llStageTitleWrapper, @NonNull TextView tvStageStep,
      @NonNull TextView tvStageTitle) {
    this.rootView = rootView;
    this.flStageTitleWrapper = flStageTitleWrapper;
    this.ivStageStatus = ivStageStatus;
    this.ivUnionProject = ivUnionProject;
    this.ivVerticalLineBg = ivVerticalLineBg;
    this.llStageTitleWrapper = llStageTitleWrapper;
    this.tvStageStep = tvStageStep;
    this.tvStageTitle = tvStageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProjectStagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProjectStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root for that parent, while the
    // addView below controls attachment; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_project_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProjectStagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // This first id comes from the layout's own R class, while the six after it come from
      // another package's R class.
      id = R.id.fl_stage_title_wrapper;
      FrameLayout flStageTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flStageTitleWrapper == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so a break leaves id pointing at the child that
      // was not found.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_stage_status;
      ImageView ivStageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStageStatus == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_union_project;
      ImageView ivUnionProject = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionProject == null) {
        break missingId;
      }

      // Found as a generic View, so any view type with this id satisfies the lookup.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_vertical_line_bg;
      View ivVerticalLineBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLineBg == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_stage_title_wrapper;
      LinearLayout llStageTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llStageTitleWrapper == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_stage_step;
      TextView tvStageStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStageStep == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_stage_title;
      TextView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails if the layout's top view is
      // not a LinearLayout.
      return new ItemListProjectStagesBinding((LinearLayout) rootView, flStageTitleWrapper,
          ivStageStatus, ivUnionProject, ivVerticalLineBg, llStageTitleWrapper, tvStageStep,
          tvStageTitle);
    }
    // The name lookup runs only on failure, turning the stored id into text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

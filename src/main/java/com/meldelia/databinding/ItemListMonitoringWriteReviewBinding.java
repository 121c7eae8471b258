/*
 * Binds a row layout holding a container, an icon, a progress bar, a title and a divider to typed
 * final fields. The inflate overloads create the tree and call bind. bind resolves the five
 * children by id in declaration order and stops at the first absent one, throwing with that id's
 * resource name. Each binding stays tied to the single root it was built from, because every
 * reference is final and set once in the private constructor.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListMonitoringWriteReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cvImageProgress;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final ProgressBar pbPreIconLoader;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final View viewDivider;

  private ItemListMonitoringWriteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cvImageProgress, @NonNull ImageView ivLinkIcon,
      @NonNull ProgressBar pbPreIconLoader, @NonNull TextView tvLinkTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvImageProgress = cvImageProgress;
    this.ivLinkIcon = ivLinkIcon;
    this.pbPreIconLoader = pbPreIconLoader;
    this.tvLinkTitle = tvLinkTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMonitoringWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMonitoringWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent,
    // and the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_list_monitoring_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMonitoringWriteReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, a layout lacking the
      // progress bar passes the first two checks, fails on the third, and the message names the
      // progress bar's id.
      id = R.id.cv_image_progress;
      RelativeLayout cvImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProgress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_link_icon;
      ImageView ivLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.pb_pre_icon_loader;
      ProgressBar pbPreIconLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbPreIconLoader == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // This id comes from the same R class as the layout, unlike the three lookups before it.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ItemListMonitoringWriteReviewBinding((ConstraintLayout) rootView, cvImageProgress,
          ivLinkIcon, pbPreIconLoader, tvLinkTitle, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

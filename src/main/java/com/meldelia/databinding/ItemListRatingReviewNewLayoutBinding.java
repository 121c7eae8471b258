/*
 * Binds a link row layout with an icon, a progress bar and a title under a ConstraintLayout root.
 * It has the same children as the monitoring review row except for the container and divider.
 * inflate builds the tree and hands it to bind, which looks up the three children in order and
 * throws a NullPointerException naming the first one absent. getRoot returns the root for
 * placement in a list or parent.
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

public final class ItemListRatingReviewNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final ProgressBar pbPreIconLoader;

  @NonNull
  public final TextView tvLinkTitle;

  private ItemListRatingReviewNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLinkIcon, @NonNull ProgressBar pbPreIconLoader,
      @NonNull TextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivLinkIcon = ivLinkIcon;
    this.pbPreIconLoader = pbPreIconLoader;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRatingReviewNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRatingReviewNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_list_rating_review_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRatingReviewNewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Checked in the order icon, progress bar, title, so a layout missing only the title passes
      // two checks and the error names the title's id.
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

      // Created only once all three children are found, and the cast requires a ConstraintLayout
      // root.
      return new ItemListRatingReviewNewLayoutBinding((ConstraintLayout) rootView, ivLinkIcon,
          pbPreIconLoader, tvLinkTitle);
    }
    // id still holds the failed lookup's value here, and getResourceName renders it as a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

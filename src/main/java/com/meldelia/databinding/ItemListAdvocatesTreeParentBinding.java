/*
 * Binds a parent row of the advocates tree: a background ConstraintLayout, a right image, and
 * three text views for the name, a left icon and a referrals count. inflate creates the parent
 * layout and hands its root to bind. bind casts the root to the background field and then finds
 * the four children by id in a fixed order. It throws on the first missing id with its resource
 * name, so a returned binding never holds null fields.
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

public final class ItemListAdvocatesTreeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdvocatesTreeBackground;

  @NonNull
  public final ImageView ivAdvocateTreeParentRightIcon;

  @NonNull
  public final TextView tvAdvocateParentName;

  /**
   * Declared as a TextView, so the lookup succeeds only if the layout child with this id is a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView tvAdvocateTreeParentLeftIcon;

  @NonNull
  public final TextView tvAdvocateTreeReferralsCount;

  private ItemListAdvocatesTreeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvocatesTreeBackground,
      @NonNull ImageView ivAdvocateTreeParentRightIcon, @NonNull TextView tvAdvocateParentName,
      @NonNull TextView tvAdvocateTreeParentLeftIcon,
      @NonNull TextView tvAdvocateTreeReferralsCount) {
    this.rootView = rootView;
    this.clAdvocatesTreeBackground = clAdvocatesTreeBackground;
    this.ivAdvocateTreeParentRightIcon = ivAdvocateTreeParentRightIcon;
    this.tvAdvocateParentName = tvAdvocateParentName;
    this.tvAdvocateTreeParentLeftIcon = tvAdvocateTreeParentLeftIcon;
    this.tvAdvocateTreeReferralsCount = tvAdvocateTreeReferralsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdvocatesTreeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdvocatesTreeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this row rather than the parent.
    // The row is added to parent by hand when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_list_advocates_tree_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdvocatesTreeParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to the background field before any lookup. A non-ConstraintLayout root
      // fails here with ClassCastException, not with the missing-view exception.
      ConstraintLayout clAdvocatesTreeBackground = (ConstraintLayout) rootView;

      // A null result from any of the four lookups breaks out of this block with id left at the
      // failing id.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_advocate_tree_parent_right_icon;
      ImageView ivAdvocateTreeParentRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocateTreeParentRightIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_parent_name;
      TextView tvAdvocateParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateParentName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_tree_parent_left_icon;
      TextView tvAdvocateTreeParentLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateTreeParentLeftIcon == null) {
        break missingId;
      }

      // Checked last, so a missing count view is reported only when the other three children
      // exist.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_tree_referrals_count;
      TextView tvAdvocateTreeReferralsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateTreeReferralsCount == null) {
        break missingId;
      }

      return new ItemListAdvocatesTreeParentBinding((ConstraintLayout) rootView,
          clAdvocatesTreeBackground, ivAdvocateTreeParentRightIcon, tvAdvocateParentName,
          tvAdvocateTreeParentLeftIcon, tvAdvocateTreeReferralsCount);
    }
    // Converts the failing id into its resource name, for example tv_advocate_parent_name when the
    // right icon was found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

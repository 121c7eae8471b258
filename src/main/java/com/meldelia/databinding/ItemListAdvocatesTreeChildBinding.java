/*
 * Binds a child row of the advocates tree: a background ConstraintLayout, a left image and two
 * text views for a name and a type. inflate inflates the child layout and then calls bind, which
 * can also be used on a view inflated elsewhere. bind takes the root as the background by cast and
 * then looks up the three children in order. It throws with the resource name of the first one
 * missing, so every field of a returned binding is non-null.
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

public final class ItemListAdvocatesTreeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdvocatesTreeBackground;

  @NonNull
  public final ImageView ivTreeViewReferralLeft;

  @NonNull
  public final TextView tvAdvocateReferralName;

  @NonNull
  public final TextView tvAdvocateReferralType;

  private ItemListAdvocatesTreeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvocatesTreeBackground,
      @NonNull ImageView ivTreeViewReferralLeft, @NonNull TextView tvAdvocateReferralName,
      @NonNull TextView tvAdvocateReferralType) {
    this.rootView = rootView;
    this.clAdvocatesTreeBackground = clAdvocatesTreeBackground;
    this.ivTreeViewReferralLeft = ivTreeViewReferralLeft;
    this.tvAdvocateReferralName = tvAdvocateReferralName;
    this.tvAdvocateReferralType = tvAdvocateReferralType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdvocatesTreeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdvocatesTreeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_advocates_tree_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdvocatesTreeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background is the root itself, so clAdvocatesTreeBackground and getRoot refer to the
      // same view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clAdvocatesTreeBackground = (ConstraintLayout) rootView;

      // On a null result, break leaves this labelled block with id still set, and the lines after
      // the block report it.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_tree_view_referral_left;
      ImageView ivTreeViewReferralLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTreeViewReferralLeft == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_referral_name;
      TextView tvAdvocateReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateReferralName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_referral_type;
      TextView tvAdvocateReferralType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateReferralType == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new ItemListAdvocatesTreeChildBinding((ConstraintLayout) rootView,
          clAdvocatesTreeBackground, ivTreeViewReferralLeft, tvAdvocateReferralName,
          tvAdvocateReferralType);
    }
    // For example, if only tv_advocate_referral_type is absent, id holds it here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

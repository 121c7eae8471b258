/*
 * Gives typed access to the item_list_company_switcher row: a ConstraintLayout root holding a
 * LinearLayout, a CardView, an ImageView and a TextView. inflate creates the row and hands it to
 * bind. bind looks up all four children by ID and builds the instance only when every one is
 * found. The root is kept as getRoot's result and is not listed among the child fields.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListCompanySwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCompany;

  @NonNull
  public final CardView cvCompanyItem;

  @NonNull
  public final ImageView ivCompanyItem;

  @NonNull
  public final TextView tvCompanyItem;

  private ItemListCompanySwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCompany, @NonNull CardView cvCompanyItem,
      @NonNull ImageView ivCompanyItem, @NonNull TextView tvCompanyItem) {
    this.rootView = rootView;
    this.clCompany = clCompany;
    this.cvCompanyItem = cvCompanyItem;
    this.ivCompanyItem = ivCompanyItem;
    this.tvCompanyItem = tvCompanyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompanySwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompanySwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the row rather than the parent; the
    // row is added by hand below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_list_company_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompanySwitcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each child is searched under rootView. id records the current lookup so that a break
      // reports exactly which view was missing, for example cl_company if the first search fails.
      id = R.id.cl_company;
      LinearLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cv_company_item;
      CardView cvCompanyItem = ViewBindings.findChildViewById(rootView, id);
      if (cvCompanyItem == null) {
        break missingId;
      }

      id = R.id.iv_company_item;
      ImageView ivCompanyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyItem == null) {
        break missingId;
      }

      id = R.id.tv_company_item;
      TextView tvCompanyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyItem == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view exception.
      return new ItemListCompanySwitcherBinding((ConstraintLayout) rootView, clCompany,
          cvCompanyItem, ivCompanyItem, tvCompanyItem);
    }
    // Builds the message from the ID left in id by the failed lookup; reaching this line means the
    // block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

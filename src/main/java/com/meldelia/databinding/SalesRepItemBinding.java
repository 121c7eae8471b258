/*
 * Binds a list-item layout holding a TextView and an ImageView under a LinearLayout root. inflate
 * builds the tree and delegates to bind, which resolves the two children by id before building the
 * holder. relMain and getRoot() return the same LinearLayout, so either can be used to reach the
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class SalesRepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView franchiseeNameTextview;

  @NonNull
  public final ImageView ivSalesRepSelected;

  @NonNull
  public final LinearLayout relMain;

  private SalesRepItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView franchiseeNameTextview, @NonNull ImageView ivSalesRepSelected,
      @NonNull LinearLayout relMain) {
    this.rootView = rootView;
    this.franchiseeNameTextview = franchiseeNameTextview;
    this.ivSalesRepSelected = ivSalesRepSelected;
    this.relMain = relMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesRepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesRepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root; parent is passed only so
    // matching layout params are created.
    View root = inflater.inflate(R.layout.sales_rep_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesRepItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // franchisee_name_textview is checked before iv_sales_rep_selected, so if both are missing the
    // first is the one named in the exception.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.franchisee_name_textview;
      TextView franchiseeNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (franchiseeNameTextview == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_sales_rep_selected;
      ImageView ivSalesRepSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesRepSelected == null) {
        break missingId;
      }

      // relMain is the root itself, obtained by cast rather than lookup, so it is never reported
      // missing. A root that is not a LinearLayout fails here with ClassCastException, after both
      // children were found.
      LinearLayout relMain = (LinearLayout) rootView;

      return new SalesRepItemBinding((LinearLayout) rootView, franchiseeNameTextview,
          ivSalesRepSelected, relMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

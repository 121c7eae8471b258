/*
 * Binds the views of the activity_sales_rep layout to typed fields so callers reach each view
 * without doing their own id lookups. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order, wraps the navigation include with
 * NavigationLayoutBinding.bind, and creates the binding only when every view is present. The first
 * id that is not found stops the search and is named in a NullPointerException.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivitySalesRepBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout, so the layout's root must be a RelativeLayout
   * or bind throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Holds a binding over the included navigation layout rather than the included view itself.
   */
  @NonNull
  public final NavigationLayoutBinding ilSalesRepNavigationLayout;

  @NonNull
  public final ImageView ivSalesRepsMainBackground;

  @NonNull
  public final LinearLayout relProductItem;

  @NonNull
  public final RecyclerView rvSalesRepList;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final TextView tvNoContent;

  private ActivitySalesRepBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull NavigationLayoutBinding ilSalesRepNavigationLayout,
      @NonNull ImageView ivSalesRepsMainBackground, @NonNull LinearLayout relProductItem,
      @NonNull RecyclerView rvSalesRepList, @NonNull RelativeLayout topSearchLayout,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ilSalesRepNavigationLayout = ilSalesRepNavigationLayout;
    this.ivSalesRepsMainBackground = ivSalesRepsMainBackground;
    this.relProductItem = relProductItem;
    this.rvSalesRepList = rvSalesRepList;
    this.topSearchLayout = topSearchLayout;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesRepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attachment is
    // never done by the inflater here, only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sales_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySalesRepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful run reaches the return at the end of this block; any break skips it and lands
    // on the throw with id still holding the failed lookup. For example, if edt_search and the
    // navigation include are found but iv_sales_reps_main_background is not, id is that third id.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.il_sales_rep_navigation_layout;
      View ilSalesRepNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (ilSalesRepNavigationLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the include is never bound from a null view.
      NavigationLayoutBinding binding_ilSalesRepNavigationLayout = NavigationLayoutBinding.bind(ilSalesRepNavigationLayout);

      id = R.id.iv_sales_reps_main_background;
      ImageView ivSalesRepsMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesRepsMainBackground == null) {
        break missingId;
      }

      id = R.id.rel_product_item;
      LinearLayout relProductItem = ViewBindings.findChildViewById(rootView, id);
      if (relProductItem == null) {
        break missingId;
      }

      id = R.id.rv_sales_rep_list;
      RecyclerView rvSalesRepList = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesRepList == null) {
        break missingId;
      }

      id = R.id.top_search_layout;
      RelativeLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new ActivitySalesRepBinding((RelativeLayout) rootView, edtSearch,
          binding_ilSalesRepNavigationLayout, ivSalesRepsMainBackground, relProductItem,
          rvSalesRepList, topSearchLayout, tvNoContent);
    }
    // Converts the numeric id back to its full resource name so the message names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

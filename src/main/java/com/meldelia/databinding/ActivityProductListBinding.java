/*
 * Gives typed access to the product list screen: a search field, a list, an empty-content text, a
 * background image, two containers and an included navigation layout. inflate builds the view tree
 * from the layout without attaching it, attaches it by hand when asked, and passes it to bind.
 * bind looks up each required child under the root in a fixed order and stops at the first one not
 * found, throwing with that ID's resource name. Otherwise it returns a binding whose root is the
 * same view it was given.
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

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edProductListSearch;

  /**
   * This is not a view but the nested binding built over the included layout's root, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding ilProductList;

  @NonNull
  public final ImageView ivSalesRepsMainBackground;

  @NonNull
  public final LinearLayout relProductItem;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final TextView tvNoContent;

  private ActivityProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edProductListSearch, @NonNull NavigationLayoutBinding ilProductList,
      @NonNull ImageView ivSalesRepsMainBackground, @NonNull LinearLayout relProductItem,
      @NonNull RecyclerView rvProductList, @NonNull RelativeLayout topSearchLayout,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.edProductListSearch = edProductListSearch;
    this.ilProductList = ilProductList;
    this.ivSalesRepsMainBackground = ivSalesRepsMainBackground;
    this.relProductItem = relProductItem;
    this.rvProductList = rvProductList;
    this.topSearchLayout = topSearchLayout;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the root take its layout
    // params from parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Each step stores the ID before its lookup, so a break always leaves id set to the view that
    // was not found; for example, a missing rv_product_list stops here after the first four
    // lookups succeed and reports that name.
    missingId: {
      id = R.id.ed_product_list_search;
      EditText edProductListSearch = ViewBindings.findChildViewById(rootView, id);
      if (edProductListSearch == null) {
        break missingId;
      }

      id = R.id.il_product_list;
      View ilProductList = ViewBindings.findChildViewById(rootView, id);
      if (ilProductList == null) {
        break missingId;
      }
      // The included layout must be found before it is bound; only then is its root wrapped, and
      // the raw view itself is not kept in any field.
      NavigationLayoutBinding binding_ilProductList = NavigationLayoutBinding.bind(ilProductList);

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

      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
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

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here even after all children were found.
      return new ActivityProductListBinding((RelativeLayout) rootView, edProductListSearch,
          binding_ilProductList, ivSalesRepsMainBackground, relProductItem, rvProductList,
          topSearchLayout, tvNoContent);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

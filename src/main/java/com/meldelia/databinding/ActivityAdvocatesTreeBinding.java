/*
 * Maps the views of the activity_advocates_tree layout onto typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up seven children by id in a
 * fixed order, wraps the navigation child in a NavigationLayoutBinding and builds the binding
 * through the private constructor. If any lookup finds nothing, bind throws, naming the id of the
 * first view it missed.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Only bind creates instances, so each public field holds a view that a lookup actually found.
 */
public final class ActivityAdvocatesTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout; the lookup result is cast to this type when it is assigned in bind, so
   * a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout clAdvocatesTree;

  @NonNull
  public final EditText edAdvocateListSearch;

  @NonNull
  public final ImageView ivAdvocateListSearchIcon;

  @NonNull
  public final ImageView ivAdvocatesTreeMain;

  /**
   * A nested binding for the included navigation layout, not a raw View.
   */
  @NonNull
  public final NavigationLayoutBinding nlAdvocatesTree;

  /**
   * A child RelativeLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlTopSearchLayoutAdvocate;

  @NonNull
  public final RecyclerView rvAdvocatesTree;

  private ActivityAdvocatesTreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clAdvocatesTree, @NonNull EditText edAdvocateListSearch,
      @NonNull ImageView ivAdvocateListSearchIcon, @NonNull ImageView ivAdvocatesTreeMain,
      @NonNull NavigationLayoutBinding nlAdvocatesTree,
      @NonNull RelativeLayout rlTopSearchLayoutAdvocate, @NonNull RecyclerView rvAdvocatesTree) {
    this.rootView = rootView;
    this.clAdvocatesTree = clAdvocatesTree;
    this.edAdvocateListSearch = edAdvocateListSearch;
    this.ivAdvocateListSearchIcon = ivAdvocateListSearchIcon;
    this.ivAdvocatesTreeMain = ivAdvocatesTreeMain;
    this.nlAdvocatesTree = nlAdvocatesTree;
    this.rlTopSearchLayoutAdvocate = rlTopSearchLayoutAdvocate;
    this.rvAdvocatesTree = rvAdvocatesTree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvocatesTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvocatesTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so a parent, if given, only supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_advocates_tree, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvocatesTreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so on a break id holds the view that failed. With
    // edAdvocateListSearch and rvAdvocatesTree both missing, ed_advocate_list_search is the one
    // reported, because it is looked up first.
    missingId: {
      id = R.id.cl_advocates_tree;
      // findChildViewById searches only the children of rootView, so an id on the root itself
      // would not be found.
      LinearLayout clAdvocatesTree = ViewBindings.findChildViewById(rootView, id);
      if (clAdvocatesTree == null) {
        break missingId;
      }

      id = R.id.ed_advocate_list_search;
      EditText edAdvocateListSearch = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateListSearch == null) {
        break missingId;
      }

      id = R.id.iv_advocate_list_search_icon;
      ImageView ivAdvocateListSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocateListSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_advocates_tree_main;
      ImageView ivAdvocatesTreeMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocatesTreeMain == null) {
        break missingId;
      }

      id = R.id.nl_advocates_tree;
      View nlAdvocatesTree = ViewBindings.findChildViewById(rootView, id);
      if (nlAdvocatesTree == null) {
        break missingId;
      }
      // Built only once its container exists; it takes the container view, not rootView.
      NavigationLayoutBinding binding_nlAdvocatesTree = NavigationLayoutBinding.bind(nlAdvocatesTree);

      id = R.id.rl_top_search_layout_advocate;
      RelativeLayout rlTopSearchLayoutAdvocate = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSearchLayoutAdvocate == null) {
        break missingId;
      }

      id = R.id.rv_advocates_tree;
      RecyclerView rvAdvocatesTree = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvocatesTree == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityAdvocatesTreeBinding((RelativeLayout) rootView, clAdvocatesTree,
          edAdvocateListSearch, ivAdvocateListSearchIcon, ivAdvocatesTreeMain,
          binding_nlAdvocatesTree, rlTopSearchLayoutAdvocate, rvAdvocatesTree);
    }
    // Turns the numeric id into its name, such as "com.meldelia:id/rv_advocates_tree", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the down-tier screen layout, whose root is a ConstraintLayout, to typed fields for a
 * search box, a list, an image, a search bar container and two included sections. inflate builds
 * the tree and passes it to bind. bind checks six IDs in order and builds the object only if all
 * are present; otherwise it throws an exception naming the first missing ID.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityDownTierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDownTierMain;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final NavigationLayoutBinding ilDownTierBar;

  /**
   * Typed binding for an included section, built from the view found under il_down_tier_empty.
   */
  @NonNull
  public final EmptyViewBinding ilDownTierEmpty;

  @NonNull
  public final ImageView ivDownTierMain;

  @NonNull
  public final RecyclerView rvDownTierList;

  @NonNull
  public final RelativeLayout topSearchLayout;

  private ActivityDownTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownTierMain, @NonNull EditText edtSearch,
      @NonNull NavigationLayoutBinding ilDownTierBar, @NonNull EmptyViewBinding ilDownTierEmpty,
      @NonNull ImageView ivDownTierMain, @NonNull RecyclerView rvDownTierList,
      @NonNull RelativeLayout topSearchLayout) {
    this.rootView = rootView;
    this.clDownTierMain = clDownTierMain;
    this.edtSearch = edtSearch;
    this.ilDownTierBar = ilDownTierBar;
    this.ilDownTierEmpty = ilDownTierEmpty;
    this.ivDownTierMain = ivDownTierMain;
    this.rvDownTierList = rvDownTierList;
    this.topSearchLayout = topSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching by hand afterwards means bind sees the same root whether
    // or not a parent was given.
    View root = inflater.inflate(R.layout.activity_down_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownTierBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing ID could be reported.
      ConstraintLayout clDownTierMain = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_down_tier_bar;
      View il_down_tier_bar = ViewBindings.findChildViewById(rootView, id);
      if (il_down_tier_bar == null) {
        break missingId;
      }
      // Wraps the found view; the included navigation bar's inner views are then reached through
      // this nested binding, not through this class's own fields.
      NavigationLayoutBinding binding_ilDownTierBar = NavigationLayoutBinding.bind(il_down_tier_bar);

      id = com.TheBathAuthority.thebathauthority.R.id.il_down_tier_empty;
      View il_down_tier_empty = ViewBindings.findChildViewById(rootView, id);
      if (il_down_tier_empty == null) {
        break missingId;
      }
      EmptyViewBinding binding_ilDownTierEmpty = EmptyViewBinding.bind(il_down_tier_empty);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_down_tier_main;
      ImageView ivDownTierMain = ViewBindings.findChildViewById(rootView, id);
      if (ivDownTierMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_down_tier_list;
      RecyclerView rvDownTierList = ViewBindings.findChildViewById(rootView, id);
      if (rvDownTierList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.top_search_layout;
      RelativeLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      // Runs only after all six lookups pass; the root is cast again here, giving the same object
      // as clDownTierMain.
      return new ActivityDownTierBinding((ConstraintLayout) rootView, clDownTierMain, edtSearch,
          binding_ilDownTierBar, binding_ilDownTierEmpty, ivDownTierMain, rvDownTierList,
          topSearchLayout);
    }
    // id holds the last ID tried, which is the one that caused the break; for example, a missing
    // top_search_layout is reported only after the five earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

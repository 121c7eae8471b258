/*
 * Binds the follow-up list screen, whose root is a RelativeLayout, to fields for a search field,
 * three images, a search bar container, a RecyclerView and an included navigation bar. inflate
 * creates the tree and passes it to bind. bind performs seven lookups in order and returns a
 * binding only if all of them succeed. A missing view ends the lookups at once and raises a
 * NullPointerException naming its ID, so a partly bound object never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Stores only the root and the views found by bind; nothing is looked up again, so the fields
 * refer to the view tree they were taken from.
 */
public final class ActivityFollowUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edFollowUpListSearch;

  @NonNull
  public final ImageView ivFollowUpListSearchIcon;

  @NonNull
  public final ImageView ivFollowUpMain;

  @NonNull
  public final ImageView ivTabBelowLayout;

  /**
   * Typed binding of the included navigation bar, made from the view with ID nl_follow_up.
   */
  @NonNull
  public final NavigationLayoutBinding nlFollowUp;

  @NonNull
  public final RelativeLayout rlTopSearchLayoutFollowUp;

  @NonNull
  public final RecyclerView rvFollowUpList;

  private ActivityFollowUpBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edFollowUpListSearch, @NonNull ImageView ivFollowUpListSearchIcon,
      @NonNull ImageView ivFollowUpMain, @NonNull ImageView ivTabBelowLayout,
      @NonNull NavigationLayoutBinding nlFollowUp,
      @NonNull RelativeLayout rlTopSearchLayoutFollowUp, @NonNull RecyclerView rvFollowUpList) {
    this.rootView = rootView;
    this.edFollowUpListSearch = edFollowUpListSearch;
    this.ivFollowUpListSearchIcon = ivFollowUpListSearchIcon;
    this.ivFollowUpMain = ivFollowUpMain;
    this.ivTabBelowLayout = ivTabBelowLayout;
    this.nlFollowUp = nlFollowUp;
    this.rlTopSearchLayoutFollowUp = rlTopSearchLayoutFollowUp;
    this.rvFollowUpList = rvFollowUpList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added as the parent's last child, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null; for example, if both
    // ed_follow_up_list_search and rv_follow_up_list are absent, only ed_follow_up_list_search is
    // named in the error.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.ed_follow_up_list_search;
      EditText edFollowUpListSearch = ViewBindings.findChildViewById(rootView, id);
      if (edFollowUpListSearch == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_follow_up_list_search_icon;
      ImageView ivFollowUpListSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUpListSearchIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_follow_up_main;
      ImageView ivFollowUpMain = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUpMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_tab_below_layout;
      ImageView ivTabBelowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBelowLayout == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nl_follow_up;
      View nl_follow_up = ViewBindings.findChildViewById(rootView, id);
      if (nl_follow_up == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, so the later lookups run only if this
      // one succeeded.
      NavigationLayoutBinding binding_nlFollowUp = NavigationLayoutBinding.bind(nl_follow_up);

      id = com.TheBathAuthority.thebathauthority.R.id.rl_top_search_layout_follow_up;
      RelativeLayout rlTopSearchLayoutFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSearchLayoutFollowUp == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_follow_up_list;
      RecyclerView rvFollowUpList = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowUpList == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every lookup, so a root of any other type throws
      // ClassCastException here.
      return new ActivityFollowUpBinding((RelativeLayout) rootView, edFollowUpListSearch,
          ivFollowUpListSearchIcon, ivFollowUpMain, ivTabBelowLayout, binding_nlFollowUp,
          rlTopSearchLayoutFollowUp, rvFollowUpList);
    }
    // The local String reuses the label's name; labels and variables live in separate namespaces
    // in Java, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the project list screen's view tree: a search field and icon, three images, two filter
 * spinners, a list, a layout for when nothing is assigned, a filters container, a top search bar
 * and an included navigation layout. inflate creates the tree from the layout, optionally attaches
 * it, and always ends in bind; bind can also be used on a tree inflated elsewhere. bind checks
 * eleven children in the order the fields are declared and wraps the included layout in its own
 * binding. It throws naming the first missing ID, so a binding is returned only when every child
 * exists.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityProjectListBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, exposed only through getRoot and typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edProjectsListSearch;

  @NonNull
  public final ImageView ivProjectListMain;

  @NonNull
  public final ImageView ivProjectsListSearchIcon;

  @NonNull
  public final ImageView ivTabBelowLayoutProjectList;

  @NonNull
  public final LinearLayout llNoProjectsStagesAssigned;

  @NonNull
  public final LinearLayout llProjectListFilters;

  /**
   * Holds the binding for the included navigation layout, not the include's view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding nlProjectList;

  @NonNull
  public final RelativeLayout rlTopSearchLayoutProjects;

  @NonNull
  public final RecyclerView rvAdvocateList;

  @NonNull
  public final Spinner spSelectProjectsFilter;

  @NonNull
  public final Spinner spSelectStagesFilter;

  private ActivityProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edProjectsListSearch, @NonNull ImageView ivProjectListMain,
      @NonNull ImageView ivProjectsListSearchIcon, @NonNull ImageView ivTabBelowLayoutProjectList,
      @NonNull LinearLayout llNoProjectsStagesAssigned, @NonNull LinearLayout llProjectListFilters,
      @NonNull NavigationLayoutBinding nlProjectList,
      @NonNull RelativeLayout rlTopSearchLayoutProjects, @NonNull RecyclerView rvAdvocateList,
      @NonNull Spinner spSelectProjectsFilter, @NonNull Spinner spSelectStagesFilter) {
    this.rootView = rootView;
    this.edProjectsListSearch = edProjectsListSearch;
    this.ivProjectListMain = ivProjectListMain;
    this.ivProjectsListSearchIcon = ivProjectsListSearchIcon;
    this.ivTabBelowLayoutProjectList = ivTabBelowLayoutProjectList;
    this.llNoProjectsStagesAssigned = llNoProjectsStagesAssigned;
    this.llProjectListFilters = llProjectListFilters;
    this.nlProjectList = nlProjectList;
    this.rlTopSearchLayoutProjects = rlTopSearchLayoutProjects;
    this.rvAdvocateList = rvAdvocateList;
    this.spSelectProjectsFilter = spSelectProjectsFilter;
    this.spSelectStagesFilter = spSelectStagesFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind expects; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // On a failed lookup control jumps past the return to the error code with id holding that
    // lookup's ID; for instance, if sp_select_stages_filter is missing, all ten earlier lookups
    // succeed, the last assignment leaves id at that spinner, and the message names it.
    missingId: {
      id = R.id.ed_projects_list_search;
      EditText edProjectsListSearch = ViewBindings.findChildViewById(rootView, id);
      if (edProjectsListSearch == null) {
        break missingId;
      }

      id = R.id.iv_project_list_main;
      ImageView ivProjectListMain = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectListMain == null) {
        break missingId;
      }

      id = R.id.iv_projects_list_search_icon;
      ImageView ivProjectsListSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectsListSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_below_layout_project_list;
      ImageView ivTabBelowLayoutProjectList = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBelowLayoutProjectList == null) {
        break missingId;
      }

      id = R.id.ll_no_projects_stages_assigned;
      LinearLayout llNoProjectsStagesAssigned = ViewBindings.findChildViewById(rootView, id);
      if (llNoProjectsStagesAssigned == null) {
        break missingId;
      }

      id = R.id.ll_project_list_filters;
      LinearLayout llProjectListFilters = ViewBindings.findChildViewById(rootView, id);
      if (llProjectListFilters == null) {
        break missingId;
      }

      id = R.id.nl_project_list;
      // The include is found as a plain View; it is bound only after the null check, so a missing
      // include is reported by its own ID.
      View nlProjectList = ViewBindings.findChildViewById(rootView, id);
      if (nlProjectList == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_nlProjectList = NavigationLayoutBinding.bind(nlProjectList);

      id = R.id.rl_top_search_layout_projects;
      RelativeLayout rlTopSearchLayoutProjects = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSearchLayoutProjects == null) {
        break missingId;
      }

      id = R.id.rv_advocate_list;
      RecyclerView rvAdvocateList = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvocateList == null) {
        break missingId;
      }

      id = R.id.sp_select_projects_filter;
      Spinner spSelectProjectsFilter = ViewBindings.findChildViewById(rootView, id);
      if (spSelectProjectsFilter == null) {
        break missingId;
      }

      id = R.id.sp_select_stages_filter;
      Spinner spSelectStagesFilter = ViewBindings.findChildViewById(rootView, id);
      if (spSelectStagesFilter == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind requires a RelativeLayout root; any other
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityProjectListBinding((RelativeLayout) rootView, edProjectsListSearch,
          ivProjectListMain, ivProjectsListSearchIcon, ivTabBelowLayoutProjectList,
          llNoProjectsStagesAssigned, llProjectListFilters, binding_nlProjectList,
          rlTopSearchLayoutProjects, rvAdvocateList, spSelectProjectsFilter, spSelectStagesFilter);
    }
    // This is reached only through a break, so id is always the one whose lookup just failed;
    // getResourceName gives it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

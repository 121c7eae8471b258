/*
 * Gives typed access to the views of the activity_advocate_projects layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds seven child views by id, wraps the navigation child in its own NavigationLayoutBinding and
 * hands them all to the private constructor. bind can also be called alone on a tree that was
 * inflated elsewhere. The fields are final and set once, so a binding holds the views that were
 * found at bind time.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldelia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field has passed a
 * lookup first.
 */
public final class ActivityAdvocateProjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvocateProjectsMain;

  @NonNull
  public final ImageView ivTabBelowLayoutAdvocateProjects;

  @NonNull
  public final LinearLayout llAdvocateProjects;

  @NonNull
  public final LinearLayout llNoProjectsAssigned;

  /**
   * Held as a nested binding rather than a plain View, so the included navigation layout's
   * children are reached through it.
   */
  @NonNull
  public final NavigationLayoutBinding nlAdvocateProjects;

  @NonNull
  public final TabLayout tbAdvocateProjects;

  @NonNull
  public final ViewPager vpAdvocateProjects;

  private ActivityAdvocateProjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvocateProjectsMain, @NonNull ImageView ivTabBelowLayoutAdvocateProjects,
      @NonNull LinearLayout llAdvocateProjects, @NonNull LinearLayout llNoProjectsAssigned,
      @NonNull NavigationLayoutBinding nlAdvocateProjects, @NonNull TabLayout tbAdvocateProjects,
      @NonNull ViewPager vpAdvocateProjects) {
    // Only stores references, with no checks of its own, because bind has already rejected every
    // null.
    this.rootView = rootView;
    this.ivAdvocateProjectsMain = ivAdvocateProjectsMain;
    this.ivTabBelowLayoutAdvocateProjects = ivTabBelowLayoutAdvocateProjects;
    this.llAdvocateProjects = llAdvocateProjects;
    this.llNoProjectsAssigned = llNoProjectsAssigned;
    this.nlAdvocateProjects = nlAdvocateProjects;
    this.tbAdvocateProjects = tbAdvocateProjects;
    this.vpAdvocateProjects = vpAdvocateProjects;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvocateProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvocateProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the parent only supplies layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_advocate_projects, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvocateProjectsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was not found.
    // This order decides which id is reported when several are absent: with both
    // tb_advocate_projects and vp_advocate_projects missing, the tab layout's id is named.
    missingId: {
      id = R.id.iv_advocate_projects_main;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView ivAdvocateProjectsMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocateProjectsMain == null) {
        break missingId;
      }

      id = R.id.iv_tab_below_layout_advocate_projects;
      ImageView ivTabBelowLayoutAdvocateProjects = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBelowLayoutAdvocateProjects == null) {
        break missingId;
      }

      id = R.id.ll_advocate_projects;
      LinearLayout llAdvocateProjects = ViewBindings.findChildViewById(rootView, id);
      if (llAdvocateProjects == null) {
        break missingId;
      }

      id = R.id.ll_no_projects_assigned;
      LinearLayout llNoProjectsAssigned = ViewBindings.findChildViewById(rootView, id);
      if (llNoProjectsAssigned == null) {
        break missingId;
      }

      id = R.id.nl_advocate_projects;
      View nlAdvocateProjects = ViewBindings.findChildViewById(rootView, id);
      if (nlAdvocateProjects == null) {
        break missingId;
      }
      // The nested binding is built only after its container view was found, and from that
      // container alone.
      NavigationLayoutBinding binding_nlAdvocateProjects =
          NavigationLayoutBinding.bind(nlAdvocateProjects);

      id = R.id.tb_advocate_projects;
      TabLayout tbAdvocateProjects = ViewBindings.findChildViewById(rootView, id);
      if (tbAdvocateProjects == null) {
        break missingId;
      }

      id = R.id.vp_advocate_projects;
      ViewPager vpAdvocateProjects = ViewBindings.findChildViewById(rootView, id);
      if (vpAdvocateProjects == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the layout's root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityAdvocateProjectsBinding((RelativeLayout) rootView, ivAdvocateProjectsMain,
          ivTabBelowLayoutAdvocateProjects, llAdvocateProjects, llNoProjectsAssigned,
          binding_nlAdvocateProjects, tbAdvocateProjects, vpAdvocateProjects);
    }
    // The id names the first failed lookup, for example "Missing required view with ID:
    // com.meldelia:id/vp_advocate_projects".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

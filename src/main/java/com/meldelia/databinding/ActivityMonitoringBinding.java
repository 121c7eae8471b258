/*
 * Binds the views of the activity_monitoring layout to typed fields: two included layouts, each
 * wrapped in its own binding, an ImageView and a RecyclerView under a RelativeLayout root. inflate
 * inflates the layout, optionally adds it to a parent and calls bind; bind looks up the four
 * children in order. A view that is not found stops bind with an exception naming its id, so an
 * instance exists only when every view is present.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityMonitoringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding of the included layout, built by EmptyViewBinding.bind, so its children are
   * reached through this field.
   */
  @NonNull
  public final EmptyViewBinding ilMonitoringErrorMessage;

  @NonNull
  public final NavigationLayoutBinding ilMonitoringNavigationBar;

  @NonNull
  public final ImageView ivMonitoringMainLayout;

  @NonNull
  public final RecyclerView rvMonitoringListView;

  /**
   * Private and only called by bind, after every argument has been checked for null.
   */
  private ActivityMonitoringBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding ilMonitoringErrorMessage,
      @NonNull NavigationLayoutBinding ilMonitoringNavigationBar,
      @NonNull ImageView ivMonitoringMainLayout, @NonNull RecyclerView rvMonitoringListView) {
    this.rootView = rootView;
    this.ilMonitoringErrorMessage = ilMonitoringErrorMessage;
    this.ilMonitoringNavigationBar = ilMonitoringNavigationBar;
    this.ivMonitoringMainLayout = ivMonitoringMainLayout;
    this.rvMonitoringListView = rvMonitoringListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMonitoringBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.il_monitoring_error_message;
      View ilMonitoringErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilMonitoringErrorMessage == null) {
        break missingId;
      }
      // Wraps the found include in its own binding; this runs only after the null check above.
      EmptyViewBinding binding_ilMonitoringErrorMessage = EmptyViewBinding.bind(ilMonitoringErrorMessage);

      id = com.TheBathAuthority.thebathauthority.R.id.il_monitoring_navigation_bar;
      View ilMonitoringNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (ilMonitoringNavigationBar == null) {
        break missingId;
      }
      // Same handling as the first include, here with a NavigationLayoutBinding.
      NavigationLayoutBinding binding_ilMonitoringNavigationBar = NavigationLayoutBinding.bind(ilMonitoringNavigationBar);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_monitoring_main_layout;
      ImageView ivMonitoringMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitoringMainLayout == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_monitoring_list_view;
      RecyclerView rvMonitoringListView = ViewBindings.findChildViewById(rootView, id);
      if (rvMonitoringListView == null) {
        break missingId;
      }

      // Reached only when both includes, the image and the list are found.
      return new ActivityMonitoringBinding((RelativeLayout) rootView, binding_ilMonitoringErrorMessage,
          binding_ilMonitoringNavigationBar, ivMonitoringMainLayout, rvMonitoringListView);
    }
    // id is the first id in lookup order that was not found; for example, with
    // rv_monitoring_list_view absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root LinearLayout of dashboard_bottom_menu_layout; no child views are bound, so
 * callers find any they need through getRoot().
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelia.R;

/**
 * Typed view references for the dashboard's bottom menu layout.
 */
public final class DashboardBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DashboardBottomMenuLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the view
    // is added afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // No views are looked up here; a root that is not a LinearLayout throws ClassCastException.
    return new DashboardBottomMenuLayoutBinding((LinearLayout) rootView);
  }
}

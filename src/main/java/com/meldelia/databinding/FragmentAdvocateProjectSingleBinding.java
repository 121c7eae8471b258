/*
 * Binds a layout whose RelativeLayout root contains one required RecyclerView. inflate delegates
 * to bind, which either returns the binding or throws naming the missing list ID. getRoot returns
 * that RelativeLayout.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class FragmentAdvocateProjectSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvProjectStages;

  private FragmentAdvocateProjectSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvProjectStages) {
    this.rootView = rootView;
    this.rvProjectStages = rvProjectStages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvocateProjectSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvocateProjectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root itself is returned and can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_advocate_project_single, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvocateProjectSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.rv_project_stages;
      // Returns null if no view under the root has this ID, which leads to the exception below.
      RecyclerView rvProjectStages = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectStages == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type would be.
      return new FragmentAdvocateProjectSingleBinding((RelativeLayout) rootView, rvProjectStages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing list ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

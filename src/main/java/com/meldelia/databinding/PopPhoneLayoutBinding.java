/*
 * Binds a popup layout made of a LinearLayout root around one RecyclerView found by id. inflate
 * produces the tree and passes its root to bind, and bind can also be called directly on a view
 * that is already inflated.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class PopPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhoneListing;

  private PopPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhoneListing) {
    this.rootView = rootView;
    this.rvPhoneListing = rvPhoneListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not parent, as the returned view; parent is used only
    // to derive layout params.
    View root = inflater.inflate(R.layout.pop_phone_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhoneLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // With a single required child, a null RecyclerView lookup is the only way to reach the
    // exception below.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.rv_phone_listing;
      RecyclerView rvPhoneListing = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneListing == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the child is found, so a wrong root type with the
      // child present fails with ClassCastException rather than the missing-view message.
      return new PopPhoneLayoutBinding((LinearLayout) rootView, rvPhoneListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

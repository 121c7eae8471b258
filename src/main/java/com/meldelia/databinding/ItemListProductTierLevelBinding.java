/*
 * Binds the product tier item layout, whose root is a LinearLayout holding two text views, one for
 * a tier name and one for a sold amount. An inflate overload creates the tree and passes it to
 * bind, which finds both text views by id or throws a NullPointerException naming the missing one.
 * getRoot returns the LinearLayout for insertion into a container.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListProductTierLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductTierName;

  @NonNull
  public final TextView tvProductTierSoldAmount;

  private ItemListProductTierLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductTierName, @NonNull TextView tvProductTierSoldAmount) {
    this.rootView = rootView;
    this.tvProductTierName = tvProductTierName;
    this.tvProductTierSoldAmount = tvProductTierSoldAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProductTierLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProductTierLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the conditional addView below attaches the
    // root when the caller asks.
    View root = inflater.inflate(R.layout.item_list_product_tier_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProductTierLevelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The name is looked up before the sold amount, so a layout missing both reports the name's
      // id.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_product_tier_name;
      TextView tvProductTierName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTierName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_product_tier_sold_amount;
      TextView tvProductTierSoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTierSoldAmount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemListProductTierLevelBinding((LinearLayout) rootView, tvProductTierName,
          tvProductTierSoldAmount);
    }
    // getResourceName expands the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

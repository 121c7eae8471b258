/*
 * Binds the tablet version of the left navigation menu row. It has the same shape as the phone
 * row: an arrow icon, a counter text and a title text under a LinearLayout root. inflate inflates
 * the tablet layout resource and passes its root to bind. bind looks up the three children by id
 * in that order and throws naming the first id it cannot find. The root is exposed both through
 * getRoot and as relMain. bind uses only ids, so it accepts any LinearLayout root whose children
 * carry those ids.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemLeftNavigrationMenuLayoutTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftNavigrationMenuArrow;

  @NonNull
  public final LinearLayout relMain;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvLeftNavigrationMenuTitle;

  private ItemLeftNavigrationMenuLayoutTabletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftNavigrationMenuArrow, @NonNull LinearLayout relMain,
      @NonNull TextView tvCounter, @NonNull TextView tvLeftNavigrationMenuTitle) {
    this.rootView = rootView;
    this.ivLeftNavigrationMenuArrow = ivLeftNavigrationMenuArrow;
    this.relMain = relMain;
    this.tvCounter = tvCounter;
    this.tvLeftNavigrationMenuTitle = tvLeftNavigrationMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftNavigrationMenuLayoutTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached row with no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftNavigrationMenuLayoutTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so the inflater returns the row rather than the
    // parent. It is added by hand below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_left_navigration_menu_layout_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftNavigrationMenuLayoutTabletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result from any lookup breaks out of this labelled block, leaving id at the value
      // that failed.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_left_navigration_menu_arrow;
      ImageView ivLeftNavigrationMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftNavigrationMenuArrow == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup. The cast throws ClassCastException if
      // the tablet layout's root is not a LinearLayout.
      LinearLayout relMain = (LinearLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_left_navigration_menu_title;
      TextView tvLeftNavigrationMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNavigrationMenuTitle == null) {
        break missingId;
      }

      return new ItemLeftNavigrationMenuLayoutTabletBinding((LinearLayout) rootView,
          ivLeftNavigrationMenuArrow, relMain, tvCounter, tvLeftNavigrationMenuTitle);
    }
    // For example, if the counter is absent, id is tv_counter here and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

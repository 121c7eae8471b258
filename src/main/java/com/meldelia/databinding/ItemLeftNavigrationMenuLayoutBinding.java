/*
 * Binds one left navigation menu row: an arrow icon, a counter text and a title text inside a
 * LinearLayout root that also serves as relMain. inflate builds the row from its layout resource
 * and then defers to bind. bind resolves the children by id in a fixed order and throws on the
 * first one it cannot find, naming its resource. A returned binding therefore has no null fields.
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

public final class ItemLeftNavigrationMenuLayoutBinding implements ViewBinding {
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

  private ItemLeftNavigrationMenuLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemLeftNavigrationMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftNavigrationMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row itself. Adding the row to
    // parent afterwards keeps that return value while still honouring attachToParent, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_left_navigration_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftNavigrationMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks out of this block with id left at the failing id. The code after
      // the block reports that id, so the arrow is checked first, then the counter, then the
      // title.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_left_navigration_menu_arrow;
      ImageView ivLeftNavigrationMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftNavigrationMenuArrow == null) {
        break missingId;
      }

      // relMain is the root itself, obtained by cast, so it is the same object that getRoot
      // returns.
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

      return new ItemLeftNavigrationMenuLayoutBinding((LinearLayout) rootView,
          ivLeftNavigrationMenuArrow, relMain, tvCounter, tvLeftNavigrationMenuTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

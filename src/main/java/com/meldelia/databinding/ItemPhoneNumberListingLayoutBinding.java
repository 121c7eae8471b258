/*
 * Binds the phone number row layout: the root LinearLayout plus an icon text view and a number
 * text view. inflate builds the tree and passes its root to bind, which verifies both text views
 * before calling the private constructor. The root is also exposed as llPhoneLayout, so getRoot
 * and llPhoneLayout return the same object. A missing child ends binding with a
 * NullPointerException naming its id.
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

public final class ItemPhoneNumberListingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoneLayout;

  @NonNull
  public final TextView tvPhonePopIcon;

  @NonNull
  public final TextView tvPhonePopPhoneNumber;

  private ItemPhoneNumberListingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoneLayout, @NonNull TextView tvPhonePopIcon,
      @NonNull TextView tvPhonePopPhoneNumber) {
    this.rootView = rootView;
    this.llPhoneLayout = llPhoneLayout;
    this.tvPhonePopIcon = tvPhonePopIcon;
    this.tvPhonePopPhoneNumber = tvPhonePopPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumberListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without a container's layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumberListingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root itself; attachToParent true
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_number_listing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberListingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no lookup because the root itself is this field; a root that is not a LinearLayout
      // throws ClassCastException before any child is searched.
      LinearLayout llPhoneLayout = (LinearLayout) rootView;

      // The icon is checked before the number, so a row missing both is reported as
      // tv_phone_pop_icon.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_phone_pop_icon;
      TextView tvPhonePopIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePopIcon == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_phone_pop_phoneNumber;
      TextView tvPhonePopPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePopPhoneNumber == null) {
        break missingId;
      }

      return new ItemPhoneNumberListingLayoutBinding((LinearLayout) rootView, llPhoneLayout,
          tvPhonePopIcon, tvPhonePopPhoneNumber);
    }
    // id holds the first child not found, and getResourceName gives its package:type/entry form
    // for the message, for example one ending in id/tv_phone_pop_phoneNumber when only the number
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

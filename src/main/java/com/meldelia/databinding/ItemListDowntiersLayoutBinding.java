/*
 * Binds the item_list_downtiers_layout row: a ConstraintLayout root with a LinearLayout, five
 * TextViews and one plain View. bind checks the seven children in a fixed order, and the first
 * missing one aborts with its resource name. Only a complete set reaches the private constructor,
 * so every public field of a returned instance is non-null. The inflate overloads add only the
 * choice of parent and attachment before calling bind.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListDowntiersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvDownTierLevel;

  @NonNull
  public final TextView tvLeadDate;

  @NonNull
  public final TextView tvLeadEmail;

  @NonNull
  public final TextView tvLeadName;

  @NonNull
  public final TextView tvUserStatus1;

  /**
   * Typed as plain View, so bind accepts any widget that carries this ID; callers wanting subclass
   * methods must cast it themselves.
   */
  @NonNull
  public final View viewNamespace;

  private ItemListDowntiersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull TextView tvDownTierLevel,
      @NonNull TextView tvLeadDate, @NonNull TextView tvLeadEmail, @NonNull TextView tvLeadName,
      @NonNull TextView tvUserStatus1, @NonNull View viewNamespace) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvDownTierLevel = tvDownTierLevel;
    this.tvLeadDate = tvLeadDate;
    this.tvLeadEmail = tvLeadEmail;
    this.tvLeadName = tvLeadName;
    this.tvUserStatus1 = tvUserStatus1;
    this.viewNamespace = viewNamespace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDowntiersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDowntiersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. A non-null parent only supplies layout params
    // unless attachToParent asks for addView, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_downtiers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDowntiersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order sets which ID is reported when several are absent. For example, if both
      // tv_lead_email and view_namespace are missing, the message names tv_lead_email.
      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_down_tier_level;
      TextView tvDownTierLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTierLevel == null) {
        break missingId;
      }

      id = R.id.tv_lead_date;
      TextView tvLeadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadDate == null) {
        break missingId;
      }

      id = R.id.tv_lead_email;
      TextView tvLeadEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadEmail == null) {
        break missingId;
      }

      id = R.id.tv_lead_name;
      TextView tvLeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadName == null) {
        break missingId;
      }

      // This ID and llMainLayout use camel case unlike their neighbours, so the field names here
      // match the resource names as written.
      id = R.id.tvUserStatus1;
      TextView tvUserStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus1 == null) {
        break missingId;
      }

      id = R.id.view_namespace;
      View viewNamespace = ViewBindings.findChildViewById(rootView, id);
      if (viewNamespace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups pass. A different root
      // type therefore fails with ClassCastException here, not with the missing-view message.
      return new ItemListDowntiersLayoutBinding((ConstraintLayout) rootView, llMainLayout,
          tvDownTierLevel, tvLeadDate, tvLeadEmail, tvLeadName, tvUserStatus1, viewNamespace);
    }
    // id still holds the ID whose lookup returned null, because each break happens immediately
    // after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

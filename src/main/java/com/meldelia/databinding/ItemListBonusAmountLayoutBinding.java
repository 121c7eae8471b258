/*
 * Holds typed references to the root LinearLayout and the four TextViews of the
 * item_list_bonus_amount_layout row, so callers do not repeat view lookups. Both inflate overloads
 * end in bind. bind resolves each child by ID, stops at the first one that is absent and throws a
 * NullPointerException naming it, and otherwise builds the instance through the private
 * constructor.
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

public final class ItemListBonusAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this field has no ID check.
   */
  @NonNull
  public final LinearLayout relMain;

  @NonNull
  public final TextView tvBonusLeadComment;

  @NonNull
  public final TextView tvBonusLeadDates;

  @NonNull
  public final TextView tvBonusLeadErned;

  @NonNull
  public final TextView tvBonusLeadName;

  private ItemListBonusAmountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relMain, @NonNull TextView tvBonusLeadComment,
      @NonNull TextView tvBonusLeadDates, @NonNull TextView tvBonusLeadErned,
      @NonNull TextView tvBonusLeadName) {
    this.rootView = rootView;
    this.relMain = relMain;
    this.tvBonusLeadComment = tvBonusLeadComment;
    this.tvBonusLeadDates = tvBonusLeadDates;
    this.tvBonusLeadErned = tvBonusLeadErned;
    this.tvBonusLeadName = tvBonusLeadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBonusAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated row gets no layout params from one, so callers that need them
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBonusAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself, while a non-null parent still supplies
    // layout params; attachment is done below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list_bonus_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBonusAmountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A cast, not a lookup: a root that is not a LinearLayout fails here with ClassCastException
      // before any ID is checked.
      LinearLayout relMain = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after a break it holds the missing view's ID; if
      // several are absent, the first in this order is reported.
      id = R.id.tv_bonus_lead_comment;
      TextView tvBonusLeadComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLeadComment == null) {
        break missingId;
      }

      id = R.id.tv_bonus_lead_dates;
      TextView tvBonusLeadDates = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLeadDates == null) {
        break missingId;
      }

      id = R.id.tv_bonus_lead_erned;
      TextView tvBonusLeadErned = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLeadErned == null) {
        break missingId;
      }

      id = R.id.tv_bonus_lead_name;
      TextView tvBonusLeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLeadName == null) {
        break missingId;
      }

      return new ItemListBonusAmountLayoutBinding((LinearLayout) rootView, relMain,
          tvBonusLeadComment, tvBonusLeadDates, tvBonusLeadErned, tvBonusLeadName);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.meldelia:id/tv_bonus_lead_dates, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the account notes layout, whose root is a RelativeLayout, to typed final fields: a close
 * button, a background image, a RecyclerView, and two nested bindings for the included empty-state
 * and navigation layouts. Both inflate methods end in bind, which resolves each view by ID and
 * then either builds the object through the private constructor or throws, naming the first
 * missing ID.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityAccountNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccountCloseShowNotePop;

  /**
   * Nested binding for the included empty-state layout; as with the navigation field, callers
   * reach its views through that object.
   */
  @NonNull
  public final EmptyViewBinding ilAccountNoteEmptyView;

  @NonNull
  public final NavigationLayoutBinding ilAccountNoteNavigation;

  @NonNull
  public final ImageView ivAccountNoteBackgroundImage;

  @NonNull
  public final RecyclerView rvAccountNotesList;

  private ActivityAccountNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccountCloseShowNotePop,
      @NonNull EmptyViewBinding ilAccountNoteEmptyView,
      @NonNull NavigationLayoutBinding ilAccountNoteNavigation,
      @NonNull ImageView ivAccountNoteBackgroundImage,
      @NonNull RecyclerView rvAccountNotesList) {
    this.rootView = rootView;
    this.btnAccountCloseShowNotePop = btnAccountCloseShowNotePop;
    this.ilAccountNoteEmptyView = ilAccountNoteEmptyView;
    this.ilAccountNoteNavigation = ilAccountNoteNavigation;
    this.ivAccountNoteBackgroundImage = ivAccountNoteBackgroundImage;
    this.rvAccountNotesList = rvAccountNotesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; otherwise the
   * inflated root is returned unattached.
   */
  @NonNull
  public static ActivityAccountNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of the notes layout; the cast at construction throws
   * ClassCastException if it has another type.
   */
  @NonNull
  public static ActivityAccountNotesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_account_close_show_note_pop;
      Button btnAccountCloseShowNotePop = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCloseShowNotePop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_account_note_empty_view;
      View ilAccountNoteEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ilAccountNoteEmptyView == null) {
        break missingId;
      }
      // The empty-view binding is created right after its root is found and before the navigation
      // lookup, so the included layouts are bound in the order they are searched.
      EmptyViewBinding binding_ilAccountNoteEmptyView = EmptyViewBinding.bind(ilAccountNoteEmptyView);

      id = com.TheBathAuthority.thebathauthority.R.id.il_account_note_navigation;
      View ilAccountNoteNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ilAccountNoteNavigation == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_ilAccountNoteNavigation = NavigationLayoutBinding.bind(ilAccountNoteNavigation);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_account_note_background_image;
      ImageView ivAccountNoteBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountNoteBackgroundImage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_account_notes_list;
      RecyclerView rvAccountNotesList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountNotesList == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded, and passes the nested bindings in place of the
      // included root views.
      return new ActivityAccountNotesBinding((RelativeLayout) rootView, btnAccountCloseShowNotePop,
          binding_ilAccountNoteEmptyView, binding_ilAccountNoteNavigation,
          ivAccountNoteBackgroundImage, rvAccountNotesList);
    }
    // id still holds the last ID assigned before the break, which is the missing one, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

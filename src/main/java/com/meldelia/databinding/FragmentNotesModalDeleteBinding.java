/*
 * Binds the delete-note layout's cancel and delete buttons. bind() checks both ids in turn and
 * throws for the first one missing, so every returned binding has both.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for fragment_notes_modal_delete, the note dialog in delete mode.
 */
public final class FragmentNotesModalDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotesCancel;

  @NonNull
  public final Button btnNotesDelete;

  private FragmentNotesModalDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotesCancel, @NonNull Button btnNotesDelete) {
    this.rootView = rootView;
    this.btnNotesCancel = btnNotesCancel;
    this.btnNotesDelete = btnNotesDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesModalDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesModalDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notes_modal_delete, parent, false);
    if (attachToParent) {
      // Added only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesModalDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cancel is checked before delete, so when both are absent the exception names
      // btn_notes_cancel.
      id = R.id.btn_notes_cancel;
      Button btnNotesCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesCancel == null) {
        break missingId;
      }

      id = R.id.btn_notes_delete;
      Button btnNotesDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesDelete == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentNotesModalDeleteBinding((LinearLayout) rootView, btnNotesCancel,
          btnNotesDelete);
    }
    // id holds the last id tried, the one that was not found; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the update-note layout: cancel and update buttons, the text field and the title view.
 * inflate builds the view unattached, optionally adds it to the parent, and passes it to bind(),
 * which finds the four views in a fixed order and throws if any is absent.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for fragment_notes_modal_edit, the note dialog in update mode.
 */
public final class FragmentNotesModalEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotesCancel;

  @NonNull
  public final Button btnNotesUpdate;

  @NonNull
  public final EditText edNotesUpdate;

  @NonNull
  public final TextView tvUpdateNoteTitle;

  private FragmentNotesModalEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotesCancel, @NonNull Button btnNotesUpdate,
      @NonNull EditText edNotesUpdate, @NonNull TextView tvUpdateNoteTitle) {
    this.rootView = rootView;
    this.btnNotesCancel = btnNotesCancel;
    this.btnNotesUpdate = btnNotesUpdate;
    this.edNotesUpdate = edNotesUpdate;
    this.tvUpdateNoteTitle = tvUpdateNoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesModalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesModalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so layout parameters come from the parent without the
    // view being added twice.
    View root = inflater.inflate(R.layout.fragment_notes_modal_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesModalEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, update, text field, title; the first missing one decides the id in
    // the exception, e.g. with only the title absent it names tv_update_note_title.
    missingId: {
      id = R.id.btn_notes_cancel;
      Button btnNotesCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesCancel == null) {
        break missingId;
      }

      id = R.id.btn_notes_update;
      Button btnNotesUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesUpdate == null) {
        break missingId;
      }

      id = R.id.ed_notes_update;
      EditText edNotesUpdate = ViewBindings.findChildViewById(rootView, id);
      if (edNotesUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_note_title;
      TextView tvUpdateNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNoteTitle == null) {
        break missingId;
      }

      // Only reached with all four views present, so none of the fields is null.
      return new FragmentNotesModalEditBinding((LinearLayout) rootView, btnNotesCancel,
          btnNotesUpdate, edNotesUpdate, tvUpdateNoteTitle);
    }
    // Resource name of the view that was not found, such as one ending in id/ed_notes_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

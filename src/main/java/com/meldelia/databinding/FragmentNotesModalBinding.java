/*
 * Binds the add-note layout's cancel and save buttons and its text field to final fields. Both
 * inflate variants end in bind(), which looks up each view by id and either returns a complete
 * binding or throws, so a binding never holds a null view.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for fragment_notes_modal, the note dialog in add mode.
 */
public final class FragmentNotesModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotesCancel;

  @NonNull
  public final Button btnNotesSave;

  @NonNull
  public final EditText edNotesAdd;

  private FragmentNotesModalBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotesCancel,
      @NonNull Button btnNotesSave, @NonNull EditText edNotesAdd) {
    this.rootView = rootView;
    this.btnNotesCancel = btnNotesCancel;
    this.btnNotesSave = btnNotesSave;
    this.edNotesAdd = edNotesAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notes_modal, parent, false);
    // The view is inflated unattached and added here only on request; asking to attach with a null
    // parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesModalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; the first view not found breaks out of this block with id
    // still naming it.
    missingId: {
      id = R.id.btn_notes_cancel;
      Button btnNotesCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesCancel == null) {
        break missingId;
      }

      id = R.id.btn_notes_save;
      Button btnNotesSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesSave == null) {
        break missingId;
      }

      id = R.id.ed_notes_add;
      EditText edNotesAdd = ViewBindings.findChildViewById(rootView, id);
      if (edNotesAdd == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast fails if the layout's root is
      // not a LinearLayout.
      return new FragmentNotesModalBinding((LinearLayout) rootView, btnNotesCancel, btnNotesSave,
          edNotesAdd);
    }
    // Turns the missing id into its resource name, e.g. one ending in id/ed_notes_add when the
    // text field is absent, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view-note layout: a cancel button, edit and delete image views, and text views for the
 * title, content and added-by line. inflate and bind work as in the other note dialogs: the view
 * is inflated unattached, added on request, then each child is found by id and the first missing
 * one is reported by resource name.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

/**
 * Binding for fragment_notes_modal_view, the note dialog in view mode.
 */
public final class FragmentNotesModalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotesCancel;

  @NonNull
  public final ImageView imgDeleteDialog;

  @NonNull
  public final ImageView imgEditDialog;

  @NonNull
  public final TextView tvViewNoteAddedBy;

  @NonNull
  public final TextView tvViewNoteContent;

  @NonNull
  public final TextView tvViewNoteTitle;

  private FragmentNotesModalViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotesCancel, @NonNull ImageView imgDeleteDialog,
      @NonNull ImageView imgEditDialog, @NonNull TextView tvViewNoteAddedBy,
      @NonNull TextView tvViewNoteContent, @NonNull TextView tvViewNoteTitle) {
    this.rootView = rootView;
    this.btnNotesCancel = btnNotesCancel;
    this.imgDeleteDialog = imgDeleteDialog;
    this.imgEditDialog = imgEditDialog;
    this.tvViewNoteAddedBy = tvViewNoteAddedBy;
    this.tvViewNoteContent = tvViewNoteContent;
    this.tvViewNoteTitle = tvViewNoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the view; the step below adds it
    // instead.
    View root = inflater.inflate(R.layout.fragment_notes_modal_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesModalViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order from cancel button to title; each overwrites id before
    // searching, so after a break id names the view that was missing.
    missingId: {
      id = R.id.btn_notes_cancel;
      Button btnNotesCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesCancel == null) {
        break missingId;
      }

      // Looked up as an ImageView; a view of another class under this id causes a
      // ClassCastException rather than the missing-view error.
      id = R.id.img_delete_dialog;
      ImageView imgDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteDialog == null) {
        break missingId;
      }

      id = R.id.img_edit_dialog;
      ImageView imgEditDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgEditDialog == null) {
        break missingId;
      }

      id = R.id.tv_view_note_added_by;
      TextView tvViewNoteAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNoteAddedBy == null) {
        break missingId;
      }

      id = R.id.tv_view_note_content;
      TextView tvViewNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_view_note_title;
      TextView tvViewNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNoteTitle == null) {
        break missingId;
      }

      // Every field is non-null here, matching the NonNull annotations.
      return new FragmentNotesModalViewBinding((LinearLayout) rootView, btnNotesCancel,
          imgDeleteDialog, imgEditDialog, tvViewNoteAddedBy, tvViewNoteContent, tvViewNoteTitle);
    }
    // For example, a layout lacking the content text view gives a message ending in
    // id/tv_view_note_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

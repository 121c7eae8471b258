/*
 * Binds the notes screen's layout, exposing its close button, background image, notes list and two
 * included layouts (an empty-state view and a navigation bar) as typed fields. inflate creates the
 * tree and passes it to bind, which looks up each id in field order and stops at the first one it
 * cannot find. The root must be a RelativeLayout, because bind casts it to that type before
 * building the instance.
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

public final class ActivityShowNotesBinding implements ViewBinding {
    @NonNull
    public final Button btnCloseShowNotePop;
    @NonNull
    public final EmptyViewBinding ilNoteEmptyView;
    @NonNull
    public final NavigationLayoutBinding ilNoteNavigation;
    @NonNull
    public final ImageView ivNoteBackgroundImage;
    @NonNull
    public final RecyclerView rvLeadNotesList;
    /**
     * Typed as RelativeLayout so getRoot can return that type without a cast at the call site.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityShowNotesBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCloseShowNotePop, @NonNull EmptyViewBinding ilNoteEmptyView,
            @NonNull NavigationLayoutBinding ilNoteNavigation,
            @NonNull ImageView ivNoteBackgroundImage, @NonNull RecyclerView rvLeadNotesList) {
        this.rootView = rootView;
        this.btnCloseShowNotePop = btnCloseShowNotePop;
        this.ilNoteEmptyView = ilNoteEmptyView;
        this.ilNoteNavigation = ilNoteNavigation;
        this.ivNoteBackgroundImage = ivNoteBackgroundImage;
        this.rvLeadNotesList = rvLeadNotesList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent supplies layout params while attaching stays in the
        // caller's choice; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_show_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowNotesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The close button is checked first, so when several views are missing the exception
            // names this one.
            id = R.id.btn_close_show_note_pop;
            Button btnCloseShowNotePop = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseShowNotePop == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.il_note_empty_view;
            View ilNoteEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (ilNoteEmptyView == null) {
                break missingId;
            }
            // Binding the included empty view can itself throw if that layout lacks one of its own
            // required children.
            EmptyViewBinding binding_ilNoteEmptyView = EmptyViewBinding.bind(ilNoteEmptyView);

            id = com.TheBathAuthority.thebathauthority.R.id.il_note_navigation;
            View ilNoteNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ilNoteNavigation == null) {
                break missingId;
            }
            NavigationLayoutBinding binding_ilNoteNavigation = NavigationLayoutBinding.bind(ilNoteNavigation);

            id = com.TheBathAuthority.thebathauthority.R.id.iv_note_background_image;
            ImageView ivNoteBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNoteBackgroundImage == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.rv_lead_notes_list;
            RecyclerView rvLeadNotesList = ViewBindings.findChildViewById(rootView, id);
            if (rvLeadNotesList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // even when every child id was found.
            return new ActivityShowNotesBinding((RelativeLayout) rootView, btnCloseShowNotePop,
                    binding_ilNoteEmptyView, binding_ilNoteNavigation, ivNoteBackgroundImage,
                    rvLeadNotesList);
        }
        // id still holds the id that failed, because each lookup sets it just before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

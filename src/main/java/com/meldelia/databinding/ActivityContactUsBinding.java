/*
 * Binds the views of the activity_contact_us layout to typed final fields, which callers reach
 * through inflate or bind. inflate builds the tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one missing, throwing with its
 * resource name. Two children are included layouts, wrapped in NavigationLayoutBinding and
 * EmptyViewBinding, and the root view itself doubles as clContactUsMain.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnContactViaMail;

  @NonNull
  public final LinearLayout clContactMailLayout;

  /**
   * Holds the root view itself, because bind passes rootView for this argument instead of looking
   * it up.
   */
  @NonNull
  public final View clContactUsMain;

  @NonNull
  public final TextInputEditText edContactMessage;

  @NonNull
  public final TextInputEditText edContactSubject;

  @NonNull
  public final NavigationLayoutBinding ilContactBar;

  /**
   * Binding for the included empty-message layout, built in bind after its root view is found.
   */
  @NonNull
  public final EmptyViewBinding ilContactEmptyMessage;

  @NonNull
  public final ImageView ivContactUsMain;

  @NonNull
  public final Spinner spSelectContactSubject;

  @NonNull
  public final TextInputLayout tilContactMessage;

  @NonNull
  public final TextInputLayout tilContactSubject;

  @NonNull
  public final TextInputLayout tilContactSubjectDropdown;

  @NonNull
  public final TextView tvSpinnerHintText;

  @NonNull
  public final View viewLayoutDivider;

  /**
   * Private so that instances come only from bind, which guarantees that each argument is
   * non-null.
   */
  private ActivityContactUsBinding(@NonNull View rootView, @NonNull Button btnContactViaMail,
      @NonNull LinearLayout clContactMailLayout, @NonNull View clContactUsMain,
      @NonNull TextInputEditText edContactMessage, @NonNull TextInputEditText edContactSubject,
      @NonNull NavigationLayoutBinding ilContactBar,
      @NonNull EmptyViewBinding ilContactEmptyMessage, @NonNull ImageView ivContactUsMain,
      @NonNull Spinner spSelectContactSubject, @NonNull TextInputLayout tilContactMessage,
      @NonNull TextInputLayout tilContactSubject,
      @NonNull TextInputLayout tilContactSubjectDropdown, @NonNull TextView tvSpinnerHintText,
      @NonNull View viewLayoutDivider) {
    this.rootView = rootView;
    this.btnContactViaMail = btnContactViaMail;
    this.clContactMailLayout = clContactMailLayout;
    this.clContactUsMain = clContactUsMain;
    this.edContactMessage = edContactMessage;
    this.edContactSubject = edContactSubject;
    this.ilContactBar = ilContactBar;
    this.ilContactEmptyMessage = ilContactEmptyMessage;
    this.ivContactUsMain = ivContactUsMain;
    this.spSelectContactSubject = spSelectContactSubject;
    this.tilContactMessage = tilContactMessage;
    this.tilContactSubject = tilContactSubject;
    this.tilContactSubjectDropdown = tilContactSubjectDropdown;
    this.tvSpinnerHintText = tvSpinnerHintText;
    this.viewLayoutDivider = viewLayoutDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params, and the addView below attaches the root once.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found; for
      // example, if cl_contact_mail_layout is absent, the message names it even though
      // btn_contact_via_mail was found.
      id = com.TheBathAuthority.thebathauthority.R.id.btn_contact_via_mail;
      Button btnContactViaMail = ViewBindings.findChildViewById(rootView, id);
      if (btnContactViaMail == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_contact_mail_layout;
      LinearLayout clContactMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContactMailLayout == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_contact_message;
      TextInputEditText edContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (edContactMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_contact_subject;
      TextInputEditText edContactSubject = ViewBindings.findChildViewById(rootView, id);
      if (edContactSubject == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_contact_bar;
      View ilContactBar = ViewBindings.findChildViewById(rootView, id);
      if (ilContactBar == null) {
        break missingId;
      }
      // Bound only after the include's root is found non-null; NavigationLayoutBinding.bind
      // resolves that layout's own views.
      NavigationLayoutBinding binding_ilContactBar = NavigationLayoutBinding.bind(ilContactBar);

      id = com.TheBathAuthority.thebathauthority.R.id.il_contact_empty_message;
      View ilContactEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilContactEmptyMessage == null) {
        break missingId;
      }
      // Same pattern as the navigation include: the empty-message root must exist before
      // EmptyViewBinding.bind resolves its children.
      EmptyViewBinding binding_ilContactEmptyMessage = EmptyViewBinding.bind(ilContactEmptyMessage);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_contact_us_main;
      ImageView ivContactUsMain = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUsMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.sp_select_contact_subject;
      Spinner spSelectContactSubject = ViewBindings.findChildViewById(rootView, id);
      if (spSelectContactSubject == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_contact_message;
      TextInputLayout tilContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilContactMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_contact_subject;
      TextInputLayout tilContactSubject = ViewBindings.findChildViewById(rootView, id);
      if (tilContactSubject == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_contact_subject_dropdown;
      TextInputLayout tilContactSubjectDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilContactSubjectDropdown == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_spinner_hint_text;
      TextView tvSpinnerHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerHintText == null) {
        break missingId;
      }

      id = R.id.view_layout_divider;
      View viewLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutDivider == null) {
        break missingId;
      }

      // rootView appears twice, once for the root field and once for clContactUsMain, so both
      // fields refer to the same object.
      return new ActivityContactUsBinding(rootView, btnContactViaMail, clContactMailLayout,
          rootView, edContactMessage, edContactSubject, binding_ilContactBar,
          binding_ilContactEmptyMessage, ivContactUsMain, spSelectContactSubject, tilContactMessage,
          tilContactSubject, tilContactSubjectDropdown, tvSpinnerHintText, viewLayoutDivider);
    }
    // Reached only through a break; the id's resource name makes the exception say which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

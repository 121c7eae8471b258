/*
 * Holds typed references to the views of the advocate info layout that bind looks up, so callers
 * can use them without repeated id searches. The two inflate methods expand the layout resource
 * and hand the resulting tree to bind. bind looks up each required child by id in a fixed order,
 * wraps the included navigation view in its own binding, and passes every result to the private
 * constructor. A missing view stops bind at the first gap and throws a NullPointerException that
 * names the missing id, so a binding object exists only when all its lookups succeeded. The fields
 * are final and set once, and getRoot returns the layout's RelativeLayout root.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAdvocateInfoBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the inflated
   * root to RelativeLayout, so if the layout's root element is anything else, bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once the constructor returns, because bind calls the
   * constructor only after all lookups have succeeded. Callers can therefore use any field without
   * a null check.
   */
  @NonNull
  public final Button btReferralAdvocateInfo;

  @NonNull
  public final Button btnEditAdvocate;

  @NonNull
  public final Button btnProjectsAdvocateInfo;

  @NonNull
  public final Button btnViewAdvocateNotes;

  @NonNull
  public final ConstraintLayout clAdvocateReferralDocumentUploading;

  @NonNull
  public final ConstraintLayout clFooterNavSalesRepAdvocateReferral;

  /**
   * Each ed field has a TextInputLayout counterpart with a parallel til name further down. bind
   * finds the two by separate ids, so renaming either id in the layout needs the matching change
   * in bind as well.
   */
  @NonNull
  public final TextInputEditText edAdvocateNote;

  @NonNull
  public final TextInputEditText edAdvocateReferralCity;

  @NonNull
  public final TextInputEditText edAdvocateReferralEmailAddress;

  @NonNull
  public final TextInputEditText edAdvocateReferralFirstName;

  @NonNull
  public final TextInputEditText edAdvocateReferralLastName;

  @NonNull
  public final TextInputEditText edAdvocateReferralPhone;

  @NonNull
  public final TextInputEditText edAdvocateReferralPostalCode;

  @NonNull
  public final TextInputEditText edAdvocateReferralProjectName;

  @NonNull
  public final TextInputEditText edAdvocateReferralState;

  @NonNull
  public final TextInputEditText edAdvocateReferralStreetBottom;

  @NonNull
  public final TextInputEditText edAdvocateReferralStreetTop;

  @NonNull
  public final ImageView ivAdvocateInfoMain;

  @NonNull
  public final ImageView ivAdvocateReferralShowAttachDocument;

  @NonNull
  public final LinearLayout llReferralsStageInfo;

  /**
   * Unlike the other fields, this holds a NavigationLayoutBinding rather than a view. bind finds
   * the included view by id and wraps it, so callers reach the included layout's children through
   * this nested binding.
   */
  @NonNull
  public final NavigationLayoutBinding nlAdvocateInfo;

  /**
   * Found by id only: nothing in this class sets an adapter or a layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvSalesRepAdvocateReferralBottomMenu;

  @NonNull
  public final ScrollView svAddLead;

  @NonNull
  public final TextInputLayout tilAdvocateNote;

  @NonNull
  public final TextInputLayout tilAdvocateReferralCity;

  @NonNull
  public final TextInputLayout tilAdvocateReferralEmailAddress;

  @NonNull
  public final TextInputLayout tilAdvocateReferralFirstName;

  @NonNull
  public final TextInputLayout tilAdvocateReferralLastName;

  @NonNull
  public final TextInputLayout tilAdvocateReferralPhone;

  @NonNull
  public final TextInputLayout tilAdvocateReferralPostalCode;

  @NonNull
  public final TextInputLayout tilAdvocateReferralProjectName;

  @NonNull
  public final TextInputLayout tilAdvocateReferralState;

  @NonNull
  public final TextInputLayout tilAdvocateReferralStreetBottom;

  @NonNull
  public final TextInputLayout tilAdvocateReferralStreetTop;

  @NonNull
  public final TextView tvAdvocateReferralAddAttachment;

  @NonNull
  public final TextView tvAdvocateReferralAttachmentBottomLine;

  @NonNull
  public final TextView tvAdvocateReferralAttachmentMessage;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same alphabetical order of
   * names, from btReferralAdvocateInfo to this one. Keeping that order when adding a view is the
   * simplest way to keep the three in step.
   */
  @NonNull
  public final TextView tvReferralsStageInfo;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a view that was
   * found. Many parameters share a type, so a swapped pair in the call from bind would still
   * compile but would bind the wrong views to fields.
   */
  private ActivityAdvocateInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btReferralAdvocateInfo, @NonNull Button btnEditAdvocate,
      @NonNull Button btnProjectsAdvocateInfo, @NonNull Button btnViewAdvocateNotes,
      @NonNull ConstraintLayout clAdvocateReferralDocumentUploading,
      @NonNull ConstraintLayout clFooterNavSalesRepAdvocateReferral,
      @NonNull TextInputEditText edAdvocateNote, @NonNull TextInputEditText edAdvocateReferralCity,
      @NonNull TextInputEditText edAdvocateReferralEmailAddress,
      @NonNull TextInputEditText edAdvocateReferralFirstName,
      @NonNull TextInputEditText edAdvocateReferralLastName,
      @NonNull TextInputEditText edAdvocateReferralPhone,
      @NonNull TextInputEditText edAdvocateReferralPostalCode,
      @NonNull TextInputEditText edAdvocateReferralProjectName,
      @NonNull TextInputEditText edAdvocateReferralState,
      @NonNull TextInputEditText edAdvocateReferralStreetBottom,
      @NonNull TextInputEditText edAdvocateReferralStreetTop, @NonNull ImageView ivAdvocateInfoMain,
      @NonNull ImageView ivAdvocateReferralShowAttachDocument,
      @NonNull LinearLayout llReferralsStageInfo, @NonNull NavigationLayoutBinding nlAdvocateInfo,
      @NonNull RecyclerView rvSalesRepAdvocateReferralBottomMenu, @NonNull ScrollView svAddLead,
      @NonNull TextInputLayout tilAdvocateNote,
      @NonNull TextInputLayout tilAdvocateReferralCity,
      @NonNull TextInputLayout tilAdvocateReferralEmailAddress,
      @NonNull TextInputLayout tilAdvocateReferralFirstName,
      @NonNull TextInputLayout tilAdvocateReferralLastName,
      @NonNull TextInputLayout tilAdvocateReferralPhone,
      @NonNull TextInputLayout tilAdvocateReferralPostalCode,
      @NonNull TextInputLayout tilAdvocateReferralProjectName,
      @NonNull TextInputLayout tilAdvocateReferralState,
      @NonNull TextInputLayout tilAdvocateReferralStreetBottom,
      @NonNull TextInputLayout tilAdvocateReferralStreetTop,
      @NonNull TextView tvAdvocateReferralAddAttachment,
      @NonNull TextView tvAdvocateReferralAttachmentBottomLine,
      @NonNull TextView tvAdvocateReferralAttachmentMessage,
      @NonNull TextView tvReferralsStageInfo) {
    // Plain assignments only; no view is touched or configured, so creating the binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.btReferralAdvocateInfo = btReferralAdvocateInfo;
    this.btnEditAdvocate = btnEditAdvocate;
    this.btnProjectsAdvocateInfo = btnProjectsAdvocateInfo;
    this.btnViewAdvocateNotes = btnViewAdvocateNotes;
    this.clAdvocateReferralDocumentUploading = clAdvocateReferralDocumentUploading;
    this.clFooterNavSalesRepAdvocateReferral = clFooterNavSalesRepAdvocateReferral;
    this.edAdvocateNote = edAdvocateNote;
    this.edAdvocateReferralCity = edAdvocateReferralCity;
    this.edAdvocateReferralEmailAddress = edAdvocateReferralEmailAddress;
    this.edAdvocateReferralFirstName = edAdvocateReferralFirstName;
    this.edAdvocateReferralLastName = edAdvocateReferralLastName;
    this.edAdvocateReferralPhone = edAdvocateReferralPhone;
    this.edAdvocateReferralPostalCode = edAdvocateReferralPostalCode;
    this.edAdvocateReferralProjectName = edAdvocateReferralProjectName;
    this.edAdvocateReferralState = edAdvocateReferralState;
    this.edAdvocateReferralStreetBottom = edAdvocateReferralStreetBottom;
    this.edAdvocateReferralStreetTop = edAdvocateReferralStreetTop;
    this.ivAdvocateInfoMain = ivAdvocateInfoMain;
    this.ivAdvocateReferralShowAttachDocument = ivAdvocateReferralShowAttachDocument;
    this.llReferralsStageInfo = llReferralsStageInfo;
    this.nlAdvocateInfo = nlAdvocateInfo;
    this.rvSalesRepAdvocateReferralBottomMenu = rvSalesRepAdvocateReferralBottomMenu;
    this.svAddLead = svAddLead;
    this.tilAdvocateNote = tilAdvocateNote;
    this.tilAdvocateReferralCity = tilAdvocateReferralCity;
    this.tilAdvocateReferralEmailAddress = tilAdvocateReferralEmailAddress;
    this.tilAdvocateReferralFirstName = tilAdvocateReferralFirstName;
    this.tilAdvocateReferralLastName = tilAdvocateReferralLastName;
    this.tilAdvocateReferralPhone = tilAdvocateReferralPhone;
    this.tilAdvocateReferralPostalCode = tilAdvocateReferralPostalCode;
    this.tilAdvocateReferralProjectName = tilAdvocateReferralProjectName;
    this.tilAdvocateReferralState = tilAdvocateReferralState;
    this.tilAdvocateReferralStreetBottom = tilAdvocateReferralStreetBottom;
    this.tilAdvocateReferralStreetTop = tilAdvocateReferralStreetTop;
    this.tvAdvocateReferralAddAttachment = tvAdvocateReferralAddAttachment;
    this.tvAdvocateReferralAttachmentBottomLine = tvAdvocateReferralAttachmentBottomLine;
    this.tvAdvocateReferralAttachmentMessage = tvAdvocateReferralAttachmentMessage;
    this.tvReferralsStageInfo = tvReferralsStageInfo;
  }

  /**
   * The ViewBinding contract method. It returns the same RelativeLayout reference that bind
   * received, so changes made through it act on the live view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The layout is inflated detached, so root layout parameters declared
   * in the XML are not applied, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAdvocateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvocateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true, so the inflater
    // returns the layout's own root rather than parent. A given parent only supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_advocate_info, parent, false);
    // Attaching is done by hand after inflation so that root still refers to the inflated layout.
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups work on the same tree that the parent now
    // holds.
    return bind(root);
  }

  /**
   * Entry point for a view tree inflated elsewhere. rootView must be a RelativeLayout, and every
   * id looked up below must be present beneath it.
   */
  @NonNull
  public static ActivityAdvocateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: the success path returns from inside it. Control reaches the code after the
    // block only through a break, which always leaves id holding the id that failed.
    missingId: {
      // Each id resolves against the R class written on its own line. Most lookups use a fully
      // qualified R class; some, such as the footer, stage-info and scroll-view ids, use the
      // imported one. A new or renamed id must exist in the class that its line names.
      id = com.TheBathAuthority.thebathauthority.R.id.bt_referral_advocate_info;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is assigned to the declared type unchecked, so a view of another class carrying
      // this id fails with a ClassCastException rather than through the missing-view report.
      Button btReferralAdvocateInfo = ViewBindings.findChildViewById(rootView, id);
      // The lookup order decides which view is reported. If this button and a later view are both
      // absent, only this one is named, because the break skips all later lookups.
      if (btReferralAdvocateInfo == null) {
        break missingId;
      }

      // Example: with bt_referral_advocate_info present and btn_edit_advocate absent, id now holds
      // this id. The null check then breaks, and the exception message ends with
      // btn_edit_advocate.
      id = com.TheBathAuthority.thebathauthority.R.id.btn_edit_advocate;
      Button btnEditAdvocate = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAdvocate == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_projects_advocate_info;
      Button btnProjectsAdvocateInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectsAdvocateInfo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_view_advocate_notes;
      Button btnViewAdvocateNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAdvocateNotes == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_advocate_referral_document_uploading;
      ConstraintLayout clAdvocateReferralDocumentUploading = ViewBindings.findChildViewById(rootView, id);
      if (clAdvocateReferralDocumentUploading == null) {
        break missingId;
      }

      id = R.id.cl_footer_nav_sales_rep_advocate_referral;
      ConstraintLayout clFooterNavSalesRepAdvocateReferral = ViewBindings.findChildViewById(rootView, id);
      if (clFooterNavSalesRepAdvocateReferral == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_note;
      TextInputEditText edAdvocateNote = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateNote == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_city;
      TextInputEditText edAdvocateReferralCity = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralCity == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_emailAddress;
      TextInputEditText edAdvocateReferralEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralEmailAddress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_firstName;
      TextInputEditText edAdvocateReferralFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralFirstName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_lastName;
      TextInputEditText edAdvocateReferralLastName = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralLastName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_phone;
      TextInputEditText edAdvocateReferralPhone = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralPhone == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_postalCode;
      TextInputEditText edAdvocateReferralPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralPostalCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_project_name;
      TextInputEditText edAdvocateReferralProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralProjectName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_state;
      TextInputEditText edAdvocateReferralState = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralState == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_street_bottom;
      TextInputEditText edAdvocateReferralStreetBottom = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralStreetBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_advocate_referral_street_top;
      TextInputEditText edAdvocateReferralStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (edAdvocateReferralStreetTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_advocate_info_main;
      ImageView ivAdvocateInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocateInfoMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_advocate_referral_show_attach_document;
      ImageView ivAdvocateReferralShowAttachDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvocateReferralShowAttachDocument == null) {
        break missingId;
      }

      id = R.id.ll_referrals_stage_info;
      LinearLayout llReferralsStageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReferralsStageInfo == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, because only its presence is checked before
      // it is wrapped.
      id = com.TheBathAuthority.thebathauthority.R.id.nl_advocate_info;
      View nlAdvocateInfo = ViewBindings.findChildViewById(rootView, id);
      if (nlAdvocateInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the lookups that follow.
      // Anything thrown inside that call propagates out of this method directly, without going
      // through the missingId report below.
      NavigationLayoutBinding binding_nlAdvocateInfo = NavigationLayoutBinding.bind(nlAdvocateInfo);

      id = com.TheBathAuthority.thebathauthority.R.id.rv_sales_rep_advocate_referral_bottom_menu;
      RecyclerView rvSalesRepAdvocateReferralBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesRepAdvocateReferralBottomMenu == null) {
        break missingId;
      }

      id = R.id.sv_add_lead;
      ScrollView svAddLead = ViewBindings.findChildViewById(rootView, id);
      if (svAddLead == null) {
        break missingId;
      }

      // The til lookups repeat the same pattern for the TextInputLayout views. Each is required on
      // its own, so a layout that keeps an input but drops its til id still fails here.
      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_note;
      TextInputLayout tilAdvocateNote = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateNote == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_city;
      TextInputLayout tilAdvocateReferralCity = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralCity == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_emailAddress;
      TextInputLayout tilAdvocateReferralEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralEmailAddress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_firstName;
      TextInputLayout tilAdvocateReferralFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralFirstName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_lastName;
      TextInputLayout tilAdvocateReferralLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralLastName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_phone;
      TextInputLayout tilAdvocateReferralPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralPhone == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_postalCode;
      TextInputLayout tilAdvocateReferralPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralPostalCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_project_name;
      TextInputLayout tilAdvocateReferralProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralProjectName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_state;
      TextInputLayout tilAdvocateReferralState = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralState == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_street_bottom;
      TextInputLayout tilAdvocateReferralStreetBottom = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralStreetBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_advocate_referral_street_top;
      TextInputLayout tilAdvocateReferralStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvocateReferralStreetTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_referral_add_attachment;
      TextView tvAdvocateReferralAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateReferralAddAttachment == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_referral_attachment_bottom_line;
      TextView tvAdvocateReferralAttachmentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateReferralAttachmentBottomLine == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_referral_attachment_message;
      TextView tvAdvocateReferralAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateReferralAttachmentMessage == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local holds a non-null view of its declared type.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_referrals_stage_info;
      TextView tvReferralsStageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralsStageInfo == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a layout with the
      // wrong root type but every id present fails here. The argument order must track the
      // constructor's parameter list exactly.
      return new ActivityAdvocateInfoBinding((RelativeLayout) rootView, btReferralAdvocateInfo,
          btnEditAdvocate, btnProjectsAdvocateInfo, btnViewAdvocateNotes,
          clAdvocateReferralDocumentUploading, clFooterNavSalesRepAdvocateReferral, edAdvocateNote,
          edAdvocateReferralCity, edAdvocateReferralEmailAddress, edAdvocateReferralFirstName,
          edAdvocateReferralLastName, edAdvocateReferralPhone, edAdvocateReferralPostalCode,
          edAdvocateReferralProjectName, edAdvocateReferralState, edAdvocateReferralStreetBottom,
          edAdvocateReferralStreetTop, ivAdvocateInfoMain, ivAdvocateReferralShowAttachDocument,
          llReferralsStageInfo, binding_nlAdvocateInfo, rvSalesRepAdvocateReferralBottomMenu,
          svAddLead, tilAdvocateNote, tilAdvocateReferralCity, tilAdvocateReferralEmailAddress,
          tilAdvocateReferralFirstName, tilAdvocateReferralLastName, tilAdvocateReferralPhone,
          tilAdvocateReferralPostalCode, tilAdvocateReferralProjectName, tilAdvocateReferralState,
          tilAdvocateReferralStreetBottom, tilAdvocateReferralStreetTop,
          tvAdvocateReferralAddAttachment, tvAdvocateReferralAttachmentBottomLine,
          tvAdvocateReferralAttachmentMessage, tvReferralsStageInfo);
    }
    // Reached only through a break. getResourceName turns the failing id into a "package:id/entry"
    // string, for example "pkg:id/btn_edit_advocate". It throws Resources.NotFoundException itself
    // if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No exception is caught anywhere in this class, so this one reaches whoever called bind or
    // either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

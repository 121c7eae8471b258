/*
 * Binds every view of the add-lead layout to a final field, so callers reach each view without
 * repeated lookups. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a root view they already hold.
 * bind resolves each child id in a fixed order and stops at the first required view it cannot
 * find, throwing an exception that names that id. Two views are optional and may be stored as
 * null. After a successful bind the fields are set once in the private constructor and never
 * reassigned, so each one keeps pointing at the view that existed under the root at bind time.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per view in the layout and keeps no other state. It does no lookups after
 * construction, so views added or replaced under the root later are not reflected in these fields.
 */
public final class ActivityAddLeadBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root it is given to RelativeLayout, so
   * a root of any other class fails with a ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoShareScreen;

  @NonNull
  public final Button btnMySys;

  @NonNull
  public final Button btnSaveEditReferrals;

  @NonNull
  public final Button btnSendReferral;

  @NonNull
  public final Button btnViewReferralNotes;

  @NonNull
  public final AppCompatCheckBox chkTermsAddReferral;

  @NonNull
  public final ConstraintLayout clAddLeadViewWrap;

  @NonNull
  public final ConstraintLayout clDocumentUploading;

  @NonNull
  public final ConstraintLayout clFooterNavSalesRep;

  /**
   * Each edit-text field has a text-input-layout field of matching name further down. The two are
   * resolved by separate ids, so the binding does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText edAddReferralCity;

  @NonNull
  public final TextInputEditText edAddReferralEmailAddress;

  @NonNull
  public final TextInputEditText edAddReferralFirstName;

  @NonNull
  public final TextInputEditText edAddReferralLastName;

  @NonNull
  public final TextInputEditText edAddReferralNote;

  /**
   * Unlike its neighbours this field may be null, because bind stores whatever the lookup returns
   * without a check. Callers must test it before use.
   */
  @Nullable
  public final TextInputEditText edAddReferralNotesSec;

  @NonNull
  public final TextInputEditText edAddReferralPhone;

  @NonNull
  public final TextInputEditText edAddReferralPostalCode;

  @NonNull
  public final TextInputEditText edAddReferralProductName;

  @NonNull
  public final TextInputEditText edAddReferralState;

  @NonNull
  public final TextInputEditText edAddReferralStateSelect;

  @NonNull
  public final TextInputEditText edAddReferralStreetBottom;

  @NonNull
  public final TextInputEditText edAddReferralStreetTop;

  @NonNull
  public final TextInputEditText edAddReferralTimeToContact;

  @NonNull
  public final TextInputEditText edReferralStatus;

  @NonNull
  public final ImageView ivAddReferralMain;

  @NonNull
  public final ImageView ivAddReferralShowAttachDocument;

  @NonNull
  public final ImageView ivReferralBanner;

  @NonNull
  public final ImageView ivTabletNoSms;

  @NonNull
  public final LinearLayout llAddLeadWrapper;

  @NonNull
  public final LinearLayout llNoSmsMsg;

  @NonNull
  public final LinearLayout llReferralByBlock;

  /**
   * A nested binding rather than a view. bind finds the included layout's root and hands it to
   * NavigationLayoutBinding.bind, so the included views are reached through the returned binding
   * and not through fields here.
   */
  @NonNull
  public final NavigationLayoutBinding nlAddReferral;

  @NonNull
  public final RelativeLayout relAllowTermsConditionsAddReferral;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root rather than by a
   * child lookup, so it is never missing when bind succeeds.
   */
  @NonNull
  public final RelativeLayout relMainCreateLead;

  @NonNull
  public final RecyclerView rvSalesRepBottomMenu;

  @NonNull
  public final RecyclerView rvTimeslot;

  /**
   * The country entry has a spinner and a text-input layout but no edit-text field, which is why
   * there is one more layout field than edit-text fields.
   */
  @NonNull
  public final Spinner spAddReferralCountry;

  @NonNull
  public final ScrollView svAddFields;

  @NonNull
  public final TextView termsTextviewAddReferral;

  @NonNull
  public final TextInputLayout tilAddReferralCity;

  @NonNull
  public final TextInputLayout tilAddReferralCountry;

  @NonNull
  public final TextInputLayout tilAddReferralEmailAddress;

  @NonNull
  public final TextInputLayout tilAddReferralFirstName;

  @NonNull
  public final TextInputLayout tilAddReferralLastName;

  @NonNull
  public final TextInputLayout tilAddReferralNote;

  /**
   * May be null for the same reason as edAddReferralNotesSec. The two are looked up independently,
   * so either can be present without the other.
   */
  @Nullable
  public final TextInputLayout tilAddReferralNotesSec;

  @NonNull
  public final TextInputLayout tilAddReferralPhone;

  @NonNull
  public final TextInputLayout tilAddReferralPostalCode;

  @NonNull
  public final TextInputLayout tilAddReferralProductName;

  @NonNull
  public final TextInputLayout tilAddReferralState;

  @NonNull
  public final TextInputLayout tilAddReferralStateSelect;

  @NonNull
  public final TextInputLayout tilAddReferralStreetBottom;

  @NonNull
  public final TextInputLayout tilAddReferralStreetTop;

  @NonNull
  public final TextInputLayout tilAddReferralTimeToContact;

  @NonNull
  public final TextInputLayout tilReferralStatus;

  @NonNull
  public final TextView tvAddReferralAddAttachment;

  @NonNull
  public final TextView tvAddReferralAttachmentBottomLine;

  @NonNull
  public final TextView tvAddReferralAttachmentMessage;

  @NonNull
  public final TextView tvAddReferralCountry;

  @NonNull
  public final TextView tvNoSmsMsg1;

  @NonNull
  public final TextView tvNoSmsMsg2;

  @NonNull
  public final TextView tvPrefferedTimeTitle;

  @NonNull
  public final TextView tvReferralByLabel;

  @NonNull
  public final TextView tvReferralByName;

  @NonNull
  public final TextView tvTcpaReferralNote;

  /**
   * Private, so instances come only from bind, which has already resolved and null-checked every
   * required view. The constructor itself only stores its arguments and makes no checks of its
   * own.
   */
  private ActivityAddLeadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoShareScreen,
      @NonNull Button btnMySys, @NonNull Button btnSaveEditReferrals,
      @NonNull Button btnSendReferral, @NonNull Button btnViewReferralNotes,
      @NonNull AppCompatCheckBox chkTermsAddReferral,
      @NonNull ConstraintLayout clAddLeadViewWrap,
      @NonNull ConstraintLayout clDocumentUploading,
      @NonNull ConstraintLayout clFooterNavSalesRep,
      @NonNull TextInputEditText edAddReferralCity, @NonNull TextInputEditText edAddReferralEmailAddress,
      @NonNull TextInputEditText edAddReferralFirstName,
      @NonNull TextInputEditText edAddReferralLastName,
      @NonNull TextInputEditText edAddReferralNote,
      @Nullable TextInputEditText edAddReferralNotesSec, @NonNull TextInputEditText edAddReferralPhone,
      @NonNull TextInputEditText edAddReferralPostalCode,
      @NonNull TextInputEditText edAddReferralProductName,
      @NonNull TextInputEditText edAddReferralState,
      @NonNull TextInputEditText edAddReferralStateSelect,
      @NonNull TextInputEditText edAddReferralStreetBottom,
      @NonNull TextInputEditText edAddReferralStreetTop,
      @NonNull TextInputEditText edAddReferralTimeToContact,
      @NonNull TextInputEditText edReferralStatus, @NonNull ImageView ivAddReferralMain,
      @NonNull ImageView ivAddReferralShowAttachDocument, @NonNull ImageView ivReferralBanner,
      @NonNull ImageView ivTabletNoSms, @NonNull LinearLayout llAddLeadWrapper,
      @NonNull LinearLayout llNoSmsMsg, @NonNull LinearLayout llReferralByBlock,
      @NonNull NavigationLayoutBinding nlAddReferral,
      @NonNull RelativeLayout relAllowTermsConditionsAddReferral,
      @NonNull RelativeLayout relMainCreateLead, @NonNull RecyclerView rvSalesRepBottomMenu,
      @NonNull RecyclerView rvTimeslot, @NonNull Spinner spAddReferralCountry,
      @NonNull ScrollView svAddFields, @NonNull TextView termsTextviewAddReferral,
      @NonNull TextInputLayout tilAddReferralCity,
      @NonNull TextInputLayout tilAddReferralCountry,
      @NonNull TextInputLayout tilAddReferralEmailAddress,
      @NonNull TextInputLayout tilAddReferralFirstName,
      @NonNull TextInputLayout tilAddReferralLastName,
      @NonNull TextInputLayout tilAddReferralNote, @Nullable TextInputLayout tilAddReferralNotesSec,
      @NonNull TextInputLayout tilAddReferralPhone,
      @NonNull TextInputLayout tilAddReferralPostalCode,
      @NonNull TextInputLayout tilAddReferralProductName,
      @NonNull TextInputLayout tilAddReferralState,
      @NonNull TextInputLayout tilAddReferralStateSelect,
      @NonNull TextInputLayout tilAddReferralStreetBottom,
      @NonNull TextInputLayout tilAddReferralStreetTop,
      @NonNull TextInputLayout tilAddReferralTimeToContact,
      @NonNull TextInputLayout tilReferralStatus, @NonNull TextView tvAddReferralAddAttachment,
      @NonNull TextView tvAddReferralAttachmentBottomLine,
      @NonNull TextView tvAddReferralAttachmentMessage, @NonNull TextView tvAddReferralCountry,
      @NonNull TextView tvNoSmsMsg1, @NonNull TextView tvNoSmsMsg2,
      @NonNull TextView tvPrefferedTimeTitle, @NonNull TextView tvReferralByLabel,
      @NonNull TextView tvReferralByName, @NonNull TextView tvTcpaReferralNote) {
    this.rootView = rootView;
    this.btnGoShareScreen = btnGoShareScreen;
    this.btnMySys = btnMySys;
    this.btnSaveEditReferrals = btnSaveEditReferrals;
    this.btnSendReferral = btnSendReferral;
    this.btnViewReferralNotes = btnViewReferralNotes;
    this.chkTermsAddReferral = chkTermsAddReferral;
    this.clAddLeadViewWrap = clAddLeadViewWrap;
    this.clDocumentUploading = clDocumentUploading;
    this.clFooterNavSalesRep = clFooterNavSalesRep;
    this.edAddReferralCity = edAddReferralCity;
    this.edAddReferralEmailAddress = edAddReferralEmailAddress;
    this.edAddReferralFirstName = edAddReferralFirstName;
    this.edAddReferralLastName = edAddReferralLastName;
    this.edAddReferralNote = edAddReferralNote;
    // Stored as given and possibly null, since bind does not check this lookup.
    this.edAddReferralNotesSec = edAddReferralNotesSec;
    this.edAddReferralPhone = edAddReferralPhone;
    this.edAddReferralPostalCode = edAddReferralPostalCode;
    this.edAddReferralProductName = edAddReferralProductName;
    this.edAddReferralState = edAddReferralState;
    this.edAddReferralStateSelect = edAddReferralStateSelect;
    this.edAddReferralStreetBottom = edAddReferralStreetBottom;
    this.edAddReferralStreetTop = edAddReferralStreetTop;
    this.edAddReferralTimeToContact = edAddReferralTimeToContact;
    this.edReferralStatus = edReferralStatus;
    this.ivAddReferralMain = ivAddReferralMain;
    this.ivAddReferralShowAttachDocument = ivAddReferralShowAttachDocument;
    this.ivReferralBanner = ivReferralBanner;
    this.ivTabletNoSms = ivTabletNoSms;
    this.llAddLeadWrapper = llAddLeadWrapper;
    this.llNoSmsMsg = llNoSmsMsg;
    this.llReferralByBlock = llReferralByBlock;
    // Stores the nested binding built in bind, not the raw included view.
    this.nlAddReferral = nlAddReferral;
    this.relAllowTermsConditionsAddReferral = relAllowTermsConditionsAddReferral;
    // Same object as rootView, held under a second name.
    this.relMainCreateLead = relMainCreateLead;
    this.rvSalesRepBottomMenu = rvSalesRepBottomMenu;
    this.rvTimeslot = rvTimeslot;
    this.spAddReferralCountry = spAddReferralCountry;
    this.svAddFields = svAddFields;
    this.termsTextviewAddReferral = termsTextviewAddReferral;
    this.tilAddReferralCity = tilAddReferralCity;
    this.tilAddReferralCountry = tilAddReferralCountry;
    this.tilAddReferralEmailAddress = tilAddReferralEmailAddress;
    this.tilAddReferralFirstName = tilAddReferralFirstName;
    this.tilAddReferralLastName = tilAddReferralLastName;
    this.tilAddReferralNote = tilAddReferralNote;
    // Stored as given and possibly null, like the optional edit text above.
    this.tilAddReferralNotesSec = tilAddReferralNotesSec;
    this.tilAddReferralPhone = tilAddReferralPhone;
    this.tilAddReferralPostalCode = tilAddReferralPostalCode;
    this.tilAddReferralProductName = tilAddReferralProductName;
    this.tilAddReferralState = tilAddReferralState;
    this.tilAddReferralStateSelect = tilAddReferralStateSelect;
    this.tilAddReferralStreetBottom = tilAddReferralStreetBottom;
    this.tilAddReferralStreetTop = tilAddReferralStreetTop;
    this.tilAddReferralTimeToContact = tilAddReferralTimeToContact;
    this.tilReferralStatus = tilReferralStatus;
    this.tvAddReferralAddAttachment = tvAddReferralAddAttachment;
    this.tvAddReferralAttachmentBottomLine = tvAddReferralAttachmentBottomLine;
    this.tvAddReferralAttachmentMessage = tvAddReferralAttachmentMessage;
    this.tvAddReferralCountry = tvAddReferralCountry;
    this.tvNoSmsMsg1 = tvNoSmsMsg1;
    this.tvNoSmsMsg2 = tvNoSmsMsg2;
    this.tvPrefferedTimeTitle = tvPrefferedTimeTitle;
    this.tvReferralByLabel = tvReferralByLabel;
    this.tvReferralByName = tvReferralByName;
    this.tvTcpaReferralNote = tvTcpaReferralNote;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent. It delegates with a null parent and attachToParent false, so
   * the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If a required view is missing, the
   * NullPointerException from bind is thrown after inflation and any attachment have already
   * happened, so the parent may already hold the new root when the exception reaches the caller.
   */
  @NonNull
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachment is wanted, so inflate returns the
    // layout's own root rather than the parent. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_add_lead, parent, false);
    // Attachment is done by hand here. parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, which is the same object whether or not it was attached.
    return bind(root);
  }

  /**
   * Resolves each view under rootView and builds the binding, or throws NullPointerException
   * naming the first required id it cannot find. rootView must be the root of this layout and a
   * RelativeLayout. An unrelated view fails at its first missing id or at a cast.
   */
  @NonNull
  public static ActivityAddLeadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Because it is assigned right before each required lookup, its
    // value after leaving the block is exactly the id that failed.
    int id;
    // Labelled block. Each failed check breaks out of it to the error path below, and a full run
    // returns from inside it, so the code after the block runs only on failure. For example, if
    // btn_my_sys is missing, the first check passes, id is then set to the btn_my_sys id, that
    // check fails, and the break lands on the name lookup for btn_my_sys.
    missingId: {
      // Lookups follow field order, not layout order, so when several views are missing, the one
      // reported is the first in this sequence. findChildViewById searches below the root, not the
      // root itself. Its generic result is cast to the declared type, so a view with this id but
      // another class fails here with ClassCastException.
      id = com.TheBathAuthority.thebathauthority.R.id.btn_go_share_screen;
      Button btnGoShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShareScreen == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_my_sys;
      Button btnMySys = ViewBindings.findChildViewById(rootView, id);
      if (btnMySys == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_save_edit_referrals;
      Button btnSaveEditReferrals = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEditReferrals == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_send_referral;
      Button btnSendReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReferral == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_view_referral_notes;
      Button btnViewReferralNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReferralNotes == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.chk_terms_add_referral;
      AppCompatCheckBox chkTermsAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (chkTermsAddReferral == null) {
        break missingId;
      }

      // This id and the one for the terms-conditions block are read from the imported R class,
      // while the others are read from the fully qualified one. A lookup succeeds only if the
      // value matches the id used in the inflated layout.
      id = R.id.cl_add_lead_view_wrap;
      ConstraintLayout clAddLeadViewWrap = ViewBindings.findChildViewById(rootView, id);
      if (clAddLeadViewWrap == null) {
        break missingId;
      }

      // Each required lookup repeats the same three steps: record the id, search, then break out
      // on null. A new required view must follow this shape, or a failure would report the
      // previous id.
      id = com.TheBathAuthority.thebathauthority.R.id.cl_document_uploading;
      ConstraintLayout clDocumentUploading = ViewBindings.findChildViewById(rootView, id);
      if (clDocumentUploading == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_footer_nav_sales_rep;
      ConstraintLayout clFooterNavSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (clFooterNavSalesRep == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_city;
      TextInputEditText edAddReferralCity = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralCity == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_emailAddress;
      TextInputEditText edAddReferralEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralEmailAddress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_firstName;
      TextInputEditText edAddReferralFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralFirstName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_lastName;
      TextInputEditText edAddReferralLastName = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralLastName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_note;
      TextInputEditText edAddReferralNote = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralNote == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextInputEditText edAddReferralNotesSec = ViewBindings.findChildViewById(rootView,
          com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_notes_sec);

      // The optional lookup above left id unchanged, so from here id again tracks the current
      // required view.
      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_phone;
      TextInputEditText edAddReferralPhone = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralPhone == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_postalCode;
      TextInputEditText edAddReferralPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralPostalCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_product_name;
      TextInputEditText edAddReferralProductName = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralProductName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_state;
      TextInputEditText edAddReferralState = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralState == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_state_select;
      TextInputEditText edAddReferralStateSelect = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralStateSelect == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_street_bottom;
      TextInputEditText edAddReferralStreetBottom = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralStreetBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_street_top;
      TextInputEditText edAddReferralStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralStreetTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_add_referral_time_to_contact;
      TextInputEditText edAddReferralTimeToContact = ViewBindings.findChildViewById(rootView, id);
      if (edAddReferralTimeToContact == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_referral_status;
      TextInputEditText edReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (edReferralStatus == null) {
        break missingId;
      }

      // Image views are only located here. Any drawable they show comes from the layout or from
      // the caller, not from this method.
      id = com.TheBathAuthority.thebathauthority.R.id.iv_add_referral_main;
      ImageView ivAddReferralMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReferralMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_add_referral_show_attach_document;
      ImageView ivAddReferralShowAttachDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReferralShowAttachDocument == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_referral_banner;
      ImageView ivReferralBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralBanner == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_tablet_no_sms;
      ImageView ivTabletNoSms = ViewBindings.findChildViewById(rootView, id);
      if (ivTabletNoSms == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_add_lead_wrapper;
      LinearLayout llAddLeadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAddLeadWrapper == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_no_sms_msg;
      LinearLayout llNoSmsMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNoSmsMsg == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ll_referral_by_block;
      LinearLayout llReferralByBlock = ViewBindings.findChildViewById(rootView, id);
      if (llReferralByBlock == null) {
        break missingId;
      }

      // Found like the other required views. A null result still breaks out with this id before
      // the nested bind is attempted.
      id = com.TheBathAuthority.thebathauthority.R.id.nl_add_referral;
      // Typed as plain View because this view is not stored itself; it is wrapped in a binding on
      // the next step.
      View nlAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (nlAddReferral == null) {
        break missingId;
      }
      // Builds the nested binding at once. Any exception NavigationLayoutBinding.bind throws
      // propagates directly, bypassing the missing-id path below.
      NavigationLayoutBinding binding_nlAddReferral = NavigationLayoutBinding.bind(nlAddReferral);

      // The id for this block comes from the imported R class, like the one for the add-lead
      // wrapper.
      id = R.id.rel_allow_terms_conditions_add_referral;
      RelativeLayout relAllowTermsConditionsAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (relAllowTermsConditionsAddReferral == null) {
        break missingId;
      }

      // Needs no lookup or null check, since findChildViewById never returns the root itself. The
      // cast throws ClassCastException if the layout root is not a RelativeLayout. id is not
      // updated, so a later failure still reports its own id.
      RelativeLayout relMainCreateLead = (RelativeLayout) rootView;

      // Both recycler views are only located here. The binding sets no adapter or layout manager
      // on them.
      id = com.TheBathAuthority.thebathauthority.R.id.rv_sales_rep_bottom_menu;
      RecyclerView rvSalesRepBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesRepBottomMenu == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_timeslot;
      RecyclerView rvTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeslot == null) {
        break missingId;
      }

      // The binding sets no adapter on this spinner. Populating it is left to the caller.
      id = com.TheBathAuthority.thebathauthority.R.id.sp_add_referral_country;
      Spinner spAddReferralCountry = ViewBindings.findChildViewById(rootView, id);
      if (spAddReferralCountry == null) {
        break missingId;
      }

      // The scroll view is found like any child, and the views inside it are found by the same
      // descendant search, so nesting depth does not affect the lookups.
      id = com.TheBathAuthority.thebathauthority.R.id.sv_add_fields;
      ScrollView svAddFields = ViewBindings.findChildViewById(rootView, id);
      if (svAddFields == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.terms_textview_add_referral;
      TextView termsTextviewAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (termsTextviewAddReferral == null) {
        break missingId;
      }

      // Text-input layouts are resolved after all edit texts, so if both an edit text and its
      // layout are missing, the edit text's id is the one reported.
      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_city;
      TextInputLayout tilAddReferralCity = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralCity == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_country;
      TextInputLayout tilAddReferralCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralCountry == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_emailAddress;
      TextInputLayout tilAddReferralEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralEmailAddress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_firstName;
      TextInputLayout tilAddReferralFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralFirstName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_lastName;
      TextInputLayout tilAddReferralLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralLastName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_note;
      TextInputLayout tilAddReferralNote = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralNote == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextInputLayout tilAddReferralNotesSec = ViewBindings.findChildViewById(rootView,
          com.TheBathAuthority.thebathauthority.R.id.til_add_referral_notes_sec);

      // The optional lookup above did not touch id, so a failure here still reports the phone
      // layout's own id.
      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_phone;
      TextInputLayout tilAddReferralPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralPhone == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_postalCode;
      TextInputLayout tilAddReferralPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralPostalCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_product_name;
      TextInputLayout tilAddReferralProductName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralProductName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_state;
      TextInputLayout tilAddReferralState = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralState == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_state_select;
      TextInputLayout tilAddReferralStateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralStateSelect == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_street_bottom;
      TextInputLayout tilAddReferralStreetBottom = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralStreetBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_street_top;
      TextInputLayout tilAddReferralStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralStreetTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_add_referral_time_to_contact;
      TextInputLayout tilAddReferralTimeToContact = ViewBindings.findChildViewById(rootView, id);
      if (tilAddReferralTimeToContact == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_referral_status;
      TextInputLayout tilReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (tilReferralStatus == null) {
        break missingId;
      }

      // The attachment text views are resolved separately from clDocumentUploading, so the binding
      // does not check that they sit inside it.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_add_referral_add_attachment;
      TextView tvAddReferralAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferralAddAttachment == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_add_referral_attachment_bottom_line;
      TextView tvAddReferralAttachmentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferralAttachmentBottomLine == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_add_referral_attachment_message;
      TextView tvAddReferralAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferralAttachmentMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_add_referral_country;
      TextView tvAddReferralCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferralCountry == null) {
        break missingId;
      }

      // The two message text views are resolved on their own and are not read through llNoSmsMsg,
      // so either can fail independently.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_no_sms_msg_1;
      TextView tvNoSmsMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSmsMsg1 == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_no_sms_msg_2;
      TextView tvNoSmsMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSmsMsg2 == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_preffered_time_title;
      TextView tvPrefferedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefferedTimeTitle == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_referral_by_label;
      TextView tvReferralByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralByLabel == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_referral_by_name;
      TextView tvReferralByName = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralByName == null) {
        break missingId;
      }

      // Last required check. Passing it means every required view was found and the constructor
      // call below is reached.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_tcpa_referral_note;
      TextView tvTcpaReferralNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTcpaReferralNote == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter list exactly. Many neighbours share a
      // type, so a swapped pair would still compile and bind the wrong view. The root is cast
      // again here and also passed as relMainCreateLead, so both fields hold one object.
      return new ActivityAddLeadBinding((RelativeLayout) rootView, btnGoShareScreen, btnMySys,
          btnSaveEditReferrals, btnSendReferral, btnViewReferralNotes, chkTermsAddReferral,
          clAddLeadViewWrap, clDocumentUploading, clFooterNavSalesRep, edAddReferralCity,
          edAddReferralEmailAddress, edAddReferralFirstName, edAddReferralLastName,
          edAddReferralNote, edAddReferralNotesSec, edAddReferralPhone, edAddReferralPostalCode,
          edAddReferralProductName, edAddReferralState, edAddReferralStateSelect,
          edAddReferralStreetBottom, edAddReferralStreetTop, edAddReferralTimeToContact,
          edReferralStatus, ivAddReferralMain, ivAddReferralShowAttachDocument, ivReferralBanner,
          ivTabletNoSms, llAddLeadWrapper, llNoSmsMsg, llReferralByBlock, binding_nlAddReferral,
          relAllowTermsConditionsAddReferral, relMainCreateLead, rvSalesRepBottomMenu, rvTimeslot,
          spAddReferralCountry, svAddFields, termsTextviewAddReferral, tilAddReferralCity,
          tilAddReferralCountry, tilAddReferralEmailAddress, tilAddReferralFirstName,
          tilAddReferralLastName, tilAddReferralNote, tilAddReferralNotesSec, tilAddReferralPhone,
          tilAddReferralPostalCode, tilAddReferralProductName, tilAddReferralState,
          tilAddReferralStateSelect, tilAddReferralStreetBottom, tilAddReferralStreetTop,
          tilAddReferralTimeToContact, tilReferralStatus, tvAddReferralAddAttachment,
          tvAddReferralAttachmentBottomLine, tvAddReferralAttachmentMessage, tvAddReferralCountry,
          tvNoSmsMsg1, tvNoSmsMsg2, tvPrefferedTimeTitle, tvReferralByLabel, tvReferralByName,
          tvTcpaReferralNote);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into the package:type/entry form, so the message shows the id's entry name with its
    // package and type prefix. If the id is not a valid resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers that want to catch a
    // failed bind must catch that type. concat joins the fixed prefix and the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

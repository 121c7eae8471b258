/*
 * Holds typed references to the views of the account-creation layout, so callers need no repeated
 * lookups by id. inflate builds the view tree from R.layout.activity_create_account and hands it
 * to bind. bind looks up each required child by id and stops at the first one that is absent; if
 * none is absent, it passes them all to the private constructor. The constructor only stores what
 * it receives, so every public field is final and stays fixed for the life of the binding. The
 * navigation block is wrapped in its own NavigationLayoutBinding, and the root RelativeLayout is
 * exposed both through getRoot and as relMainCreateAccount.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances can only come from bind or the two
 * inflate overloads, because the constructor is private.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to RelativeLayout,
   * so a layout whose root is another type fails with ClassCastException before any binding
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendOtp;

  /**
   * CountryCodePicker comes from the com.hbb20 library; this binding stores the instance found in
   * the layout and configures nothing on it.
   */
  @NonNull
  public final CountryCodePicker ccpCountryCode;

  /**
   * Declared as AppCompatCheckBox, so the view with this id must be an instance of that class for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox chkTerms;

  @NonNull
  public final ConstraintLayout clCreateAccountDocumentUploading;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final TextInputEditText edCreateAccountCalendarLink;

  @NonNull
  public final TextInputEditText edCreateAccountCity;

  @NonNull
  public final TextInputEditText edCreateAccountConfirmPassword;

  @NonNull
  public final TextInputEditText edCreateAccountEmailAddress;

  @NonNull
  public final TextInputEditText edCreateAccountFirstName;

  @NonNull
  public final TextInputEditText edCreateAccountLastName;

  @NonNull
  public final TextInputEditText edCreateAccountNote;

  @NonNull
  public final TextInputEditText edCreateAccountPassword;

  @NonNull
  public final TextInputEditText edCreateAccountPhone;

  @NonNull
  public final TextInputEditText edCreateAccountPostalCode;

  @NonNull
  public final TextInputEditText edCreateAccountState;

  @NonNull
  public final TextInputEditText edCreateAccountStreetBottom;

  @NonNull
  public final TextInputEditText edCreateAccountStreetTop;

  @NonNull
  public final FrameLayout flUserProfileView;

  @NonNull
  public final ImageView imgCreateAccMain;

  @NonNull
  public final ImageView ivCreateAccountShowAttachDocument;

  @NonNull
  public final ImageView ivUpdateProfileUserPic;

  @NonNull
  public final LinearLayout llCountryCode;

  /**
   * Unlike the other fields this is a nested binding, not a View. The raw view found by id is not
   * kept; only the object that NavigationLayoutBinding.bind returns for it is stored.
   */
  @NonNull
  public final NavigationLayoutBinding nlCreateAccount;

  @NonNull
  public final RelativeLayout relAllowTreamsConditions;

  /**
   * Same object as rootView, because bind fills both from the one root. Changes made through
   * either reference act on the same view.
   */
  @NonNull
  public final RelativeLayout relMainCreateAccount;

  /**
   * Stored exactly as found; no text, span or click handling is set on it here.
   */
  @NonNull
  public final TextView termsTextview;

  @NonNull
  public final TextInputLayout tilCreateAccountCalendarLink;

  @NonNull
  public final TextInputLayout tilCreateAccountCity;

  @NonNull
  public final TextInputLayout tilCreateAccountConfirmPassword;

  @NonNull
  public final TextInputLayout tilCreateAccountEmailAddress;

  @NonNull
  public final TextInputLayout tilCreateAccountFirstName;

  @NonNull
  public final TextInputLayout tilCreateAccountLastName;

  @NonNull
  public final TextInputLayout tilCreateAccountNote;

  @NonNull
  public final TextInputLayout tilCreateAccountPhone;

  @NonNull
  public final TextInputLayout tilCreateAccountPostalCode;

  @NonNull
  public final TextInputLayout tilCreateAccountState;

  @NonNull
  public final TextInputLayout tilCreateAccountStreetBottom;

  @NonNull
  public final TextInputLayout tilCreateAccountStreetTop;

  @NonNull
  public final TextInputLayout tilCreateAccountUserPassword;

  @NonNull
  public final TextView tvCountryCodeTitle;

  @NonNull
  public final TextView tvCreateAccountAddAttachment;

  @NonNull
  public final TextView tvCreateAccountAttachmentBottomLine;

  @NonNull
  public final TextView tvCreateAccountAttachmentMessage;

  @NonNull
  public final TextView tvEmailMessage;

  @NonNull
  public final TextView tvUploadProfilePic;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewCountryCodeLine;

  /**
   * Private, so a binding is built only by bind, and only after every lookup has succeeded. The
   * argument order in bind must match these parameters one for one. Many neighbouring parameters
   * share a type, so a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendOtp,
      @NonNull CountryCodePicker ccpCountryCode, @NonNull AppCompatCheckBox chkTerms,
      @NonNull ConstraintLayout clCreateAccountDocumentUploading, @NonNull Button createAccountButton,
      @NonNull TextInputEditText edCreateAccountCalendarLink,
      @NonNull TextInputEditText edCreateAccountCity,
      @NonNull TextInputEditText edCreateAccountConfirmPassword,
      @NonNull TextInputEditText edCreateAccountEmailAddress,
      @NonNull TextInputEditText edCreateAccountFirstName,
      @NonNull TextInputEditText edCreateAccountLastName,
      @NonNull TextInputEditText edCreateAccountNote,
      @NonNull TextInputEditText edCreateAccountPassword,
      @NonNull TextInputEditText edCreateAccountPhone,
      @NonNull TextInputEditText edCreateAccountPostalCode,
      @NonNull TextInputEditText edCreateAccountState,
      @NonNull TextInputEditText edCreateAccountStreetBottom,
      @NonNull TextInputEditText edCreateAccountStreetTop,
      @NonNull FrameLayout flUserProfileView, @NonNull ImageView imgCreateAccMain,
      @NonNull ImageView ivCreateAccountShowAttachDocument, @NonNull ImageView ivUpdateProfileUserPic,
      @NonNull LinearLayout llCountryCode, @NonNull NavigationLayoutBinding nlCreateAccount,
      @NonNull RelativeLayout relAllowTreamsConditions, @NonNull RelativeLayout relMainCreateAccount,
      @NonNull TextView termsTextview, @NonNull TextInputLayout tilCreateAccountCalendarLink,
      @NonNull TextInputLayout tilCreateAccountCity,
      @NonNull TextInputLayout tilCreateAccountConfirmPassword,
      @NonNull TextInputLayout tilCreateAccountEmailAddress,
      @NonNull TextInputLayout tilCreateAccountFirstName,
      @NonNull TextInputLayout tilCreateAccountLastName,
      @NonNull TextInputLayout tilCreateAccountNote, @NonNull TextInputLayout tilCreateAccountPhone,
      @NonNull TextInputLayout tilCreateAccountPostalCode,
      @NonNull TextInputLayout tilCreateAccountState,
      @NonNull TextInputLayout tilCreateAccountStreetBottom,
      @NonNull TextInputLayout tilCreateAccountStreetTop,
      @NonNull TextInputLayout tilCreateAccountUserPassword, @NonNull TextView tvCountryCodeTitle,
      @NonNull TextView tvCreateAccountAddAttachment,
      @NonNull TextView tvCreateAccountAttachmentBottomLine,
      @NonNull TextView tvCreateAccountAttachmentMessage, @NonNull TextView tvEmailMessage,
      @NonNull TextView tvUploadProfilePic, @NonNull View viewCountryCodeLine) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at runtime; the
    // null checks in bind are what keep these fields non-null.
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.ccpCountryCode = ccpCountryCode;
    this.chkTerms = chkTerms;
    this.clCreateAccountDocumentUploading = clCreateAccountDocumentUploading;
    this.createAccountButton = createAccountButton;
    this.edCreateAccountCalendarLink = edCreateAccountCalendarLink;
    this.edCreateAccountCity = edCreateAccountCity;
    this.edCreateAccountConfirmPassword = edCreateAccountConfirmPassword;
    this.edCreateAccountEmailAddress = edCreateAccountEmailAddress;
    this.edCreateAccountFirstName = edCreateAccountFirstName;
    this.edCreateAccountLastName = edCreateAccountLastName;
    this.edCreateAccountNote = edCreateAccountNote;
    this.edCreateAccountPassword = edCreateAccountPassword;
    this.edCreateAccountPhone = edCreateAccountPhone;
    this.edCreateAccountPostalCode = edCreateAccountPostalCode;
    this.edCreateAccountState = edCreateAccountState;
    this.edCreateAccountStreetBottom = edCreateAccountStreetBottom;
    this.edCreateAccountStreetTop = edCreateAccountStreetTop;
    this.flUserProfileView = flUserProfileView;
    this.imgCreateAccMain = imgCreateAccMain;
    this.ivCreateAccountShowAttachDocument = ivCreateAccountShowAttachDocument;
    this.ivUpdateProfileUserPic = ivUpdateProfileUserPic;
    this.llCountryCode = llCountryCode;
    this.nlCreateAccount = nlCreateAccount;
    this.relAllowTreamsConditions = relAllowTreamsConditions;
    this.relMainCreateAccount = relMainCreateAccount;
    this.termsTextview = termsTextview;
    this.tilCreateAccountCalendarLink = tilCreateAccountCalendarLink;
    this.tilCreateAccountCity = tilCreateAccountCity;
    this.tilCreateAccountConfirmPassword = tilCreateAccountConfirmPassword;
    this.tilCreateAccountEmailAddress = tilCreateAccountEmailAddress;
    this.tilCreateAccountFirstName = tilCreateAccountFirstName;
    this.tilCreateAccountLastName = tilCreateAccountLastName;
    this.tilCreateAccountNote = tilCreateAccountNote;
    this.tilCreateAccountPhone = tilCreateAccountPhone;
    this.tilCreateAccountPostalCode = tilCreateAccountPostalCode;
    this.tilCreateAccountState = tilCreateAccountState;
    this.tilCreateAccountStreetBottom = tilCreateAccountStreetBottom;
    this.tilCreateAccountStreetTop = tilCreateAccountStreetTop;
    this.tilCreateAccountUserPassword = tilCreateAccountUserPassword;
    this.tvCountryCodeTitle = tvCountryCodeTitle;
    this.tvCreateAccountAddAttachment = tvCreateAccountAddAttachment;
    this.tvCreateAccountAttachmentBottomLine = tvCreateAccountAttachmentBottomLine;
    this.tvCreateAccountAttachmentMessage = tvCreateAccountAttachmentMessage;
    this.tvEmailMessage = tvEmailMessage;
    this.tvUploadProfilePic = tvUploadProfilePic;
    this.viewCountryCodeLine = viewCountryCodeLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast. It returns the same object as relMainCreateAccount.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root's own layout parameters get no parent to be resolved
   * against, and the view is not attached, so the caller must place it.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Three-argument form. parent may be null only when attachToParent is false, because attaching
   * calls parent.addView without a null check.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. parent still
    // supplies layout parameters for the root, and the inflated root is returned instead of
    // parent, which bind needs since it searches below this root and casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // Adding the view by hand after inflation ends in the same tree as attachToRoot true, while
    // keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so a layout missing any required view makes inflate throw as
    // well.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only on one from inflate. Each
   * required id is looked up in a fixed order. The first absent one ends the search through break
   * missingId, and id then names it in the thrown exception. When all are found, a binding is
   * returned and the code after the block never runs.
   */
  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labelled block used as an early exit. A break leaves the block with id still set to the
    // failed lookup, skips the return, and lands on the exception below.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btnSendOtp;
      // The lookup is generic and its result type comes from the assignment target, so the value
      // is cast to Button here. A view with this id but of another class throws ClassCastException
      // instead of being reported as missing.
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under the root carries this id. The order of these checks decides which
      // id is reported when several are absent. For example, if btnSendOtp and chk_terms were both
      // missing, only btnSendOtp is named, because the first break exits the block.
      if (btnSendOtp == null) {
        break missingId;
      }

      // This id must resolve to a CountryCodePicker, so the layout has to use that library class
      // for this view.
      id = com.TheBathAuthority.thebathauthority.R.id.ccp_countryCode;
      CountryCodePicker ccpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.chk_terms;
      AppCompatCheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkTerms == null) {
        break missingId;
      }

      // A container found by id like any leaf view. The search reaches views nested inside other
      // children, not only the root's direct children.
      id = com.TheBathAuthority.thebathauthority.R.id.cl_createAccount_document_uploading;
      ConstraintLayout clCreateAccountDocumentUploading = ViewBindings.findChildViewById(rootView, id);
      if (clCreateAccountDocumentUploading == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      // The ed_ edit-field ids from here to street_top and the til_ layout ids further down are
      // looked up separately. Each must exist on its own, so a layout that keeps one but drops the
      // other still fails at the dropped id.
      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_calendar_link;
      TextInputEditText edCreateAccountCalendarLink = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountCalendarLink == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_city;
      TextInputEditText edCreateAccountCity = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountCity == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_confirmPassword;
      TextInputEditText edCreateAccountConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountConfirmPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_emailAddress;
      TextInputEditText edCreateAccountEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountEmailAddress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_firstName;
      TextInputEditText edCreateAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountFirstName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_lastName;
      TextInputEditText edCreateAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountLastName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_note;
      TextInputEditText edCreateAccountNote = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountNote == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_password;
      TextInputEditText edCreateAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_phone;
      TextInputEditText edCreateAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountPhone == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_postalCode;
      TextInputEditText edCreateAccountPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountPostalCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_state;
      TextInputEditText edCreateAccountState = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountState == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_street_bottom;
      TextInputEditText edCreateAccountStreetBottom = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountStreetBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_createAccount_street_top;
      TextInputEditText edCreateAccountStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (edCreateAccountStreetTop == null) {
        break missingId;
      }

      // A FrameLayout only has to exist with this id. Its children are not looked up here, except
      // ones that carry their own ids in this list.
      id = com.TheBathAuthority.thebathauthority.R.id.fl_user_profile_view;
      FrameLayout flUserProfileView = ViewBindings.findChildViewById(rootView, id);
      if (flUserProfileView == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.img_create_acc_main;
      ImageView imgCreateAccMain = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateAccMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_createAccount_show_attach_document;
      ImageView ivCreateAccountShowAttachDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAccountShowAttachDocument == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_update_profile_user_pic;
      ImageView ivUpdateProfileUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateProfileUserPic == null) {
        break missingId;
      }

      // This id is read from com.meldelia.R, while the other lookups read
      // com.TheBathAuthority.thebathauthority.R. Each constant must match an id inside the
      // inflated layout, or the lookup fails like any other.
      id = R.id.ll_country_code;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      // Fetched as a plain View, because it is handed on to the nested binding instead of being
      // stored.
      id = com.TheBathAuthority.thebathauthority.R.id.nl_create_account;
      View nlCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (nlCreateAccount == null) {
        break missingId;
      }
      // Anything NavigationLayoutBinding.bind throws is not caught here. It leaves this method
      // directly, without going through the missingId message below.
      NavigationLayoutBinding binding_nlCreateAccount = NavigationLayoutBinding.bind(nlCreateAccount);

      // The id is written as rel_allow_treams_conditions, and the constant must match the layout's
      // id exactly for this lookup to succeed.
      id = com.TheBathAuthority.thebathauthority.R.id.rel_allow_treams_conditions;
      RelativeLayout relAllowTreamsConditions = ViewBindings.findChildViewById(rootView, id);
      if (relAllowTreamsConditions == null) {
        break missingId;
      }

      // No lookup for the root; it is cast instead, because the lookup only searches below
      // rootView and would never match rootView itself. A root of another type throws
      // ClassCastException at this cast.
      RelativeLayout relMainCreateAccount = (RelativeLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.terms_textview;
      TextView termsTextview = ViewBindings.findChildViewById(rootView, id);
      if (termsTextview == null) {
        break missingId;
      }

      // Same pattern as the edit fields above: one separate id per field, each checked for null
      // before moving on.
      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_calendar_link;
      TextInputLayout tilCreateAccountCalendarLink = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountCalendarLink == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_city;
      TextInputLayout tilCreateAccountCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountCity == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_confirmPassword;
      TextInputLayout tilCreateAccountConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountConfirmPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_emailAddress;
      TextInputLayout tilCreateAccountEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountEmailAddress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_firstName;
      TextInputLayout tilCreateAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountFirstName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_lastName;
      TextInputLayout tilCreateAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountLastName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_note;
      TextInputLayout tilCreateAccountNote = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountNote == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_phone;
      TextInputLayout tilCreateAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountPhone == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_postalCode;
      TextInputLayout tilCreateAccountPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountPostalCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_state;
      TextInputLayout tilCreateAccountState = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountState == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_street_bottom;
      TextInputLayout tilCreateAccountStreetBottom = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountStreetBottom == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_street_top;
      TextInputLayout tilCreateAccountStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountStreetTop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_createAccount_userPassword;
      TextInputLayout tilCreateAccountUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountUserPassword == null) {
        break missingId;
      }

      // The country-code title, the picker and the line view are separate required ids. Removing
      // any one of them from the layout fails bind even if the others remain.
      id = com.TheBathAuthority.thebathauthority.R.id.tv_country_code_title;
      TextView tvCountryCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeTitle == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_createAccount_add_attachment;
      TextView tvCreateAccountAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountAddAttachment == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_createAccount_attachment_bottom_line;
      TextView tvCreateAccountAttachmentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountAttachmentBottomLine == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_createAccount_attachment_message;
      TextView tvCreateAccountAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountAttachmentMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tvEmailMessage;
      TextView tvEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_upload_profile_pic;
      TextView tvUploadProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfilePic == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required view exists and the binding can be built.
      id = com.TheBathAuthority.thebathauthority.R.id.view_country_code_line;
      View viewCountryCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryCodeLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The first argument and
      // relMainCreateAccount are the same root object, and binding_nlCreateAccount goes where the
      // constructor expects the NavigationLayoutBinding.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, btnSendOtp, ccpCountryCode,
          chkTerms, clCreateAccountDocumentUploading, createAccountButton,
          edCreateAccountCalendarLink, edCreateAccountCity, edCreateAccountConfirmPassword,
          edCreateAccountEmailAddress, edCreateAccountFirstName, edCreateAccountLastName,
          edCreateAccountNote, edCreateAccountPassword, edCreateAccountPhone,
          edCreateAccountPostalCode, edCreateAccountState, edCreateAccountStreetBottom,
          edCreateAccountStreetTop, flUserProfileView, imgCreateAccMain,
          ivCreateAccountShowAttachDocument, ivUpdateProfileUserPic, llCountryCode,
          binding_nlCreateAccount, relAllowTreamsConditions, relMainCreateAccount, termsTextview,
          tilCreateAccountCalendarLink, tilCreateAccountCity, tilCreateAccountConfirmPassword,
          tilCreateAccountEmailAddress, tilCreateAccountFirstName, tilCreateAccountLastName,
          tilCreateAccountNote, tilCreateAccountPhone, tilCreateAccountPostalCode,
          tilCreateAccountState, tilCreateAccountStreetBottom, tilCreateAccountStreetTop,
          tilCreateAccountUserPassword, tvCountryCodeTitle, tvCreateAccountAddAttachment,
          tvCreateAccountAttachmentBottomLine, tvCreateAccountAttachmentMessage, tvEmailMessage,
          tvUploadProfilePic, viewCountryCodeLine);
    }
    // Reached only through break missingId. getResourceName turns the int id into its full
    // resource name for the message. For example, a missing checkbox gives a name of the form
    // package:id/chk_terms, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    // concat joins the fixed prefix and the resource name, giving "Missing required view with ID:
    // " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

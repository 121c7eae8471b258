/*
 * Wraps the inflated account-deletion layout and exposes its child views as typed final fields, so
 * callers reach them without repeated lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or call bind directly on a view tree they already have. bind finds every
 * required child by ID and builds the nested NavigationLayoutBinding for the included navigation
 * view. Only when every child is present does it pass them all to the private constructor;
 * otherwise it throws, naming the first absent ID. Once built, the object does not change, since
 * every field is final and set once.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind refuses to
 * build one unless every child view was found. A caller holding this object can therefore use any
 * public field without a null check.
 */
public final class ActivityAccountDeletionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose root
   * has another type fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeactivateAccount;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnDeleteProcess;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final ConstraintLayout clAccountDeletionBasicDetails;

  @NonNull
  public final ConstraintLayout clAccountDeletionEmailVerify;

  @NonNull
  public final ConstraintLayout clAccountDeletionFinalSteps;

  @NonNull
  public final TextInputEditText edAccountDeletionEmail;

  @NonNull
  public final TextInputEditText edAccountDeletionPassword;

  @NonNull
  public final ImageView ivAccountDeletionBackgroundImage;

  /**
   * Holds the binding object for the included navigation layout rather than the included View
   * itself, so callers reach the navigation views through that object's own fields.
   */
  @NonNull
  public final NavigationLayoutBinding nlAccountDeletion;

  @NonNull
  public final RadioButton rbDaysDelay;

  @NonNull
  public final RadioButton rbImmediateDeletion;

  @NonNull
  public final RadioGroup rgDeletionOption;

  @NonNull
  public final TextInputLayout tilAccountDeletionEmail;

  @NonNull
  public final TextInputLayout tilAccountDeletionPassword;

  @NonNull
  public final TextView tvAccountDeletion30Day;

  @NonNull
  public final TextView tvAccountDeletionDeactivation;

  @NonNull
  public final TextView tvAccountDeletionEmailDeletionProcess;

  @NonNull
  public final TextView tvAccountDeletionEmailInfo;

  @NonNull
  public final TextView tvAccountDeletionInfo;

  @NonNull
  public final TextView tvAccountDeletionNext;

  @NonNull
  public final TextView tvAccountDeletionPasswordConfirm;

  @NonNull
  public final TextView tvAccountDeletionSelection;

  @NonNull
  public final TextView tvAccountDeletionTitle;

  /**
   * Only stores the references it is given; all lookups and null checks happen beforehand in bind,
   * its sole caller.
   */
  private ActivityAccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeactivateAccount, @NonNull Button btnDeleteAccount,
      @NonNull Button btnDeleteProcess, @NonNull Button btnGoBack,
      @NonNull ConstraintLayout clAccountDeletionBasicDetails,
      @NonNull ConstraintLayout clAccountDeletionEmailVerify,
      @NonNull ConstraintLayout clAccountDeletionFinalSteps,
      @NonNull TextInputEditText edAccountDeletionEmail,
      @NonNull TextInputEditText edAccountDeletionPassword,
      @NonNull ImageView ivAccountDeletionBackgroundImage,
      @NonNull NavigationLayoutBinding nlAccountDeletion, @NonNull RadioButton rbDaysDelay,
      @NonNull RadioButton rbImmediateDeletion, @NonNull RadioGroup rgDeletionOption,
      @NonNull TextInputLayout tilAccountDeletionEmail,
      @NonNull TextInputLayout tilAccountDeletionPassword,
      @NonNull TextView tvAccountDeletion30Day, @NonNull TextView tvAccountDeletionDeactivation,
      @NonNull TextView tvAccountDeletionEmailDeletionProcess,
      @NonNull TextView tvAccountDeletionEmailInfo, @NonNull TextView tvAccountDeletionInfo,
      @NonNull TextView tvAccountDeletionNext, @NonNull TextView tvAccountDeletionPasswordConfirm,
      @NonNull TextView tvAccountDeletionSelection, @NonNull TextView tvAccountDeletionTitle) {
    this.rootView = rootView;
    this.btnDeactivateAccount = btnDeactivateAccount;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDeleteProcess = btnDeleteProcess;
    this.btnGoBack = btnGoBack;
    this.clAccountDeletionBasicDetails = clAccountDeletionBasicDetails;
    this.clAccountDeletionEmailVerify = clAccountDeletionEmailVerify;
    this.clAccountDeletionFinalSteps = clAccountDeletionFinalSteps;
    this.edAccountDeletionEmail = edAccountDeletionEmail;
    this.edAccountDeletionPassword = edAccountDeletionPassword;
    this.ivAccountDeletionBackgroundImage = ivAccountDeletionBackgroundImage;
    this.nlAccountDeletion = nlAccountDeletion;
    this.rbDaysDelay = rbDaysDelay;
    this.rbImmediateDeletion = rbImmediateDeletion;
    this.rgDeletionOption = rgDeletionOption;
    this.tilAccountDeletionEmail = tilAccountDeletionEmail;
    this.tilAccountDeletionPassword = tilAccountDeletionPassword;
    this.tvAccountDeletion30Day = tvAccountDeletion30Day;
    this.tvAccountDeletionDeactivation = tvAccountDeletionDeactivation;
    this.tvAccountDeletionEmailDeletionProcess = tvAccountDeletionEmailDeletionProcess;
    this.tvAccountDeletionEmailInfo = tvAccountDeletionEmailInfo;
    this.tvAccountDeletionInfo = tvAccountDeletionInfo;
    this.tvAccountDeletionNext = tvAccountDeletionNext;
    this.tvAccountDeletionPasswordConfirm = tvAccountDeletionPasswordConfirm;
    this.tvAccountDeletionSelection = tvAccountDeletionSelection;
    this.tvAccountDeletionTitle = tvAccountDeletionTitle;
  }

  /**
   * Satisfies ViewBinding by handing back the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without parent layout parameters and is left
   * unattached.
   */
  @NonNull
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent, while still returning the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_deletion, parent, false);
    // Attaching by hand after inflation, instead of letting inflate attach, keeps root pointing at
    // the inflated view, which is the view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view tree inflated elsewhere; rootView must be the
   * ConstraintLayout root of this layout and must contain every ID checked below.
   */
  @NonNull
  public static ActivityAccountDeletionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Each lookup assigns the shared id variable before searching, so when a break jumps past the
    // return, id still holds the ID that was just found missing.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_deactivate_account;
      // The result is cast to the declared type by generic inference, so a view that has the right
      // ID but a different class throws ClassCastException instead of breaking out.
      Button btnDeactivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivateAccount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_delete_process;
      Button btnDeleteProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProcess == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_go_back;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_account_deletion_basic_details;
      ConstraintLayout clAccountDeletionBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionBasicDetails == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_account_deletion_email_verify;
      ConstraintLayout clAccountDeletionEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionEmailVerify == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_account_deletion_final_steps;
      ConstraintLayout clAccountDeletionFinalSteps = ViewBindings.findChildViewById(rootView, id);
      if (clAccountDeletionFinalSteps == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_account_deletion_email;
      TextInputEditText edAccountDeletionEmail = ViewBindings.findChildViewById(rootView, id);
      if (edAccountDeletionEmail == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_account_deletion_password;
      TextInputEditText edAccountDeletionPassword = ViewBindings.findChildViewById(rootView, id);
      if (edAccountDeletionPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_account_deletion_background_image;
      ImageView ivAccountDeletionBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDeletionBackgroundImage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nl_account_deletion;
      // The included navigation layout is looked up as a plain View because only its root is
      // needed here; its children are resolved through the nested binding.
      View nlAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (nlAccountDeletion == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run, so anything this call throws surfaces ahead of any later missing ID.
      NavigationLayoutBinding binding_nlAccountDeletion = NavigationLayoutBinding.bind(nlAccountDeletion);

      id = com.TheBathAuthority.thebathauthority.R.id.rb_days_delay;
      RadioButton rbDaysDelay = ViewBindings.findChildViewById(rootView, id);
      if (rbDaysDelay == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rb_immediate_deletion;
      RadioButton rbImmediateDeletion = ViewBindings.findChildViewById(rootView, id);
      if (rbImmediateDeletion == null) {
        break missingId;
      }

      id = R.id.rg_deletion_option;
      RadioGroup rgDeletionOption = ViewBindings.findChildViewById(rootView, id);
      if (rgDeletionOption == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_account_deletion_email;
      TextInputLayout tilAccountDeletionEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountDeletionEmail == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_account_deletion_password;
      TextInputLayout tilAccountDeletionPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountDeletionPassword == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_30_day;
      TextView tvAccountDeletion30Day = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletion30Day == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_deactivation;
      TextView tvAccountDeletionDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionDeactivation == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_email_deletion_process;
      TextView tvAccountDeletionEmailDeletionProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionEmailDeletionProcess == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_email_info;
      TextView tvAccountDeletionEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionEmailInfo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_info;
      TextView tvAccountDeletionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionInfo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_next;
      TextView tvAccountDeletionNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionNext == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_password_confirm;
      TextView tvAccountDeletionPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionPasswordConfirm == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_selection;
      TextView tvAccountDeletionSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionSelection == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_account_deletion_title;
      TextView tvAccountDeletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletionTitle == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. The arguments follow the constructor's
      // parameter order, and the two must be changed together if a view is added or removed.
      return new ActivityAccountDeletionBinding((ConstraintLayout) rootView,
          btnDeactivateAccount, btnDeleteAccount, btnDeleteProcess, btnGoBack,
          clAccountDeletionBasicDetails, clAccountDeletionEmailVerify, clAccountDeletionFinalSteps,
          edAccountDeletionEmail, edAccountDeletionPassword, ivAccountDeletionBackgroundImage,
          binding_nlAccountDeletion, rbDaysDelay, rbImmediateDeletion, rgDeletionOption,
          tilAccountDeletionEmail, tilAccountDeletionPassword, tvAccountDeletion30Day,
          tvAccountDeletionDeactivation, tvAccountDeletionEmailDeletionProcess,
          tvAccountDeletionEmailInfo, tvAccountDeletionInfo, tvAccountDeletionNext,
          tvAccountDeletionPasswordConfirm, tvAccountDeletionSelection, tvAccountDeletionTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so a missing btn_go_back is reported with an entry part of
    // id/btn_go_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's NonNull promise, and a layout that no
    // longer matches this class fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

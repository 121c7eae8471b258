/*
 * Binds the views of the activity_my_network layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up each required child by id, in field order, and builds the object only when every lookup
 * succeeds. The first absent id aborts with a NullPointerException naming that resource. The
 * included navigation layout is wrapped in its own NavigationLayoutBinding rather than kept as a
 * plain view, and no field is ever reassigned after construction.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.meldelia.utils.AdvocateTextView;

/**
 * The constructor is private, so every instance comes from bind, and every field held here has
 * passed bind's null check.
 */
public final class ActivityMyNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopyToClipboard;

  @NonNull
  public final ConstraintLayout clBottomMenuView;

  @NonNull
  public final ConstraintLayout clMyDownTierSuggestMessage;

  @NonNull
  public final ConstraintLayout clMyDowntierNetwork;

  @NonNull
  public final ConstraintLayout clTopMenuView;

  @NonNull
  public final EditText edMyDownTierSuggestMessage;

  /**
   * A nested binding rather than a view; the included navigation layout's children are reached
   * through its own fields.
   */
  @NonNull
  public final NavigationLayoutBinding ilNavigationLayout;

  @NonNull
  public final ImageView ivMyDowntierMainImage;

  @NonNull
  public final RecyclerView rvShareMenuOption;

  /**
   * The AdvocateTextView fields are typed by that class from com.meldelia.utils; bind only checks
   * that a view with the id exists and casts the found view to this type.
   */
  @NonNull
  public final AdvocateTextView tvAffiliateSuggested;

  @NonNull
  public final AdvocateTextView tvCopyAffiliateCodeHint;

  @NonNull
  public final TextView tvIconCopyAffiliateCode;

  @NonNull
  public final TextView tvIconTeamTiersMember;

  @NonNull
  public final TextView tvIconTrainingDocumentLink;

  @NonNull
  public final AdvocateTextView tvMyDownTierEarned;

  @NonNull
  public final AdvocateTextView tvMyDownTierMember;

  @NonNull
  public final AdvocateTextView tvMyDownTierPending;

  @NonNull
  public final AdvocateTextView tvPendingAmountHint;

  @NonNull
  public final AdvocateTextView tvSharedSuggested;

  @NonNull
  public final TextView tvTeamMemberDivider;

  @NonNull
  public final AdvocateTextView tvTeamMemberHint;

  @NonNull
  public final TextView tvTeamTierDivider;

  @NonNull
  public final AdvocateTextView tvTeamTierHint;

  @NonNull
  public final TextView tvTotalEarnedDivider;

  @NonNull
  public final AdvocateTextView tvTotalEarnedHint;

  @NonNull
  public final TextView tvTrainingDocumentDivider;

  @NonNull
  public final AdvocateTextView tvTrainingHint;

  /**
   * Only stores references and does no checks of its own, so the non-null promise of every field
   * rests on bind having rejected missing views first.
   */
  private ActivityMyNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopyToClipboard, @NonNull ConstraintLayout clBottomMenuView,
      @NonNull ConstraintLayout clMyDownTierSuggestMessage,
      @NonNull ConstraintLayout clMyDowntierNetwork, @NonNull ConstraintLayout clTopMenuView,
      @NonNull EditText edMyDownTierSuggestMessage, @NonNull NavigationLayoutBinding ilNavigationLayout,
      @NonNull ImageView ivMyDowntierMainImage, @NonNull RecyclerView rvShareMenuOption,
      @NonNull AdvocateTextView tvAffiliateSuggested,
      @NonNull AdvocateTextView tvCopyAffiliateCodeHint, @NonNull TextView tvIconCopyAffiliateCode,
      @NonNull TextView tvIconTeamTiersMember, @NonNull TextView tvIconTrainingDocumentLink,
      @NonNull AdvocateTextView tvMyDownTierEarned, @NonNull AdvocateTextView tvMyDownTierMember,
      @NonNull AdvocateTextView tvMyDownTierPending, @NonNull AdvocateTextView tvPendingAmountHint,
      @NonNull AdvocateTextView tvSharedSuggested, @NonNull TextView tvTeamMemberDivider,
      @NonNull AdvocateTextView tvTeamMemberHint, @NonNull TextView tvTeamTierDivider,
      @NonNull AdvocateTextView tvTeamTierHint, @NonNull TextView tvTotalEarnedDivider,
      @NonNull AdvocateTextView tvTotalEarnedHint, @NonNull TextView tvTrainingDocumentDivider,
      @NonNull AdvocateTextView tvTrainingHint) {
    this.rootView = rootView;
    this.btnCopyToClipboard = btnCopyToClipboard;
    this.clBottomMenuView = clBottomMenuView;
    this.clMyDownTierSuggestMessage = clMyDownTierSuggestMessage;
    this.clMyDowntierNetwork = clMyDowntierNetwork;
    this.clTopMenuView = clTopMenuView;
    this.edMyDownTierSuggestMessage = edMyDownTierSuggestMessage;
    this.ilNavigationLayout = ilNavigationLayout;
    this.ivMyDowntierMainImage = ivMyDowntierMainImage;
    this.rvShareMenuOption = rvShareMenuOption;
    this.tvAffiliateSuggested = tvAffiliateSuggested;
    this.tvCopyAffiliateCodeHint = tvCopyAffiliateCodeHint;
    this.tvIconCopyAffiliateCode = tvIconCopyAffiliateCode;
    this.tvIconTeamTiersMember = tvIconTeamTiersMember;
    this.tvIconTrainingDocumentLink = tvIconTrainingDocumentLink;
    this.tvMyDownTierEarned = tvMyDownTierEarned;
    this.tvMyDownTierMember = tvMyDownTierMember;
    this.tvMyDownTierPending = tvMyDownTierPending;
    this.tvPendingAmountHint = tvPendingAmountHint;
    this.tvSharedSuggested = tvSharedSuggested;
    this.tvTeamMemberDivider = tvTeamMemberDivider;
    this.tvTeamMemberHint = tvTeamMemberHint;
    this.tvTeamTierDivider = tvTeamTierDivider;
    this.tvTeamTierHint = tvTeamTierHint;
    this.tvTotalEarnedDivider = tvTotalEarnedDivider;
    this.tvTotalEarnedHint = tvTotalEarnedHint;
    this.tvTrainingDocumentDivider = tvTrainingDocumentDivider;
    this.tvTrainingHint = tvTrainingHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by exposing the root stored at construction; the same instance comes
    // back on every call.
    return rootView;
  }

  @NonNull
  public static ActivityMyNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, and the root is added by hand
    // afterwards; this keeps inflate returning the layout's own root rather than the parent, which
    // bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_my_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the root must be a ConstraintLayout, or the cast
   * for clMyDowntierNetwork throws ClassCastException partway through the lookups.
   */
  @NonNull
  public static ActivityMyNetworkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported even when several are absent. For example, if both the copy button and the bottom
    // menu are missing, the message names only btn_copy_to_clipboard.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_copy_to_clipboard;
      // findChildViewById returns the matching child cast to the variable's type, or null when
      // none carries the id; a view with this id but another class fails with ClassCastException
      // at the assignment instead of reaching the missing-id exit.
      Button btnCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyToClipboard == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_bottom_menu_view;
      ConstraintLayout clBottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenuView == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_my_down_tier_suggest_message;
      ConstraintLayout clMyDownTierSuggestMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMyDownTierSuggestMessage == null) {
        break missingId;
      }

      // The network container is the root itself, so it is cast rather than looked up and can
      // never take the missing-id exit. id still holds the previous value here, which has no
      // effect because id is reassigned before the next break.
      ConstraintLayout clMyDowntierNetwork = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.cl_top_menu_view;
      ConstraintLayout clTopMenuView = ViewBindings.findChildViewById(rootView, id);
      if (clTopMenuView == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_my_down_tier_suggest_message;
      EditText edMyDownTierSuggestMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMyDownTierSuggestMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.il_navigation_layout;
      // The include is first found as a plain View, so its absence is reported by id through this
      // method's exit before any nested binding is built.
      View ilNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (ilNavigationLayout == null) {
        break missingId;
      }
      // Only the included root is checked here; any checks on its children happen inside
      // NavigationLayoutBinding.bind, not through this method's missing-id exit.
      NavigationLayoutBinding binding_ilNavigationLayout = NavigationLayoutBinding.bind(ilNavigationLayout);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_my_downtier_main_image;
      ImageView ivMyDowntierMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyDowntierMainImage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rv_share_menu_option;
      RecyclerView rvShareMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (rvShareMenuOption == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_affiliate_suggested;
      AdvocateTextView tvAffiliateSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliateSuggested == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_copy_affiliate_code_hint;
      AdvocateTextView tvCopyAffiliateCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAffiliateCodeHint == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_icon_copy_affiliate_code;
      TextView tvIconCopyAffiliateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIconCopyAffiliateCode == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_icon_team_tiers_member;
      TextView tvIconTeamTiersMember = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTeamTiersMember == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_icon_training_document_link;
      TextView tvIconTrainingDocumentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTrainingDocumentLink == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_my_down_tier_earned;
      AdvocateTextView tvMyDownTierEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownTierEarned == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_my_down_tier_member;
      AdvocateTextView tvMyDownTierMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownTierMember == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_my_down_tier_pending;
      AdvocateTextView tvMyDownTierPending = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownTierPending == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_pending_amount_hint;
      AdvocateTextView tvPendingAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingAmountHint == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_shared_suggested;
      AdvocateTextView tvSharedSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedSuggested == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_team_member_divider;
      TextView tvTeamMemberDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMemberDivider == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_team_member_hint;
      AdvocateTextView tvTeamMemberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMemberHint == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_team_tier_divider;
      TextView tvTeamTierDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTierDivider == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_team_tier_hint;
      AdvocateTextView tvTeamTierHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTierHint == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_total_earned_divider;
      TextView tvTotalEarnedDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnedDivider == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_total_earned_hint;
      AdvocateTextView tvTotalEarnedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnedHint == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_training_document_divider;
      TextView tvTrainingDocumentDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDocumentDivider == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_training_hint;
      AdvocateTextView tvTrainingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingHint == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // private rootView field, so rootView and clMyDowntierNetwork refer to the same object.
      return new ActivityMyNetworkBinding((ConstraintLayout) rootView, btnCopyToClipboard,
          clBottomMenuView, clMyDownTierSuggestMessage, clMyDowntierNetwork, clTopMenuView,
          edMyDownTierSuggestMessage, binding_ilNavigationLayout, ivMyDowntierMainImage,
          rvShareMenuOption, tvAffiliateSuggested, tvCopyAffiliateCodeHint,
          tvIconCopyAffiliateCode, tvIconTeamTiersMember, tvIconTrainingDocumentLink,
          tvMyDownTierEarned, tvMyDownTierMember, tvMyDownTierPending, tvPendingAmountHint,
          tvSharedSuggested, tvTeamMemberDivider, tvTeamMemberHint, tvTeamTierDivider,
          tvTeamTierHint, tvTotalEarnedDivider, tvTotalEarnedHint, tvTrainingDocumentDivider,
          tvTrainingHint);
    }
    // Only a break reaches this point, so id holds the first missing view's id; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here fails binding outright instead of returning an object with a null field, which
    // would contradict the @NonNull marking on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_share_advocate layout to typed fields for a screen with referral
 * links, suggested-post buttons and a message editor. inflate builds the layout and passes its
 * root to bind. bind then resolves each required child by id and binds two includes through
 * EmptyViewBinding.bind and NavigationLayoutBinding.bind. One field, clShareMain, is not found by
 * id but is taken from the root itself. The first missing id aborts the search, and its resource
 * name goes into a NullPointerException.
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

public final class ActivityShareAdvocateBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is the same object stored in clShareMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBecomeAdvocateSuggestPost;

  @NonNull
  public final Button btnCopyToClipboard;

  @NonNull
  public final Button btnReferralSuggestPost;

  @NonNull
  public final ConstraintLayout clMyDownTierSuggestMessage;

  /**
   * Never found by id: bind assigns the root view here, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout clShareMain;

  @NonNull
  public final ConstraintLayout clShareSwitchButtonWrapper;

  @NonNull
  public final EditText edMyDownTierSuggestMessage;

  /**
   * Binding over the included error view, built by EmptyViewBinding.bind from the view found under
   * il_error_message.
   */
  @NonNull
  public final EmptyViewBinding ilErrorMessage;

  /**
   * Binding over the included navigation bar, built from the view found under
   * il_share_navigation_bar.
   */
  @NonNull
  public final NavigationLayoutBinding ilShareNavigationBar;

  @NonNull
  public final ImageView ivShareMainImage;

  @NonNull
  public final RecyclerView rvShareReferralLink;

  @NonNull
  public final TextView tvShareReferralForm;

  @NonNull
  public final TextView tvShareSuggested;

  private ActivityShareAdvocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBecomeAdvocateSuggestPost, @NonNull Button btnCopyToClipboard,
      @NonNull Button btnReferralSuggestPost,
      @NonNull ConstraintLayout clMyDownTierSuggestMessage,
      @NonNull ConstraintLayout clShareMain, @NonNull ConstraintLayout clShareSwitchButtonWrapper,
      @NonNull EditText edMyDownTierSuggestMessage, @NonNull EmptyViewBinding ilErrorMessage,
      @NonNull NavigationLayoutBinding ilShareNavigationBar, @NonNull ImageView ivShareMainImage,
      @NonNull RecyclerView rvShareReferralLink, @NonNull TextView tvShareReferralForm,
      @NonNull TextView tvShareSuggested) {
    this.rootView = rootView;
    this.btnBecomeAdvocateSuggestPost = btnBecomeAdvocateSuggestPost;
    this.btnCopyToClipboard = btnCopyToClipboard;
    this.btnReferralSuggestPost = btnReferralSuggestPost;
    this.clMyDownTierSuggestMessage = clMyDownTierSuggestMessage;
    this.clShareMain = clShareMain;
    this.clShareSwitchButtonWrapper = clShareSwitchButtonWrapper;
    this.edMyDownTierSuggestMessage = edMyDownTierSuggestMessage;
    this.ilErrorMessage = ilErrorMessage;
    this.ilShareNavigationBar = ilShareNavigationBar;
    this.ivShareMainImage = ivShareMainImage;
    this.rvShareReferralLink = rvShareReferralLink;
    this.tvShareReferralForm = tvShareReferralForm;
    this.tvShareSuggested = tvShareSuggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAdvocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAdvocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit
    // parent while leaving attachment to the explicit check below.
    View root = inflater.inflate(R.layout.activity_share_advocate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShareAdvocateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // All lookups share one exit: any break skips the return and falls through to the throw, with
    // id left at the failed lookup. For instance, if the three buttons are found but
    // cl_my_down_tier_suggest_message is missing, id holds that fourth id and the message names
    // it.
    missingId: {
      id = R.id.btn_become_advocate_suggest_post;
      Button btnBecomeAdvocateSuggestPost = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeAdvocateSuggestPost == null) {
        break missingId;
      }

      id = R.id.btn_copy_to_clipboard;
      Button btnCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.btn_referral_suggest_post;
      Button btnReferralSuggestPost = ViewBindings.findChildViewById(rootView, id);
      if (btnReferralSuggestPost == null) {
        break missingId;
      }

      id = R.id.cl_my_down_tier_suggest_message;
      ConstraintLayout clMyDownTierSuggestMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMyDownTierSuggestMessage == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so no id is set or checked for this
      // field and it cannot cause the missing-view error.
      ConstraintLayout clShareMain = (ConstraintLayout) rootView;

      id = R.id.cl_share_switch_button_wrapper;
      ConstraintLayout clShareSwitchButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clShareSwitchButtonWrapper == null) {
        break missingId;
      }

      id = R.id.ed_my_down_tier_suggest_message;
      EditText edMyDownTierSuggestMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMyDownTierSuggestMessage == null) {
        break missingId;
      }

      id = R.id.il_error_message;
      // Found as plain View because the include is stored through its own binding class on the
      // next line.
      View ilErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilErrorMessage == null) {
        break missingId;
      }
      // Runs only once the null check has passed, so the include binding never receives a null
      // view.
      EmptyViewBinding binding_ilErrorMessage = EmptyViewBinding.bind(ilErrorMessage);

      id = R.id.il_share_navigation_bar;
      View ilShareNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (ilShareNavigationBar == null) {
        break missingId;
      }
      // As with the error include, the navigation include is bound only after it has been found.
      NavigationLayoutBinding binding_ilShareNavigationBar = NavigationLayoutBinding.bind(ilShareNavigationBar);

      id = R.id.iv_share_main_image;
      ImageView ivShareMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMainImage == null) {
        break missingId;
      }

      id = R.id.rv_share_referral_link;
      RecyclerView rvShareReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (rvShareReferralLink == null) {
        break missingId;
      }

      id = R.id.tv_share_referral_form;
      TextView tvShareReferralForm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReferralForm == null) {
        break missingId;
      }

      id = R.id.tv_share_suggested;
      TextView tvShareSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSuggested == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as clShareMain; the
      // arguments must keep the constructor's order, since several share a type and a swap would
      // still compile.
      return new ActivityShareAdvocateBinding((ConstraintLayout) rootView,
          btnBecomeAdvocateSuggestPost, btnCopyToClipboard, btnReferralSuggestPost,
          clMyDownTierSuggestMessage, clShareMain, clShareSwitchButtonWrapper,
          edMyDownTierSuggestMessage, binding_ilErrorMessage, binding_ilShareNavigationBar,
          ivShareMainImage, rvShareReferralLink, tvShareReferralForm, tvShareSuggested);
    }
    // Turns the numeric id into its full resource name so the exception shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

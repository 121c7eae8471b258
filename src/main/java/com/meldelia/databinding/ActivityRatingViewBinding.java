/*
 * Binds the rating-and-review layout to typed view references: one final field per view, plus a
 * nested binding for the included navigation bar. The inflate overloads create the tree and pass
 * its root to bind. bind checks every view in a fixed order and constructs the instance only if
 * all are present; otherwise it throws, naming the first absent id. The root is kept as a plain
 * View, so any root type is accepted without a cast.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
 * Every view field is final and non-null, and no view in this layout is optional, so a layout
 * missing any of them fails in bind rather than leaving a null field.
 */
public final class ActivityRatingViewBinding implements ViewBinding {
  /**
   * Held as a plain View; this is the same object as clRatingViewMain.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSendReview;

  @NonNull
  public final Button btnSubmitMessage;

  @NonNull
  public final ConstraintLayout clRatingViewLayout;

  /**
   * Not a looked-up child: bind stores the layout root here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final View clRatingViewMain;

  @NonNull
  public final ConstraintLayout clReviewViewLayout;

  @NonNull
  public final TextInputEditText edMessage;

  /**
   * Nested binding wrapping the included navigation view; its children are resolved by
   * NavigationLayoutBinding.bind, not in this class.
   */
  @NonNull
  public final NavigationLayoutBinding ilRatingViewNavigation;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivRatingViewMainLayout;

  @NonNull
  public final LinearLayout llAppRatings;

  /**
   * Both rating bars are required: bind throws if either is missing from the layout.
   */
  @NonNull
  public final RatingBar rbAppRating;

  @NonNull
  public final RatingBar rbAppRatingDark;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextView tvFeedbackLabel;

  @NonNull
  public final TextView tvRatingAppMessage1;

  @NonNull
  public final TextView tvRatingAppMessage2;

  @NonNull
  public final TextView tvRatingAppTitle;

  @NonNull
  public final TextView tvRatingRedirect;

  @NonNull
  public final TextView tvRatingSubmitMessage;

  @NonNull
  public final TextView tvRatingValue;

  /**
   * Private, so instances come only from bind, where every argument has already been found
   * non-null.
   */
  private ActivityRatingViewBinding(@NonNull View rootView, @NonNull Button btnSendReview,
      @NonNull Button btnSubmitMessage, @NonNull ConstraintLayout clRatingViewLayout,
      @NonNull View clRatingViewMain, @NonNull ConstraintLayout clReviewViewLayout,
      @NonNull TextInputEditText edMessage, @NonNull NavigationLayoutBinding ilRatingViewNavigation,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivRatingViewMainLayout,
      @NonNull LinearLayout llAppRatings, @NonNull RatingBar rbAppRating,
      @NonNull RatingBar rbAppRatingDark, @NonNull TextInputLayout tilMessage,
      @NonNull TextView tvFeedbackLabel, @NonNull TextView tvRatingAppMessage1,
      @NonNull TextView tvRatingAppMessage2, @NonNull TextView tvRatingAppTitle,
      @NonNull TextView tvRatingRedirect, @NonNull TextView tvRatingSubmitMessage,
      @NonNull TextView tvRatingValue) {
    this.rootView = rootView;
    this.btnSendReview = btnSendReview;
    this.btnSubmitMessage = btnSubmitMessage;
    this.clRatingViewLayout = clRatingViewLayout;
    this.clRatingViewMain = clRatingViewMain;
    this.clReviewViewLayout = clReviewViewLayout;
    this.edMessage = edMessage;
    this.ilRatingViewNavigation = ilRatingViewNavigation;
    this.ivAppLogo = ivAppLogo;
    this.ivRatingViewMainLayout = ivRatingViewMainLayout;
    this.llAppRatings = llAppRatings;
    this.rbAppRating = rbAppRating;
    this.rbAppRatingDark = rbAppRatingDark;
    this.tilMessage = tilMessage;
    this.tvFeedbackLabel = tvFeedbackLabel;
    this.tvRatingAppMessage1 = tvRatingAppMessage1;
    this.tvRatingAppMessage2 = tvRatingAppMessage2;
    this.tvRatingAppTitle = tvRatingAppTitle;
    this.tvRatingRedirect = tvRatingRedirect;
    this.tvRatingSubmitMessage = tvRatingSubmitMessage;
    this.tvRatingValue = tvRatingValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root for bind
    // instead of the parent; the parent still supplies layout params, and addView attaches
    // afterwards.
    View root = inflater.inflate(R.layout.activity_rating_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each assigns id first, so the exception names the
   * earliest missing view. For example, with ed_message absent, the four lookups before it
   * succeed, the fifth breaks, and the message names ed_message.
   */
  @NonNull
  public static ActivityRatingViewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the last looked-up id as missing.
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_send_review;
      Button btnSendReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReview == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_submit_message;
      Button btnSubmitMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_rating_view_layout;
      ConstraintLayout clRatingViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRatingViewLayout == null) {
        break missingId;
      }

      // No lookup or cast: the root is used as is, so a root of any View type binds.
      View clRatingViewMain = rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.cl_review_view_layout;
      ConstraintLayout clReviewViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clReviewViewLayout == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_message;
      TextInputEditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) {
        break missingId;
      }

      // Only the include's root is checked here; a missing include breaks before
      // NavigationLayoutBinding.bind is called.
      id = com.TheBathAuthority.thebathauthority.R.id.il_rating_view_navigation;
      View ilRatingViewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ilRatingViewNavigation == null) {
        break missingId;
      }
      // The field stores this nested binding, not the raw include view.
      NavigationLayoutBinding binding_ilRatingViewNavigation = NavigationLayoutBinding.bind(ilRatingViewNavigation);

      id = com.TheBathAuthority.thebathauthority.R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_rating_view_main_layout;
      ImageView ivRatingViewMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingViewMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_app_ratings;
      LinearLayout llAppRatings = ViewBindings.findChildViewById(rootView, id);
      if (llAppRatings == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rb_app_rating;
      RatingBar rbAppRating = ViewBindings.findChildViewById(rootView, id);
      if (rbAppRating == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rb_app_rating_dark;
      RatingBar rbAppRatingDark = ViewBindings.findChildViewById(rootView, id);
      if (rbAppRatingDark == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_message;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_feedback_label;
      TextView tvFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLabel == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_rating_app_message1;
      TextView tvRatingAppMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAppMessage1 == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_rating_app_message2;
      TextView tvRatingAppMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAppMessage2 == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_rating_app_title;
      TextView tvRatingAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAppTitle == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_rating_redirect;
      TextView tvRatingRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingRedirect == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_rating_submit_message;
      TextView tvRatingSubmitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSubmitMessage == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_rating_value;
      TextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once as clRatingViewMain.
      return new ActivityRatingViewBinding(rootView, btnSendReview, btnSubmitMessage,
          clRatingViewLayout, clRatingViewMain, clReviewViewLayout, edMessage,
          binding_ilRatingViewNavigation, ivAppLogo, ivRatingViewMainLayout, llAppRatings,
          rbAppRating, rbAppRatingDark, tilMessage, tvFeedbackLabel, tvRatingAppMessage1,
          tvRatingAppMessage2, tvRatingAppTitle, tvRatingRedirect, tvRatingSubmitMessage,
          tvRatingValue);
    }
    // Only reached via break; getResourceName gives the id's package:type/name string, and itself
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the share screen's inflated layout to typed fields, so callers can reach its buttons,
 * message editor, form containers, image, list and two included sub-layouts without repeated id
 * lookups. The two inflate overloads create the view tree and pass its root to bind. bind searches
 * the tree for each required id in field order and wraps the two included layouts in their own
 * bindings. Only bind calls the private constructor, and only once every lookup has succeeded, so
 * every public field is non-null. getRoot hands back the root the caller should install as
 * content.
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

public final class ActivityShareAdvocateDividedBinding implements ViewBinding {
    @NonNull
    public final Button btnBecomeAdvocateSuggestPost;
    @NonNull
    public final Button btnReferralSuggestPost;
    @NonNull
    public final ConstraintLayout clMyDownTierSuggestMessage;
    /**
     * Holds the very same object as rootView, typed as a plain View, so reading this field and
     * calling getRoot yield one instance.
     */
    @NonNull
    public final View clShareMain;
    @NonNull
    public final ConstraintLayout clShareReferralForm;
    @NonNull
    public final ConstraintLayout clShareSwitchButtonWrapper;
    @NonNull
    public final ConstraintLayout clShareSwitchButtonWrapperInternal;
    @NonNull
    public final EditText edMyDownTierSuggestMessage;
    /**
     * Holds a nested binding rather than a view; its getRoot is the included view found under
     * il_error_message, and its fields reach that layout's children.
     */
    @NonNull
    public final EmptyViewBinding ilErrorMessage;
    @NonNull
    public final NavigationLayoutBinding ilShareNavigationBar;
    @NonNull
    public final ImageView ivShareMainImage;
    @NonNull
    public final RecyclerView rvShareReferralLinkDivided;
    @NonNull
    public final TextView tvShareReferralFormSuggestedLabel;
    @NonNull
    public final TextView tvShareReferralFormTitle;
    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from bind, which calls this after every lookup succeeded;
     * the arguments are stored as given.
     */
    private ActivityShareAdvocateDividedBinding(@NonNull View rootView,
            @NonNull Button btnBecomeAdvocateSuggestPost, @NonNull Button btnReferralSuggestPost,
            @NonNull ConstraintLayout clMyDownTierSuggestMessage, @NonNull View clShareMain,
            @NonNull ConstraintLayout clShareReferralForm,
            @NonNull ConstraintLayout clShareSwitchButtonWrapper,
            @NonNull ConstraintLayout clShareSwitchButtonWrapperInternal,
            @NonNull EditText edMyDownTierSuggestMessage, @NonNull EmptyViewBinding ilErrorMessage,
            @NonNull NavigationLayoutBinding ilShareNavigationBar,
            @NonNull ImageView ivShareMainImage, @NonNull RecyclerView rvShareReferralLinkDivided,
            @NonNull TextView tvShareReferralFormSuggestedLabel,
            @NonNull TextView tvShareReferralFormTitle) {
        this.rootView = rootView;
        this.btnBecomeAdvocateSuggestPost = btnBecomeAdvocateSuggestPost;
        this.btnReferralSuggestPost = btnReferralSuggestPost;
        this.clMyDownTierSuggestMessage = clMyDownTierSuggestMessage;
        this.clShareMain = clShareMain;
        this.clShareReferralForm = clShareReferralForm;
        this.clShareSwitchButtonWrapper = clShareSwitchButtonWrapper;
        this.clShareSwitchButtonWrapperInternal = clShareSwitchButtonWrapperInternal;
        this.edMyDownTierSuggestMessage = edMyDownTierSuggestMessage;
        this.ilErrorMessage = ilErrorMessage;
        this.ilShareNavigationBar = ilShareNavigationBar;
        this.ivShareMainImage = ivShareMainImage;
        this.rvShareReferralLinkDivided = rvShareReferralLinkDivided;
        this.tvShareReferralFormSuggestedLabel = tvShareReferralFormSuggestedLabel;
        this.tvShareReferralFormTitle = tvShareReferralFormTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareAdvocateDividedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from, so the root's
        // layout attributes in the XML are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareAdvocateDividedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params from it while attaching is left to the next step. When attachToParent is true,
        // parent must be non-null, or addView below fails.
        View root = inflater.inflate(R.layout.activity_share_advocate_divided, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws with the root possibly already added
        // to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityShareAdvocateDividedBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Every lookup either assigns its local or breaks out of this block; falling through to
        // the final return therefore means all required views were found.
        missingId: {
            // id is reassigned before each lookup so that, at a break, it still holds the id that
            // failed; for example, if only btn_referral_suggest_post is absent, the error names
            // that entry.
            id = com.TheBathAuthority.thebathauthority.R.id.btn_become_advocate_suggest_post;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches, which is the only case that breaks out.
            Button btnBecomeAdvocateSuggestPost = ViewBindings.findChildViewById(rootView, id);
            if (btnBecomeAdvocateSuggestPost == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.btn_referral_suggest_post;
            Button btnReferralSuggestPost = ViewBindings.findChildViewById(rootView, id);
            if (btnReferralSuggestPost == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.cl_my_down_tier_suggest_message;
            ConstraintLayout clMyDownTierSuggestMessage = ViewBindings.findChildViewById(rootView, id);
            if (clMyDownTierSuggestMessage == null) {
                break missingId;
            }

            // The root view itself is the main layout
            View clShareMain = rootView;

            id = com.TheBathAuthority.thebathauthority.R.id.cl_share_referral_form;
            ConstraintLayout clShareReferralForm = ViewBindings.findChildViewById(rootView, id);
            if (clShareReferralForm == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.cl_share_switch_button_wrapper;
            ConstraintLayout clShareSwitchButtonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clShareSwitchButtonWrapper == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.cl_share_switch_button_wrapper_internal;
            ConstraintLayout clShareSwitchButtonWrapperInternal = ViewBindings.findChildViewById(rootView, id);
            if (clShareSwitchButtonWrapperInternal == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.ed_my_down_tier_suggest_message;
            EditText edMyDownTierSuggestMessage = ViewBindings.findChildViewById(rootView, id);
            if (edMyDownTierSuggestMessage == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.il_error_message;
            View ilErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (ilErrorMessage == null) {
                break missingId;
            }
            // The include's root was found, but its own bind checks that layout's children and can
            // throw its own missing-view exception before this method continues.
            EmptyViewBinding binding_ilErrorMessage = EmptyViewBinding.bind(ilErrorMessage);

            id = com.TheBathAuthority.thebathauthority.R.id.il_share_navigation_bar;
            View ilShareNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (ilShareNavigationBar == null) {
                break missingId;
            }
            // Same two-stage handling as the error-message include: first the include root is
            // located by id, then its content is bound.
            NavigationLayoutBinding binding_ilShareNavigationBar = NavigationLayoutBinding.bind(ilShareNavigationBar);

            id = com.TheBathAuthority.thebathauthority.R.id.iv_share_main_image;
            ImageView ivShareMainImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMainImage == null) {
                break missingId;
            }

            id = R.id.rv_share_referral_link_divided;
            RecyclerView rvShareReferralLinkDivided = ViewBindings.findChildViewById(rootView, id);
            if (rvShareReferralLinkDivided == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.tv_share_referral_form_suggested_label;
            TextView tvShareReferralFormSuggestedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareReferralFormSuggestedLabel == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.tv_share_referral_form_title;
            TextView tvShareReferralFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShareReferralFormTitle == null) {
                break missingId;
            }

            // Arguments are passed in constructor order; swapping two views of the same type, such
            // as the two buttons, would still compile but bind the wrong widgets.
            return new ActivityShareAdvocateDividedBinding(rootView, btnBecomeAdvocateSuggestPost,
                    btnReferralSuggestPost, clMyDownTierSuggestMessage, clShareMain,
                    clShareReferralForm, clShareSwitchButtonWrapper, clShareSwitchButtonWrapperInternal,
                    edMyDownTierSuggestMessage, binding_ilErrorMessage, binding_ilShareNavigationBar,
                    ivShareMainImage, rvShareReferralLinkDivided, tvShareReferralFormSuggestedLabel,
                    tvShareReferralFormTitle);
        }
        // Reached only by a break, so id is the first required view that was missing;
        // getResourceName turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, which callers that inflate in onCreate will see as a
        // crash naming the layout's missing entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

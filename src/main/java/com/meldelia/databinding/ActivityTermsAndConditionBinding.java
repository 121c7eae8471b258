/*
 * Binds the terms-and-conditions layout to typed fields: a header image, an inner RelativeLayout,
 * the text view and an included navigation bar wrapped in its own binding. inflate creates the
 * tree and passes it to bind, which looks up each id in field order and throws, naming the first
 * entry it cannot find. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityTermsAndConditionBinding implements ViewBinding {
    @NonNull
    public final ImageView imgTermsMain;
    /**
     * Holds the navigation include as a nested binding; its getRoot is the view found under
     * nl_termsAndCondition.
     */
    @NonNull
    public final NavigationLayoutBinding nlTermsAndCondition;
    @NonNull
    public final RelativeLayout relTermsMain;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView termsConditionTextview;

    private ActivityTermsAndConditionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgTermsMain, @NonNull NavigationLayoutBinding nlTermsAndCondition,
            @NonNull RelativeLayout relTermsMain, @NonNull TextView termsConditionTextview) {
        this.rootView = rootView;
        this.imgTermsMain = imgTermsMain;
        this.nlTermsAndCondition = nlTermsAndCondition;
        this.relTermsMain = relTermsMain;
        this.termsConditionTextview = termsConditionTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params while attaching is left to the next step; a null parent
        // together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Lookups run in field order, so the image is checked before the include, the inner
            // layout and the text view.
            id = com.TheBathAuthority.thebathauthority.R.id.img_terms_main;
            ImageView imgTermsMain = ViewBindings.findChildViewById(rootView, id);
            if (imgTermsMain == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.nl_termsAndCondition;
            View nlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (nlTermsAndCondition == null) {
                break missingId;
            }
            // The navigation layout's own bind checks that layout's children and can throw before
            // the remaining views here are searched.
            NavigationLayoutBinding binding_nlTermsAndCondition = NavigationLayoutBinding.bind(nlTermsAndCondition);

            // relTermsMain is found by id as a descendant, so it is a separate view from the
            // LinearLayout root.
            id = R.id.rel_terms_main;
            RelativeLayout relTermsMain = ViewBindings.findChildViewById(rootView, id);
            if (relTermsMain == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.terms_condition_textview;
            TextView termsConditionTextview = ViewBindings.findChildViewById(rootView, id);
            if (termsConditionTextview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, after all four
            // lookups have already succeeded.
            return new ActivityTermsAndConditionBinding((LinearLayout) rootView, imgTermsMain,
                    binding_nlTermsAndCondition, relTermsMain, termsConditionTextview);
        }
        // Reached only through a break; getResourceName turns the failing id into a
        // package:type/entry string, and throws NotFoundException instead if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the splash layout: two image views found by id, plus the root itself exposed a second time
 * as splashScreenLayout. inflate creates the tree and passes it to bind, which fails with the
 * missing entry's name if either image cannot be found. The root must be a RelativeLayout for the
 * casts in bind to succeed.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    public final ImageView imgSplashLogo;
    @NonNull
    public final ImageView imgSplashScreen;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView, so changes made through this field and through getRoot
     * affect one view.
     */
    @NonNull
    public final RelativeLayout splashScreenLayout;

    private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgSplashLogo, @NonNull ImageView imgSplashScreen, @NonNull RelativeLayout splashScreenLayout) {
        this.rootView = rootView;
        this.imgSplashLogo = imgSplashLogo;
        this.imgSplashScreen = imgSplashScreen;
        this.splashScreenLayout = splashScreenLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the attach step below calls
        // addView on it directly.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The logo is looked up before the background image, so when both are absent the
            // message names the logo.
            id = com.TheBathAuthority.thebathauthority.R.id.img_Splash_Logo;
            ImageView imgSplashLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgSplashLogo == null) {
                break missingId;
            }

            id = com.TheBathAuthority.thebathauthority.R.id.img_splash_screen;
            ImageView imgSplashScreen = ViewBindings.findChildViewById(rootView, id);
            if (imgSplashScreen == null) {
                break missingId;
            }

            // No lookup is needed, since the splash layout is the root; the cast, like the one
            // below, throws ClassCastException if the root is another type.
            RelativeLayout splashScreenLayout = (RelativeLayout) rootView;

            return new ActivitySplashScreenBinding((RelativeLayout) rootView, imgSplashLogo,
                    imgSplashScreen, splashScreenLayout);
        }
        // Only a failed image lookup gets here; a wrong root type fails earlier, at the cast,
        // without this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

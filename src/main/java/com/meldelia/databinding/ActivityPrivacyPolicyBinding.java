/*
 * Wraps the privacy policy screen's inflated view tree in one object with typed references to its
 * root, an agree button and a web view. Callers get it from inflate, which inflates the layout and
 * hands the result to bind, or by calling bind directly on an existing view. bind finds each child
 * by ID and either builds the binding or throws, naming the first ID it could not find.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreeAndContinue;

  /**
   * Holds the same LinearLayout object as the root, because bind fills it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llLoadInApp;

  @NonNull
  public final WebView wvPrivacyPolicy;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgreeAndContinue, @NonNull LinearLayout llLoadInApp,
      @NonNull WebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnAgreeAndContinue = btnAgreeAndContinue;
    this.llLoadInApp = llLoadInApp;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in field order and each one sets id first, so if both children were absent the
    // message would name btnAgreeAndContinue, the first one checked.
    missingId: {
      id = R.id.btnAgreeAndContinue;
      Button btnAgreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAndContinue == null) {
        break missingId;
      }

      // No search happens here because the root view is itself this layout, so this step cannot
      // miss; it throws ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout llLoadInApp = (LinearLayout) rootView;

      id = R.id.wvPrivacyPolicy;
      WebView wvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, btnAgreeAndContinue,
          llLoadInApp, wvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_load_in_app_content layout, a LinearLayout root holding an
 * image, a nested RelativeLayout, a WebView and an included navigation layout, to typed fields.
 * inflate inflates the layout and passes the root to bind, and bind can also be called on an
 * existing root. bind finds each child by id in order and builds a NavigationLayoutBinding for the
 * include. The first missing id stops it with an exception that names the id.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivityLoadInAppContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInAppMain;

  @NonNull
  public final LinearLayout llLoadInApp;

  @NonNull
  public final NavigationLayoutBinding nlLoadInAppView;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final WebView webViewPrivacy;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ActivityLoadInAppContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInAppMain, @NonNull LinearLayout llLoadInApp,
      @NonNull NavigationLayoutBinding nlLoadInAppView, @NonNull RelativeLayout topLay,
      @NonNull WebView webViewPrivacy) {
    this.rootView = rootView;
    this.ivInAppMain = ivInAppMain;
    this.llLoadInApp = llLoadInApp;
    this.nlLoadInAppView = nlLoadInAppView;
    this.topLay = topLay;
    this.webViewPrivacy = webViewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadInAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadInAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the optional attach happens below, so with
    // attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_load_in_app_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadInAppContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.iv_in_app_main;
      ImageView ivInAppMain = ViewBindings.findChildViewById(rootView, id);
      if (ivInAppMain == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since a child lookup does not return the root;
      // llLoadInApp and rootView are the same object.
      LinearLayout llLoadInApp = (LinearLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.nl_load_in_app_view;
      View nlLoadInAppView = ViewBindings.findChildViewById(rootView, id);
      if (nlLoadInAppView == null) {
        break missingId;
      }
      // The included view becomes its own binding, so its children are reached through
      // nlLoadInAppView.
      NavigationLayoutBinding binding_nlLoadInAppView = NavigationLayoutBinding.bind(nlLoadInAppView);

      id = R.id.top_lay;
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.webView_privacy;
      WebView webViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacy == null) {
        break missingId;
      }

      // Reached only when the image, include, top layout and WebView are all found.
      return new ActivityLoadInAppContentBinding((LinearLayout) rootView, ivInAppMain, llLoadInApp,
          binding_nlLoadInAppView, topLay, webViewPrivacy);
    }
    // id is the first id in lookup order that was not found; for example, a layout without
    // webView_privacy gets that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the navigation bar layout, whose root is an AppBarLayout, and exposes the root
 * twice (through getRoot and the appBarLayout field) alongside thirteen child views. inflate
 * creates the view and delegates to bind. bind casts the root up front, then resolves the thirteen
 * ids in declaration order, stopping at the first missing one to throw with its resource name.
 * Field types come from the lookups, not the prefixes: ivAddReferral and ivEdit are TextViews, and
 * imgProgress is a ProgressBar.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.appbar.AppBarLayout;

public final class NavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, so callers can reach the app bar either through this field or
   * through getRoot.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView commonImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFind;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final TextView ivAddReferral;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ConstraintLayout relBackground;

  @NonNull
  public final ConstraintLayout relRight;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvImportContact;

  @NonNull
  public final TextView tvQrScanner;

  /**
   * Receives the root twice, as rootView and appBarLayout; bind supplies both from the same view.
   */
  private NavigationLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView commonImg, @NonNull ImageView imgBack,
      @NonNull ImageView imgFind, @NonNull ImageView imgLogo, @NonNull ProgressBar imgProgress,
      @NonNull TextView ivAddReferral, @NonNull TextView ivEdit,
      @NonNull ConstraintLayout relBackground, @NonNull ConstraintLayout relRight,
      @NonNull TextView textRight, @NonNull TextView textTitle, @NonNull TextView tvImportContact,
      @NonNull TextView tvQrScanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonImg = commonImg;
    this.imgBack = imgBack;
    this.imgFind = imgFind;
    this.imgLogo = imgLogo;
    this.imgProgress = imgProgress;
    this.ivAddReferral = ivAddReferral;
    this.ivEdit = ivEdit;
    this.relBackground = relBackground;
    this.relRight = relRight;
    this.textRight = textRight;
    this.textTitle = textTitle;
    this.tvImportContact = tvImportContact;
    this.tvQrScanner = tvQrScanner;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Returns the AppBarLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated AppBarLayout rather than the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type throws ClassCastException at once,
    // regardless of its children.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    // Each of the thirteen checks can break out of this block to the throw below; the return runs
    // only when every one found its view.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.commonImg;
      // The generic result is cast to the local's declared type, so a view with this id but
      // another class throws ClassCastException at the assignment rather than giving null.
      ImageView commonImg = ViewBindings.findChildViewById(rootView, id);
      if (commonImg == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.imgFind;
      ImageView imgFind = ViewBindings.findChildViewById(rootView, id);
      if (imgFind == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.imgProgress;
      // Declared as ProgressBar, so the layout's view with this id must be a ProgressBar or a
      // subclass for this assignment to succeed.
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ivAddReferral;
      TextView ivAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReferral == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ivEdit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.relBackground;
      // relBackground and relRight must be ConstraintLayouts, for the same reason as the other
      // typed lookups.
      ConstraintLayout relBackground = ViewBindings.findChildViewById(rootView, id);
      if (relBackground == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.rel_right;
      ConstraintLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_import_contact;
      TextView tvImportContact = ViewBindings.findChildViewById(rootView, id);
      if (tvImportContact == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_qr_scanner;
      TextView tvQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScanner == null) {
        break missingId;
      }

      // rootView cast here and appBarLayout from the top of bind are one object, so both fields
      // reference the same view.
      return new NavigationLayoutBinding((AppBarLayout) rootView, appBarLayout, commonImg, imgBack,
          imgFind, imgLogo, imgProgress, ivAddReferral, ivEdit, relBackground, relRight, textRight,
          textTitle, tvImportContact, tvQrScanner);
    }
    // For example, if only rel_right were missing, the first eight lookups would succeed, id would
    // hold rel_right's value, the message would end with that name, and the last four ids would
    // never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any required child fails at bind time without callers having
    // to declare or catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_setting layout to typed fields so the settings screen can use
 * its rows, labels and profile views without its own id lookups. Either inflate overload creates
 * the layout and passes the root to bind. bind resolves the required children one by one in
 * declaration order and wraps the navigation include through NavigationLayoutBinding.bind. The
 * binding is built only if every lookup succeeds. Otherwise the search stops at the first missing
 * id, and that id's resource name is reported in a NullPointerException. Callers get either a
 * complete binding or an exception, never a partly filled one.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; a layout whose root is another type makes
   * bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvSettingUserProfile;

  /**
   * A binding over the included navigation bar, so its inner views are reached through this object
   * rather than by looking them up again.
   */
  @NonNull
  public final NavigationLayoutBinding ilSettingNavigationBar;

  @NonNull
  public final ImageView ivSettingMain;

  @NonNull
  public final ImageView ivToolbarView;

  @NonNull
  public final ImageView ivUserProfileIcon;

  @NonNull
  public final LinearLayout llSettingChangePassword;

  @NonNull
  public final LinearLayout llSettingCheckUpdate;

  @NonNull
  public final LinearLayout llSettingDelete;

  @NonNull
  public final LinearLayout llSettingUpdateProfile;

  @NonNull
  public final LinearLayout llSettingUserLogOut;

  /**
   * Typed as FrameLayout despite its name; the declared type of the lookup target decides the
   * cast, so a view of another class with this id would throw a ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout rlView;

  @NonNull
  public final TextView tvAccountSettings;

  @NonNull
  public final TextView tvFaChangePassword;

  @NonNull
  public final TextView tvFaChangeProfile;

  @NonNull
  public final TextView tvFaCheckUpdate;

  @NonNull
  public final TextView tvFaDelete;

  @NonNull
  public final TextView tvFaLogout;

  @NonNull
  public final TextView tvSettingUserAddress;

  @NonNull
  public final TextView tvSettingUserEmail;

  @NonNull
  public final TextView tvSettingUserName;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewHeaderDivider;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvSettingUserProfile,
      @NonNull NavigationLayoutBinding ilSettingNavigationBar, @NonNull ImageView ivSettingMain,
      @NonNull ImageView ivToolbarView, @NonNull ImageView ivUserProfileIcon,
      @NonNull LinearLayout llSettingChangePassword, @NonNull LinearLayout llSettingCheckUpdate,
      @NonNull LinearLayout llSettingDelete, @NonNull LinearLayout llSettingUpdateProfile,
      @NonNull LinearLayout llSettingUserLogOut, @NonNull FrameLayout rlView,
      @NonNull TextView tvAccountSettings, @NonNull TextView tvFaChangePassword,
      @NonNull TextView tvFaChangeProfile, @NonNull TextView tvFaCheckUpdate,
      @NonNull TextView tvFaDelete, @NonNull TextView tvFaLogout,
      @NonNull TextView tvSettingUserAddress, @NonNull TextView tvSettingUserEmail,
      @NonNull TextView tvSettingUserName, @NonNull View viewHeaderDivider) {
    this.rootView = rootView;
    this.cvSettingUserProfile = cvSettingUserProfile;
    this.ilSettingNavigationBar = ilSettingNavigationBar;
    this.ivSettingMain = ivSettingMain;
    this.ivToolbarView = ivToolbarView;
    this.ivUserProfileIcon = ivUserProfileIcon;
    this.llSettingChangePassword = llSettingChangePassword;
    this.llSettingCheckUpdate = llSettingCheckUpdate;
    this.llSettingDelete = llSettingDelete;
    this.llSettingUpdateProfile = llSettingUpdateProfile;
    this.llSettingUserLogOut = llSettingUserLogOut;
    this.rlView = rlView;
    this.tvAccountSettings = tvAccountSettings;
    this.tvFaChangePassword = tvFaChangePassword;
    this.tvFaChangeProfile = tvFaChangeProfile;
    this.tvFaCheckUpdate = tvFaCheckUpdate;
    this.tvFaDelete = tvFaDelete;
    this.tvFaLogout = tvFaLogout;
    this.tvSettingUserAddress = tvSettingUserAddress;
    this.tvSettingUserEmail = tvSettingUserEmail;
    this.tvSettingUserName = tvSettingUserName;
    this.viewHeaderDivider = viewHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout; callers usually hand this to setContentView or add it
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater create layout params that fit it;
    // attachToRoot is always false so that attaching stays under the explicit check below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any attach, so a layout missing a view still ends up added to
    // parent before bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns 21 separate null checks into one exit: a break jumps past the return
    // to the throw, and id still holds the lookup that failed. For example, if the five ll_setting
    // rows are found but rl_view is missing, id equals R.id.rl_view and the message names that
    // entry.
    missingId: {
      id = R.id.cv_setting_userProfile;
      LinearLayout cvSettingUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingUserProfile == null) {
        break missingId;
      }

      id = R.id.il_setting_navigation_bar;
      // Looked up as plain View because the include is wrapped by its own binding class on the
      // next line rather than stored directly.
      View ilSettingNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (ilSettingNavigationBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the include's binding is never asked to bind a null
      // view.
      NavigationLayoutBinding binding_ilSettingNavigationBar = NavigationLayoutBinding.bind(ilSettingNavigationBar);

      id = R.id.iv_setting_main;
      ImageView ivSettingMain = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMain == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_view;
      ImageView ivToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarView == null) {
        break missingId;
      }

      id = R.id.iv_userProfile_icon;
      ImageView ivUserProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileIcon == null) {
        break missingId;
      }

      id = R.id.ll_setting_changePassword;
      LinearLayout llSettingChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llSettingChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_setting_checkUpdate;
      LinearLayout llSettingCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llSettingCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_setting_delete;
      LinearLayout llSettingDelete = ViewBindings.findChildViewById(rootView, id);
      if (llSettingDelete == null) {
        break missingId;
      }

      id = R.id.ll_setting_updateProfile;
      LinearLayout llSettingUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSettingUpdateProfile == null) {
        break missingId;
      }

      id = R.id.ll_setting_userLogOut;
      LinearLayout llSettingUserLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llSettingUserLogOut == null) {
        break missingId;
      }

      id = R.id.rl_view;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment; a
      // mismatch fails here with a ClassCastException, not through the null path.
      FrameLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_account_settings;
      TextView tvAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSettings == null) {
        break missingId;
      }

      id = R.id.tv_fa_change_password;
      TextView tvFaChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFaChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_fa_change_profile;
      TextView tvFaChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvFaChangeProfile == null) {
        break missingId;
      }

      id = R.id.tv_fa_check_update;
      TextView tvFaCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFaCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_fa_delete;
      TextView tvFaDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvFaDelete == null) {
        break missingId;
      }

      id = R.id.tv_fa_logout;
      TextView tvFaLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvFaLogout == null) {
        break missingId;
      }

      id = R.id.tv_setting_userAddress;
      TextView tvSettingUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_setting_userEmail;
      TextView tvSettingUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_setting_userName;
      TextView tvSettingUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserName == null) {
        break missingId;
      }

      id = R.id.view_headerDivider;
      // This is the last required view; once it is found, every field has a non-null value and the
      // constructor can run.
      View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderDivider == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many neighbours share the
      // type TextView or LinearLayout, so swapping two of them would still compile but bind the
      // wrong views to fields.
      return new ActivitySettingBinding((ConstraintLayout) rootView, cvSettingUserProfile,
          binding_ilSettingNavigationBar, ivSettingMain, ivToolbarView, ivUserProfileIcon,
          llSettingChangePassword, llSettingCheckUpdate, llSettingDelete, llSettingUpdateProfile,
          llSettingUserLogOut, rlView, tvAccountSettings, tvFaChangePassword, tvFaChangeProfile,
          tvFaCheckUpdate, tvFaDelete, tvFaLogout, tvSettingUserAddress, tvSettingUserEmail,
          tvSettingUserName, viewHeaderDivider);
    }
    // getResourceName maps the numeric id to its full package, type and entry name, which makes
    // the message readable in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

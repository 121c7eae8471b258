/*
 * Binds the views of the activity_new_user layout to typed final fields. inflate creates the root
 * and hands it to bind, or a caller calls bind on a root it already holds. bind resolves each
 * required child by id, in declaration order, and builds the object only once all of them are
 * found. Two included layouts, the error message block and the navigation bar, become nested
 * EmptyViewBinding and NavigationLayoutBinding objects. The first missing id ends binding with a
 * NullPointerException naming that resource.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so every instance comes from bind, and each public field has passed
 * its null check there.
 */
public final class ActivityNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddGroupUsers;

  @NonNull
  public final Button btnCreateGroupName;

  @NonNull
  public final ConstraintLayout clGroupNameCreate;

  @NonNull
  public final TextInputEditText edCreateGroupName;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivNewUserMain;

  /**
   * A nested binding around the included view with id nl_error_message, not the view itself; its
   * children are reached through its own fields.
   */
  @NonNull
  public final EmptyViewBinding nlErrorMessage;

  @NonNull
  public final NavigationLayoutBinding nlNewUser;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final SwipeRefreshLayout srlContactList;

  @NonNull
  public final TextInputLayout tilCreateNewGroup;

  @NonNull
  public final RelativeLayout topSearchLayout;

  /**
   * Only stores references. No field besides rootView refers to the root, since every other view
   * is found by id among the root's children.
   */
  private ActivityNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddGroupUsers, @NonNull Button btnCreateGroupName,
      @NonNull ConstraintLayout clGroupNameCreate, @NonNull TextInputEditText edCreateGroupName,
      @NonNull EditText edtSearch, @NonNull ImageView ivNewUserMain,
      @NonNull EmptyViewBinding nlErrorMessage, @NonNull NavigationLayoutBinding nlNewUser,
      @NonNull RecyclerView rvContactList, @NonNull SwipeRefreshLayout srlContactList,
      @NonNull TextInputLayout tilCreateNewGroup, @NonNull RelativeLayout topSearchLayout) {
    this.rootView = rootView;
    this.btnAddGroupUsers = btnAddGroupUsers;
    this.btnCreateGroupName = btnCreateGroupName;
    this.clGroupNameCreate = clGroupNameCreate;
    this.edCreateGroupName = edCreateGroupName;
    this.edtSearch = edtSearch;
    this.ivNewUserMain = ivNewUserMain;
    this.nlErrorMessage = nlErrorMessage;
    this.nlNewUser = nlNewUser;
    this.rvContactList = rvContactList;
    this.srlContactList = srlContactList;
    this.tilCreateNewGroup = tilCreateNewGroup;
    this.topSearchLayout = topSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root, which bind casts to
    // ConstraintLayout; any attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Here the cast sits in the return, so a wrong root type
   * throws ClassCastException only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityNewUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks stop at the first null. For example, with both the search field and the contact list
    // missing, only edt_search is reported.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.btn_add_group_users;
      Button btnAddGroupUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroupUsers == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.btn_create_group_name;
      Button btnCreateGroupName = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroupName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.cl_group_name_create;
      ConstraintLayout clGroupNameCreate = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNameCreate == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.ed_create_group_name;
      TextInputEditText edCreateGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edCreateGroupName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.iv_new_user_main;
      ImageView ivNewUserMain = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserMain == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.nl_error_message;
      // Found as a plain View so that a missing include is reported here by id; anything inside it
      // is left to EmptyViewBinding.bind.
      View nlErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (nlErrorMessage == null) {
        break missingId;
      }
      EmptyViewBinding binding_nlErrorMessage = EmptyViewBinding.bind(nlErrorMessage);

      id = com.TheBathAuthority.thebathauthority.R.id.nl_new_user;
      View nlNewUser = ViewBindings.findChildViewById(rootView, id);
      if (nlNewUser == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_nlNewUser = NavigationLayoutBinding.bind(nlNewUser);

      id = com.TheBathAuthority.thebathauthority.R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.srl_contact_list;
      SwipeRefreshLayout srlContactList = ViewBindings.findChildViewById(rootView, id);
      if (srlContactList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.til_create_new_group;
      TextInputLayout tilCreateNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateNewGroup == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.top_search_layout;
      RelativeLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so the nested bindings, not the raw
      // included views, go into the constructor.
      return new ActivityNewUserBinding((ConstraintLayout) rootView, btnAddGroupUsers,
          btnCreateGroupName, clGroupNameCreate, edCreateGroupName, edtSearch, ivNewUserMain,
          binding_nlErrorMessage, binding_nlNewUser, rvContactList, srlContactList,
          tilCreateNewGroup, topSearchLayout);
    }
    // Only a break reaches this point, so id holds the id that failed; its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recent-chat fragment layout to typed view references, checking once that each required
 * child is present. A caller can use inflate, which inflates the layout resource and hands its
 * root to bind, or can call bind directly on a view inflated elsewhere. bind looks up the children
 * by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. A returned binding therefore never holds a null field. The root also serves as
 * frRecentChatMain and must be a ConstraintLayout.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class FrgmentRecentChatBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same object as the public
   * frRecentChatMain field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout fabCreateNewChatOrGroup;

  @NonNull
  public final ConstraintLayout frRecentChatMain;

  @NonNull
  public final RecyclerView rvChatInboxList;

  @NonNull
  public final SwipeRefreshLayout srlChatRefresh;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final TextView tvAddIconGroup;

  private FrgmentRecentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull ConstraintLayout fabCreateNewChatOrGroup,
      @NonNull ConstraintLayout frRecentChatMain, @NonNull RecyclerView rvChatInboxList,
      @NonNull SwipeRefreshLayout srlChatRefresh, @NonNull RelativeLayout topSearchLayout,
      @NonNull TextView tvAddIconGroup) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.fabCreateNewChatOrGroup = fabCreateNewChatOrGroup;
    this.frRecentChatMain = frRecentChatMain;
    this.rvChatInboxList = rvChatInboxList;
    this.srlChatRefresh = srlChatRefresh;
    this.topSearchLayout = topSearchLayout;
    this.tvAddIconGroup = tvAddIconGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the layout's own root, not the parent, and attachment is
    // done by hand below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frgment_recent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentRecentChatBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labelled block. At that point id still holds
    // the id just tried, and the code after the block turns it into the error message. For
    // example, if edt_search is found but fab_create_new_chat_or_group is not, the message names
    // fab_create_new_chat_or_group.
    missingId: {
      id = com.TheBathAuthority.thebathauthority.R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.fab_create_new_chat_or_group;
      ConstraintLayout fabCreateNewChatOrGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateNewChatOrGroup == null) {
        break missingId;
      }

      // This field is the root itself, so no lookup is needed. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout, and that happens before the remaining
      // children are checked.
      ConstraintLayout frRecentChatMain = (ConstraintLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.rv_chat_inbox_list;
      RecyclerView rvChatInboxList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatInboxList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.srl_chat_refresh;
      SwipeRefreshLayout srlChatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlChatRefresh == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.top_search_layout;
      RelativeLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_add_icon_group;
      TextView tvAddIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIconGroup == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded.
      return new FrgmentRecentChatBinding((ConstraintLayout) rootView, edtSearch,
          fabCreateNewChatOrGroup, frRecentChatMain, rvChatInboxList, srlChatRefresh,
          topSearchLayout, tvAddIconGroup);
    }
    // getResourceName gives the full resource name of the id that failed, so the exception points
    // at the exact layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

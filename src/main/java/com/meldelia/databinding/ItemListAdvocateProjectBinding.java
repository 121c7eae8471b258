/*
 * Binds an advocate's project-list item: the advocate name, a nested RecyclerView of projects, and
 * a show-more row made of a LinearLayout, its text and a separator view. inflate inflates the item
 * layout and passes its root to bind. bind resolves five children by id in order and takes the
 * LinearLayout root as llProjectList. It throws naming the first id it cannot find, so a returned
 * binding holds all six public fields non-null.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;

public final class ItemListAdvocateProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdvocateProjectListShowMore;

  @NonNull
  public final LinearLayout llProjectList;

  @NonNull
  public final RecyclerView rvAdvocateProjectList;

  @NonNull
  public final TextView tvAdvocateName;

  @NonNull
  public final TextView tvAdvocateProjectListShowMore;

  /**
   * Typed as a plain View, so any widget class can carry this id in the layout without failing the
   * lookup.
   */
  @NonNull
  public final View vSeparateProjectListShowMore;

  private ItemListAdvocateProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdvocateProjectListShowMore, @NonNull LinearLayout llProjectList,
      @NonNull RecyclerView rvAdvocateProjectList, @NonNull TextView tvAdvocateName,
      @NonNull TextView tvAdvocateProjectListShowMore, @NonNull View vSeparateProjectListShowMore) {
    this.rootView = rootView;
    this.llAdvocateProjectListShowMore = llAdvocateProjectListShowMore;
    this.llProjectList = llProjectList;
    this.rvAdvocateProjectList = rvAdvocateProjectList;
    this.tvAdvocateName = tvAdvocateName;
    this.tvAdvocateProjectListShowMore = tvAdvocateProjectListShowMore;
    this.vSeparateProjectListShowMore = vSeparateProjectListShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdvocateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdvocateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root that bind expects. When
    // attachToParent is true, the item is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_list_advocate_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdvocateProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that comes back null breaks out of this block. id then holds that failing id,
      // and the code after the block uses it for the message.
      id = com.TheBathAuthority.thebathauthority.R.id.ll_advocate_project_list_show_more;
      LinearLayout llAdvocateProjectListShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llAdvocateProjectListShowMore == null) {
        break missingId;
      }

      // The root doubles as the project-list container, obtained by cast. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llProjectList = (LinearLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.rv_advocate_project_list;
      RecyclerView rvAdvocateProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvocateProjectList == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_name;
      TextView tvAdvocateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateName == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.tv_advocate_project_list_show_more;
      TextView tvAdvocateProjectListShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateProjectListShowMore == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.v_separate_project_list_show_more;
      // Looked up last, so a missing separator is reported only when every other child exists.
      View vSeparateProjectListShowMore = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateProjectListShowMore == null) {
        break missingId;
      }

      return new ItemListAdvocateProjectBinding((LinearLayout) rootView,
          llAdvocateProjectListShowMore, llProjectList, rvAdvocateProjectList, tvAdvocateName,
          tvAdvocateProjectListShowMore, vSeparateProjectListShowMore);
    }
    // For example, if the show-more text is missing, this resolves the resource name of
    // tv_advocate_project_list_show_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a zoomable-image overlay: its root frame, a close image and a PhotoView
 * for the picture. inflate creates the layout and passes its root to bind. bind checks the two
 * children in order and throws with the resource name of the first one that is missing. bind can
 * also be called on its own for a view that is already inflated.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelia.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ImageZoomInOutLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flZoomImageBackground;

  @NonNull
  public final ImageView ivCloseImagePop;

  @NonNull
  public final PhotoView zvProductImage;

  private ImageZoomInOutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flZoomImageBackground, @NonNull ImageView ivCloseImagePop,
      @NonNull PhotoView zvProductImage) {
    this.rootView = rootView;
    this.flZoomImageBackground = flZoomImageBackground;
    this.ivCloseImagePop = ivCloseImagePop;
    this.zvProductImage = zvProductImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageZoomInOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageZoomInOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root. If attachToParent is true,
    // parent must be non-null because of the addView call.
    View root = inflater.inflate(R.layout.image_zoom_in_out_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageZoomInOutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background frame is the root, taken by cast before any lookup. A root that is not a
      // FrameLayout therefore fails with ClassCastException rather than the missing-view error.
      FrameLayout flZoomImageBackground = (FrameLayout) rootView;

      id = com.TheBathAuthority.thebathauthority.R.id.iv_close_image_pop;
      ImageView ivCloseImagePop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImagePop == null) {
        break missingId;
      }

      id = com.TheBathAuthority.thebathauthority.R.id.zv_product_image;
      PhotoView zvProductImage = ViewBindings.findChildViewById(rootView, id);
      if (zvProductImage == null) {
        break missingId;
      }

      return new ImageZoomInOutLayoutBinding((FrameLayout) rootView, flZoomImageBackground,
          ivCloseImagePop, zvProductImage);
    }
    // Reached only through break, with id set to the lookup that returned null. For example, it
    // names zv_product_image when the close icon exists but the photo view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

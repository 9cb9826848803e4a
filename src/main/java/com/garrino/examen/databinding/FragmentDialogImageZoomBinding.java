/*
 * Binds the image zoom dialog layout, whose CardView root holds a close icon and a zoomable photo
 * view from the PhotoView library. inflate builds the tree and passes it to bind. bind requires
 * both children and throws on the first that is absent. Loading an image into the photo view and
 * reacting to the close icon is up to the binding's holder.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentDialogImageZoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A plain ImageView used as the close control; it has no button type, so clicks are handled
   * through a listener on this view.
   */
  @NonNull
  public final ImageView close;

  /**
   * PhotoView is an ImageView subclass from an outside library, so the layout must declare this
   * exact class under the photo_view id for bind to succeed.
   */
  @NonNull
  public final PhotoView photoView;

  private FragmentDialogImageZoomBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.close = close;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than a parent keeps the CardView as the value bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_dialog_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogImageZoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Checks close before photo_view; if both are absent, the exception names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a CardView fails at the cast.
      return new FragmentDialogImageZoomBinding((CardView) rootView, close, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

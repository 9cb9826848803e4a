/*
 * Binds the item_live_empty_state layout: a LinearLayout root holding two image-and-text pairs,
 * one with broken_live ids and one with empty_live ids. Each inflate overload passes through bind,
 * which requires all four children. The class sets no visibility or content itself; callers work
 * on the public fields.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemLiveEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brokenLiveImage;

  @NonNull
  public final TextView brokenLiveText;

  @NonNull
  public final ImageView emptyLiveImage;

  @NonNull
  public final TextView emptyLiveText;

  private ItemLiveEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brokenLiveImage, @NonNull TextView brokenLiveText,
      @NonNull ImageView emptyLiveImage, @NonNull TextView emptyLiveText) {
    this.rootView = rootView;
    this.brokenLiveImage = brokenLiveImage;
    this.brokenLiveText = brokenLiveText;
    this.emptyLiveImage = emptyLiveImage;
    this.emptyLiveText = emptyLiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent alone decides attachment. The inflater is always told not to attach, so the
   * view it returns is the layout's root and not parent.
   */
  @NonNull
  public static ItemLiveEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four ids must resolve under rootView. If broken_live_image and broken_live_text are found
   * but empty_live_image is missing, the block is left with id set to R.id.empty_live_image and
   * nothing is built.
   */
  @NonNull
  public static ItemLiveEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.broken_live_image;
      ImageView brokenLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (brokenLiveImage == null) {
        break missingId;
      }

      id = R.id.broken_live_text;
      TextView brokenLiveText = ViewBindings.findChildViewById(rootView, id);
      if (brokenLiveText == null) {
        break missingId;
      }

      id = R.id.empty_live_image;
      ImageView emptyLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveImage == null) {
        break missingId;
      }

      id = R.id.empty_live_text;
      TextView emptyLiveText = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveText == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; rootView has to be a LinearLayout for the cast.
      return new ItemLiveEmptyStateBinding((LinearLayout) rootView, brokenLiveImage, brokenLiveText,
          emptyLiveImage, emptyLiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name, so the message names the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

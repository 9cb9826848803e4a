/*
 * Binds the item_revision_slot_big layout, a CardView with a topic image and a topic name. The
 * inflate overloads create the view and pass it to bind. bind finds the image first, then the
 * name, and throws with the first absent id.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemRevisionSlotBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TextView topicName;

  private ItemRevisionSlotBigBinding(@NonNull CardView rootView, @NonNull ImageView topicImage,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicImage = topicImage;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionSlotBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionSlotBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CardView root itself. It is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_revision_slot_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionSlotBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.topic_image;
      // The found view is cast to ImageView on assignment, so a wrong view type fails here with
      // ClassCastException.
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The root cast comes last, so a non-CardView root fails only after both children resolve.
      return new ItemRevisionSlotBigBinding((CardView) rootView, topicImage, topicName);
    }
    // For a tree lacking topic_image, the thrown message names topic_image even if topic_name is
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

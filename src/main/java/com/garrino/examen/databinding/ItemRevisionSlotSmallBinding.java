/*
 * Binds the item_revision_slot_small layout, a CardView with one topic name text. The inflate
 * methods build the tree and pass it to bind, which resolves the single child or throws.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemRevisionSlotSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView topicName;

  private ItemRevisionSlotSmallBinding(@NonNull CardView rootView, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionSlotSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionSlotSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the CardView, then added to a
    // non-null parent only when asked.
    View root = inflater.inflate(R.layout.item_revision_slot_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionSlotSmallBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error below can name it. With one child, the only name it
    // can report is topic_name.
    int id;
    missingId: {
      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CardView.
      return new ItemRevisionSlotSmallBinding((CardView) rootView, topicName);
    }
    // getResourceName converts the int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

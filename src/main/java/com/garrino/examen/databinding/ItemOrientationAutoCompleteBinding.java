/*
 * Binds the item_orientation_auto_complete layout: a LinearLayout root with one required TextView,
 * item_text. inflate passes the new root to bind, which fails if item_text is absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemOrientationAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  /**
   * Only bind calls this, after item_text has been found.
   */
  private ItemOrientationAutoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrientationAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrientationAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given parent, the inflater can derive layout params for the root while still returning the
    // root itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_orientation_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block holds a single lookup, so item_text is the only missing view it can report.
   * A root that is not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemOrientationAutoCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemOrientationAutoCompleteBinding((LinearLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

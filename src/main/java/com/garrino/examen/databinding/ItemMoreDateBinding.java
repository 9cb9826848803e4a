/*
 * Binds the item_more_date layout: a ConstraintLayout root with a LinearLayout, a TextView and two
 * plain Views, all required. bind checks each id and builds the instance only when every child
 * exists; both inflate overloads finish by calling it.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemMoreDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerTest;

  @NonNull
  public final TextView day;

  @NonNull
  public final View line;

  @NonNull
  public final View pointer;

  /**
   * The constructor is private, so instances come only from bind, after every field has been found
   * non-null.
   */
  private ItemMoreDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerTest, @NonNull TextView day, @NonNull View line,
      @NonNull View pointer) {
    this.rootView = rootView;
    this.containerTest = containerTest;
    this.day = day;
    this.line = line;
    this.pointer = pointer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind returns the inflated root whether or not it was attached. With attachToParent true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static ItemMoreDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // line and pointer are typed as plain View, so any view class with those ids passes.
    // container_test must be a LinearLayout and day a TextView, or the assignment throws
    // ClassCastException.
    missingId: {
      id = R.id.container_test;
      LinearLayout containerTest = ViewBindings.findChildViewById(rootView, id);
      if (containerTest == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pointer;
      View pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      return new ItemMoreDateBinding((ConstraintLayout) rootView, containerTest, day, line,
          pointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id missing in the order container_test, day, line, pointer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

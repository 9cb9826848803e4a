/*
 * Binds the item_single_date layout, a ConstraintLayout with a day-hour text, two plain views
 * named line and pointer, and a text named test. The inflate overloads build the tree and pass it
 * to bind. bind resolves the four children in order and throws with the first id it cannot find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemSingleDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayHour;

  @NonNull
  public final View line;

  @NonNull
  public final View pointer;

  @NonNull
  public final TextView test;

  private ItemSingleDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayHour,
      @NonNull View line, @NonNull View pointer, @NonNull TextView test) {
    this.rootView = rootView;
    this.dayHour = dayHour;
    this.line = line;
    this.pointer = pointer;
    this.test = test;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view this layout's root. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.day_hour;
      TextView dayHour = ViewBindings.findChildViewById(rootView, id);
      if (dayHour == null) {
        break missingId;
      }

      id = R.id.line;
      // line and pointer are typed as plain View, so any view type with these ids is accepted.
      // Only dayHour and test are cast to TextView.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pointer;
      View pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // All four children are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ItemSingleDateBinding((ConstraintLayout) rootView, dayHour, line, pointer, test);
    }
    // When line and test are both missing, id was last set to line, so line is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_school_list_header layout, a ConstraintLayout holding an image and two texts. The
 * inflate methods build the tree and pass it to bind. bind looks up charlotte, school_list_desc
 * and step_title in that order before creating the holder.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemSchoolListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView charlotte;

  @NonNull
  public final TextView schoolListDesc;

  @NonNull
  public final TextView stepTitle;

  private ItemSchoolListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView charlotte, @NonNull TextView schoolListDesc, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.charlotte = charlotte;
    this.schoolListDesc = schoolListDesc;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root without layout parameters from a container and keeps it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the header root. It is attached by hand below
    // only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.charlotte;
      // The ImageView cast happens on assignment, so a view of another type with this id throws
      // ClassCastException.
      ImageView charlotte = ViewBindings.findChildViewById(rootView, id);
      if (charlotte == null) {
        break missingId;
      }

      id = R.id.school_list_desc;
      TextView schoolListDesc = ViewBindings.findChildViewById(rootView, id);
      if (schoolListDesc == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ConstraintLayout then
      // fails on the cast.
      return new ItemSchoolListHeaderBinding((ConstraintLayout) rootView, charlotte,
          schoolListDesc, stepTitle);
    }
    // The name comes from the id saved just before the failed lookup. For example, a missing
    // step_title alone yields the name of step_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

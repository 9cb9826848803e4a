/*
 * Binds the item_exercise_category layout, a CardView with a category ImageView and a title
 * TextView. inflate creates the card and passes it to bind. bind resolves the image first and then
 * the title, and only then casts the root and builds the object. A missing child aborts with a
 * NullPointerException naming its resource.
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

public final class ItemExerciseCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  private ItemExerciseCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns this card rather than the parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_exercise_category, parent, false);
    // Attaching is done here by hand; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // category_image is checked first. If only category_title is missing, id has already moved to
    // R.id.category_title and that name is reported.
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // A non-CardView root fails this cast with ClassCastException, after both lookups have
      // succeeded.
      return new ItemExerciseCategoryBinding((CardView) rootView, categoryImage, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_super_quiz_category layout: a CardView root containing an ImageView, a
 * TriangleView and a TextView. Inflating goes through bind, which finds the three children by id
 * in a fixed order. bind throws a NullPointerException naming the first missing id, or builds an
 * instance whose public fields hand those views to callers.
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
import com.garrino.examen.view.TriangleView;

public final class ItemSuperQuizCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryImage;

  /**
   * This view's type comes from the app's own view package. Its lookup result is assigned to a
   * TriangleView variable, so any other view class under this id fails with ClassCastException.
   */
  @NonNull
  public final TriangleView selectionIndicator;

  @NonNull
  public final TextView superQuizTitle;

  private ItemSuperQuizCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryImage, @NonNull TriangleView selectionIndicator,
      @NonNull TextView superQuizTitle) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.selectionIndicator = selectionIndicator;
    this.superQuizTitle = superQuizTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperQuizCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attachToParent then adds the
    // root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_super_quiz_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperQuizCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. If category_image and selection_indicator are both
      // absent, only category_image is named in the error.
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      TriangleView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.super_quiz_title;
      TextView superQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (superQuizTitle == null) {
        break missingId;
      }

      return new ItemSuperQuizCategoryBinding((CardView) rootView, categoryImage, selectionIndicator,
          superQuizTitle);
    }
    // id still holds the lookup that broke the block, and getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_category_likely_subject layout, a CardView root with a required icon and title.
 * inflate produces the root, and bind resolves both children by id. The first lookup that fails
 * aborts with an exception naming its id; otherwise both are stored with the root in final fields.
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

public final class ItemCategoryLikelySubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryTitle;

  private ItemCategoryLikelySubjectBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLikelySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLikelySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the card rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_category_likely_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLikelySubjectBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title, so if both are missing the exception names
    // category_icon.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Both children are non-null at this point; a root that is not a CardView raises
      // ClassCastException.
      return new ItemCategoryLikelySubjectBinding((CardView) rootView, categoryIcon, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

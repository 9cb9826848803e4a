/*
 * Holds typed references to the five child views of the item_revision_category layout, whose root
 * is a CardView. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order, then either builds the holder or throws an error that names
 * the first child it could not find. After that, callers read the final public fields and getRoot.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemRevisionCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView categoryContentsNb;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ProgressBar progressContentsDone;

  /**
   * This is private, so every instance comes from bind, and bind has already checked that none of
   * the arguments is null.
   */
  private ItemRevisionCategoryBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContainer, @NonNull TextView categoryContentsNb,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryTitle,
      @NonNull ProgressBar progressContentsDone) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.categoryContentsNb = categoryContentsNb;
    this.categoryIcon = categoryIcon;
    this.categoryTitle = categoryTitle;
    this.progressContentsDone = progressContentsDone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout parameters from, and
    // the new tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose so that inflate returns the layout's own root and not the parent.
    // Attaching is done by hand below, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_revision_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card_container;
      // The result is cast to LinearLayout when it is assigned, so a view with this id but another
      // type throws ClassCastException rather than the missing-view error.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.category_contents_nb;
      TextView categoryContentsNb = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentsNb == null) {
        break missingId;
      }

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

      id = R.id.progress_contents_done;
      ProgressBar progressContentsDone = ViewBindings.findChildViewById(rootView, id);
      if (progressContentsDone == null) {
        break missingId;
      }

      // The root cast runs only after all five children have been found. A root that is not a
      // CardView throws ClassCastException here.
      return new ItemRevisionCategoryBinding((CardView) rootView, cardContainer, categoryContentsNb,
          categoryIcon, categoryTitle, progressContentsDone);
    }
    // If both category_icon and category_title are absent, id still holds category_icon, because
    // the checks stop at the first gap. The name comes out as com.garrino.examen:id/category_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_exercise layout, a CardView holding an exercise title TextView and a premium
 * ImageView. inflate builds the card and passes it to bind. bind requires both children, title
 * first, and casts the root only after both are found. The two views and the root are kept in
 * final fields for callers to fill in.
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

public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView exerciseTitle;

  /**
   * This icon is required, so a layout without premium_icon makes bind throw even if the title is
   * present.
   */
  @NonNull
  public final ImageView premiumIcon;

  private ItemExerciseBinding(@NonNull CardView rootView, @NonNull TextView exerciseTitle,
      @NonNull ImageView premiumIcon) {
    this.rootView = rootView;
    this.exerciseTitle = exerciseTitle;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the CardView is returned; a non-null parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    // Attaching needs a non-null parent; a null one with this flag set makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // exercise_title is checked before premium_icon, so if both are missing the exception names
    // exercise_title.
    missingId: {
      id = R.id.exercise_title;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after both lookups
      // succeeded.
      return new ItemExerciseBinding((CardView) rootView, exerciseTitle, premiumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_exercise_result layout, a CardView holding a correction ImageView and a number
 * TextView. The root CardView is also exposed as the public cardView field, so cardView and
 * getRoot() return the same object. bind casts the root first, then looks up correction_icon and
 * exercise_number in that order, and throws with the resource name of whichever is absent.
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

public final class ItemExerciseResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root view itself, not a child; it is the same instance as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView correctionIcon;

  @NonNull
  public final TextView exerciseNumber;

  private ItemExerciseResultBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView correctionIcon, @NonNull TextView exerciseNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.correctionIcon = correctionIcon;
    this.exerciseNumber = exerciseNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the card root is returned; a non-null parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_exercise_result, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root fails with ClassCastException
      // here, before any child is checked. The second cast at the return then always succeeds.
      CardView cardView = (CardView) rootView;

      id = R.id.correction_icon;
      ImageView correctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctionIcon == null) {
        break missingId;
      }

      // If correction_icon was found but exercise_number is missing, id now holds
      // R.id.exercise_number and that name is reported.
      id = R.id.exercise_number;
      TextView exerciseNumber = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNumber == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as the public cardView
      // field.
      return new ItemExerciseResultBinding((CardView) rootView, cardView, correctionIcon,
          exerciseNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

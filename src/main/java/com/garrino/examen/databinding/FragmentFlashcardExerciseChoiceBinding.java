/*
 * Wraps an inflated fragment_flashcard_exercise_choice layout with a LinearLayout root and typed
 * references to four TextViews and a Toolbar. bind checks the ids in a fixed order and either
 * returns a binding whose five fields are all non-null or throws a NullPointerException naming the
 * first id it cannot find. The two inflate methods only create the tree, optionally add it to a
 * parent, and delegate to bind.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentFlashcardExerciseChoiceBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout; getRoot returns it without a further
   * check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseFrench;

  @NonNull
  public final TextView exerciseHistory;

  @NonNull
  public final TextView exercisePhilosophy;

  @NonNull
  public final TextView exercisePhysics;

  @NonNull
  public final Toolbar flashcardToolbar;

  private FragmentFlashcardExerciseChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseFrench, @NonNull TextView exerciseHistory,
      @NonNull TextView exercisePhilosophy, @NonNull TextView exercisePhysics,
      @NonNull Toolbar flashcardToolbar) {
    this.rootView = rootView;
    this.exerciseFrench = exerciseFrench;
    this.exerciseHistory = exerciseHistory;
    this.exercisePhilosophy = exercisePhilosophy;
    this.exercisePhysics = exercisePhysics;
    this.flashcardToolbar = flashcardToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashcardExerciseChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashcardExerciseChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root, which bind needs;
    // attaching then happens through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_flashcard_exercise_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashcardExerciseChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that the code after this block can report exactly which
    // view was missing.
    missingId: {
      id = R.id.exercise_french;
      // The four exercise TextViews are all required; a layout that drops any one of them makes
      // bind throw instead of returning a binding with a null field.
      TextView exerciseFrench = ViewBindings.findChildViewById(rootView, id);
      if (exerciseFrench == null) {
        break missingId;
      }

      id = R.id.exercise_history;
      TextView exerciseHistory = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHistory == null) {
        break missingId;
      }

      id = R.id.exercise_philosophy;
      TextView exercisePhilosophy = ViewBindings.findChildViewById(rootView, id);
      if (exercisePhilosophy == null) {
        break missingId;
      }

      id = R.id.exercise_physics;
      TextView exercisePhysics = ViewBindings.findChildViewById(rootView, id);
      if (exercisePhysics == null) {
        break missingId;
      }

      // Shares its id constant with the toolbar in FragmentFlashcardExerciseBinding, but the
      // lookup searches only below this binding's root.
      id = R.id.flashcard_toolbar;
      Toolbar flashcardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flashcardToolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the LinearLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new FragmentFlashcardExerciseChoiceBinding((LinearLayout) rootView, exerciseFrench,
          exerciseHistory, exercisePhilosophy, exercisePhysics, flashcardToolbar);
    }
    // For example, with exercise_philosophy absent, the French and history lookups pass, physics
    // and the toolbar are never searched, and the message names <package>:id/exercise_philosophy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the training screen layout to typed fields: a CoordinatorLayout root holding three
 * included cards. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each card by id, wraps it in that card's own binding class, and only then builds the instance.
 * The fields are final, so one binding always describes exactly one inflated tree.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentTrainingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of the included flashcards card, built from the card's root view, not the
   * view itself. The two other card fields follow the same pattern.
   */
  @NonNull
  public final IncludeTrainingCardFlashcardsBinding flashcardsCard;

  @NonNull
  public final IncludeTrainingSuddenDeathBinding suddenDeathCard;

  @NonNull
  public final IncludeTrainingSuperQuizBinding superQuizCard;

  private FragmentTrainingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeTrainingCardFlashcardsBinding flashcardsCard,
      @NonNull IncludeTrainingSuddenDeathBinding suddenDeathCard,
      @NonNull IncludeTrainingSuperQuizBinding superQuizCard) {
    this.rootView = rootView;
    this.flashcardsCard = flashcardsCard;
    this.suddenDeathCard = suddenDeathCard;
    this.superQuizCard = superQuizCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and bind always receives
    // the inflated root itself. Attaching happens below only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the failed lookup. For example, if sudden_death_card is absent, the flashcards
    // binding already built is dropped and the message names sudden_death_card.
    missingId: {
      id = R.id.flashcards_card;
      View flashcardsCard = ViewBindings.findChildViewById(rootView, id);
      if (flashcardsCard == null) {
        break missingId;
      }
      IncludeTrainingCardFlashcardsBinding binding_flashcardsCard = IncludeTrainingCardFlashcardsBinding.bind(flashcardsCard);

      id = R.id.sudden_death_card;
      View suddenDeathCard = ViewBindings.findChildViewById(rootView, id);
      if (suddenDeathCard == null) {
        break missingId;
      }
      IncludeTrainingSuddenDeathBinding binding_suddenDeathCard = IncludeTrainingSuddenDeathBinding.bind(suddenDeathCard);

      id = R.id.super_quiz_card;
      View superQuizCard = ViewBindings.findChildViewById(rootView, id);
      if (superQuizCard == null) {
        break missingId;
      }
      IncludeTrainingSuperQuizBinding binding_superQuizCard = IncludeTrainingSuperQuizBinding.bind(superQuizCard);

      // The root is cast, not looked up. A root of another class fails here with
      // ClassCastException, not with the missing-view error.
      return new FragmentTrainingBinding((CoordinatorLayout) rootView, binding_flashcardsCard,
          binding_suddenDeathCard, binding_superQuizCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_flash_card_quiz layout, whose root FrameLayout also serves as the flashcard
 * fragment container. inflate creates the view and bind wraps it, with no child lookups, since
 * both fields refer to the same view.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ActivityFlashCardQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flashcardFragmentContainer;

  private ActivityFlashCardQuizBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flashcardFragmentContainer) {
    this.rootView = rootView;
    this.flashcardFragmentContainer = flashcardFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashCardQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashCardQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the FrameLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_flash_card_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashCardQuizBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds, so without it a binding with
    // null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields hold the same object; a root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout flashcardFragmentContainer = (FrameLayout) rootView;

    return new ActivityFlashCardQuizBinding((FrameLayout) rootView, flashcardFragmentContainer);
  }
}

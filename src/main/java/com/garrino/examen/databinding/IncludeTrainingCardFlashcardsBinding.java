/*
 * Wraps the include_training_card_flashcards layout, whose root must be a CardView, and exposes no
 * child views. inflate creates the tree and passes it to bind, which only checks and casts the
 * root.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class IncludeTrainingCardFlashcardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private IncludeTrainingCardFlashcardsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrainingCardFlashcardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrainingCardFlashcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_training_card_flashcards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrainingCardFlashcardsBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new IncludeTrainingCardFlashcardsBinding((CardView) rootView);
  }
}

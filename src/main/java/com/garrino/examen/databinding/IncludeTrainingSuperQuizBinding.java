/*
 * Wraps a CardView inflated from include_training_super_quiz and returns it as the root; no child
 * views are bound. Inflation goes through inflate into bind, and bind alone also works on a card
 * that is already in a view hierarchy.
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

public final class IncludeTrainingSuperQuizBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private IncludeTrainingSuperQuizBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrainingSuperQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrainingSuperQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand, and parent.addView fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.include_training_super_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrainingSuperQuizBinding bind(@NonNull View rootView) {
    // A null root stops here with a message naming the argument, before the cast below can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeTrainingSuperQuizBinding((CardView) rootView);
  }
}

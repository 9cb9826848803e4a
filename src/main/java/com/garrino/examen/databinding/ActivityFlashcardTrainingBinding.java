/*
 * Wraps the activity_flashcard_training layout, whose root FrameLayout is itself the fragment
 * container. inflate creates the view and bind checks it for null and casts it, so both fields
 * point to the same view.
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

public final class ActivityFlashcardTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFlashcardTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashcardTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashcardTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, which is the view that bind
    // must wrap.
    View root = inflater.inflate(R.layout.activity_flashcard_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashcardTrainingBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below unnoticed and give a binding with null
    // fields, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the container field is the root itself, and a non-FrameLayout root
    // throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityFlashcardTrainingBinding((FrameLayout) rootView, fragmentContainer);
  }
}

/*
 * Wraps the activity_quiz layout, exposing a floating action button, a fragment container, an info
 * block with name and advancement text, and two progress bars. Either inflate overload builds the
 * view tree and calls bind. bind finds the seven children by ID in a fixed order and stops at the
 * first absent one with an exception naming it. The resulting object only stores references and
 * owns no other state.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for activity_quiz.
 */
public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView quizAdvancement;

  @NonNull
  public final FrameLayout quizFragmentContainer;

  @NonNull
  public final LinearLayout quizInfo;

  /**
   * Separate from quizProgress; both are ProgressBars found under different IDs.
   */
  @NonNull
  public final ProgressBar quizLoader;

  @NonNull
  public final TextView quizName;

  @NonNull
  public final ProgressBar quizProgress;

  private ActivityQuizBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull TextView quizAdvancement,
      @NonNull FrameLayout quizFragmentContainer, @NonNull LinearLayout quizInfo,
      @NonNull ProgressBar quizLoader, @NonNull TextView quizName,
      @NonNull ProgressBar quizProgress) {
    this.rootView = rootView;
    this.fab = fab;
    this.quizAdvancement = quizAdvancement;
    this.quizFragmentContainer = quizFragmentContainer;
    this.quizInfo = quizInfo;
    this.quizLoader = quizLoader;
    this.quizName = quizName;
    this.quizProgress = quizProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null, so that combination needs a
    // real parent.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports the exact ID that came back null.
    int id;
    // Labeled block used as a jump: any break skips construction and falls through to the throw.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.quiz_advancement;
      TextView quizAdvancement = ViewBindings.findChildViewById(rootView, id);
      if (quizAdvancement == null) {
        break missingId;
      }

      id = R.id.quiz_fragment_container;
      FrameLayout quizFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizFragmentContainer == null) {
        break missingId;
      }

      id = R.id.quiz_info;
      LinearLayout quizInfo = ViewBindings.findChildViewById(rootView, id);
      if (quizInfo == null) {
        break missingId;
      }

      id = R.id.quiz_loader;
      ProgressBar quizLoader = ViewBindings.findChildViewById(rootView, id);
      if (quizLoader == null) {
        break missingId;
      }

      id = R.id.quiz_name;
      TextView quizName = ViewBindings.findChildViewById(rootView, id);
      if (quizName == null) {
        break missingId;
      }

      id = R.id.quiz_progress;
      ProgressBar quizProgress = ViewBindings.findChildViewById(rootView, id);
      if (quizProgress == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new ActivityQuizBinding((CoordinatorLayout) rootView, fab, quizAdvancement,
          quizFragmentContainer, quizInfo, quizLoader, quizName, quizProgress);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

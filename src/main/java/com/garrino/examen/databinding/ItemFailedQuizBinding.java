/*
 * Gives typed access to the root and five text views of the failed-quiz item layout. Both inflate
 * overloads end in bind, which looks up each child by id and either throws on the first one absent
 * or passes all of them to the private constructor. Every field is final, so a binding stays tied
 * to the views it was built with.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemFailedQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failedQuizChapter;

  @NonNull
  public final TextView failedQuizScore;

  @NonNull
  public final TextView failedQuizTitle;

  @NonNull
  public final TextView readLessonButton;

  @NonNull
  public final TextView redoQuizButton;

  private ItemFailedQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView failedQuizChapter, @NonNull TextView failedQuizScore,
      @NonNull TextView failedQuizTitle, @NonNull TextView readLessonButton,
      @NonNull TextView redoQuizButton) {
    this.rootView = rootView;
    this.failedQuizChapter = failedQuizChapter;
    this.failedQuizScore = failedQuizScore;
    this.failedQuizTitle = failedQuizTitle;
    this.readLessonButton = readLessonButton;
    this.redoQuizButton = redoQuizButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailedQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemFailedQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the parent only supplies layout params; the
    // addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_failed_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailedQuizBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in this order and stop at the first absent view: if failed_quiz_score is
    // missing, id still holds that value on exit, the remaining three lookups never run, and the
    // message names a resource ending in id/failed_quiz_score.
    missingId: {
      id = R.id.failed_quiz_chapter;
      TextView failedQuizChapter = ViewBindings.findChildViewById(rootView, id);
      if (failedQuizChapter == null) {
        break missingId;
      }

      id = R.id.failed_quiz_score;
      TextView failedQuizScore = ViewBindings.findChildViewById(rootView, id);
      if (failedQuizScore == null) {
        break missingId;
      }

      id = R.id.failed_quiz_title;
      TextView failedQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedQuizTitle == null) {
        break missingId;
      }

      id = R.id.read_lesson_button;
      TextView readLessonButton = ViewBindings.findChildViewById(rootView, id);
      if (readLessonButton == null) {
        break missingId;
      }

      id = R.id.redo_quiz_button;
      TextView redoQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (redoQuizButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemFailedQuizBinding((ConstraintLayout) rootView, failedQuizChapter,
          failedQuizScore, failedQuizTitle, readLessonButton, redoQuizButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

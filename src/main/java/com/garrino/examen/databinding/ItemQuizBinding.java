/*
 * Binds the item_quiz layout: a CardView root holding a CircularProgressView, an ImageButton, an
 * ImageView, a ProgressBar and two TextViews. Both inflate overloads create the view tree and
 * finish in bind. bind looks up the six required children by id and keeps them in public final
 * fields. getRoot returns the CardView that contains them all. The two progress views are separate
 * fields of different types: downloadProgressBar is the app's CircularProgressView, and
 * quizProgress is a platform ProgressBar.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.view.CircularProgressView;

/**
 * All references are final and set once, so one binding stays tied to the single view tree it was
 * built from.
 */
public final class ItemQuizBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's own view class, so the item_quiz layout must declare that class under
   * download_progress_bar.
   */
  @NonNull
  public final CircularProgressView downloadProgressBar;

  @NonNull
  public final ImageButton downloadQuizButton;

  @NonNull
  public final TextView quizDescription;

  @NonNull
  public final ImageView quizPremiumIcon;

  @NonNull
  public final ProgressBar quizProgress;

  @NonNull
  public final TextView quizTitle;

  private ItemQuizBinding(@NonNull CardView rootView,
      @NonNull CircularProgressView downloadProgressBar,
      @NonNull ImageButton downloadQuizButton, @NonNull TextView quizDescription,
      @NonNull ImageView quizPremiumIcon, @NonNull ProgressBar quizProgress,
      @NonNull TextView quizTitle) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadQuizButton = downloadQuizButton;
    this.quizDescription = quizDescription;
    this.quizPremiumIcon = quizPremiumIcon;
    this.quizProgress = quizProgress;
    this.quizTitle = quizTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only takes layout params from parent; it is added
    // separately below.
    View root = inflater.inflate(R.layout.item_quiz, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Six lookups run in order, from download_progress_bar to quiz_title. The first missing view
    // ends the search, and the exception reports only that one.
    missingId: {
      id = R.id.download_progress_bar;
      CircularProgressView downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_quiz_button;
      ImageButton downloadQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadQuizButton == null) {
        break missingId;
      }

      id = R.id.quiz_description;
      TextView quizDescription = ViewBindings.findChildViewById(rootView, id);
      if (quizDescription == null) {
        break missingId;
      }

      id = R.id.quiz_premium_icon;
      ImageView quizPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (quizPremiumIcon == null) {
        break missingId;
      }

      id = R.id.quiz_progress;
      ProgressBar quizProgress = ViewBindings.findChildViewById(rootView, id);
      if (quizProgress == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other root type throws ClassCastException here, not
      // the missing-view exception.
      return new ItemQuizBinding((CardView) rootView, downloadProgressBar, downloadQuizButton,
          quizDescription, quizPremiumIcon, quizProgress, quizTitle);
    }
    // id keeps the value from the failed step, for example quiz_premium_icon if that was the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

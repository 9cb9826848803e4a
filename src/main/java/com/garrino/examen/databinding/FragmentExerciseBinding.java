/*
 * Binds fragment_exercise, the largest layout here: a LinearLayout root with an AppBarLayout and
 * Toolbar, an exercise image and its error text, plain exercise text, a MathJaxWebView and its
 * loader, an ExplanationView, a question container and a ScrollView. inflate creates the tree and
 * calls bind, which looks up all ten children in a fixed order and builds the holder only when
 * every one is found. A failed lookup stops the search and throws naming that id, so later views
 * are not checked. Custom views from the app's own packages are looked up the same way as platform
 * widgets.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.mathjax.MathJaxWebView;
import com.garrino.examen.quiz.exercise.ExplanationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for fragment_exercise.
 */
public final class FragmentExerciseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final TextView exerciseImageError;

  @NonNull
  public final TextView exerciseText;

  @NonNull
  public final ExplanationView explanationView;

  @NonNull
  public final MathJaxWebView mathjaxText;

  @NonNull
  public final ProgressBar mathjaxTextLoader;

  /**
   * Distinct from rootView: this is the child with id question_container, not the root, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and takes the ten children in the order bind finds them, so adding a view means
   * changing both the field list and this signature.
   */
  private FragmentExerciseBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView exerciseImage, @NonNull TextView exerciseImageError,
      @NonNull TextView exerciseText, @NonNull ExplanationView explanationView,
      @NonNull MathJaxWebView mathjaxText, @NonNull ProgressBar mathjaxTextLoader,
      @NonNull LinearLayout questionContainer, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.exerciseImage = exerciseImage;
    this.exerciseImageError = exerciseImageError;
    this.exerciseText = exerciseText;
    this.explanationView = explanationView;
    this.mathjaxText = mathjaxText;
    this.mathjaxTextLoader = mathjaxTextLoader;
    this.questionContainer = questionContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned View is this layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.exercise_image;
      ImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.exercise_image_error;
      TextView exerciseImageError = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImageError == null) {
        break missingId;
      }

      id = R.id.exercise_text;
      TextView exerciseText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseText == null) {
        break missingId;
      }

      id = R.id.explanation_view;
      // findChildViewById is generic, so the declared variable type is applied at this assignment.
      // If the layout declares some other class for this id, the result is a ClassCastException
      // rather than the missing-view error.
      ExplanationView explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }

      id = R.id.mathjax_text;
      MathJaxWebView mathjaxText = ViewBindings.findChildViewById(rootView, id);
      if (mathjaxText == null) {
        break missingId;
      }

      id = R.id.mathjax_text_loader;
      ProgressBar mathjaxTextLoader = ViewBindings.findChildViewById(rootView, id);
      if (mathjaxTextLoader == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the cast assumes a LinearLayout
      // root.
      return new FragmentExerciseBinding((LinearLayout) rootView, appBar, exerciseImage,
          exerciseImageError, exerciseText, explanationView, mathjaxText, mathjaxTextLoader,
          questionContainer, scrollView, toolbar);
    }
    // Example: with exercise_image present but exercise_image_error absent, id here is
    // exercise_image_error and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

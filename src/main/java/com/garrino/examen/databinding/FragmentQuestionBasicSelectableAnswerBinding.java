/*
 * Wraps the layout for a question with selectable answers in an object with typed fields for its
 * answer container, question text, math web view, its container and a loading bar. The inflate
 * methods build the view tree and pass it to bind, the only place an instance is made. All five
 * children are required, and bind stops at the first one missing, throwing a NullPointerException
 * that names its resource.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.mathjax.MathJaxWebView;

public final class FragmentQuestionBasicSelectableAnswerBinding implements ViewBinding {
  /**
   * Top view of the layout, as passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final ProgressBar mathjaxLoader;

  @NonNull
  public final LinearLayout questionMathjaxContainer;

  @NonNull
  public final MathJaxWebView questionMathjaxText;

  @NonNull
  public final TextView questionText;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private FragmentQuestionBasicSelectableAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull ProgressBar mathjaxLoader,
      @NonNull LinearLayout questionMathjaxContainer, @NonNull MathJaxWebView questionMathjaxText,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.mathjaxLoader = mathjaxLoader;
    this.questionMathjaxContainer = questionMathjaxContainer;
    this.questionMathjaxText = questionMathjaxText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBasicSelectableAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, as it is used for addView directly.
   */
  @NonNull
  public static FragmentQuestionBasicSelectableAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the parent only supplies layout params; attaching, if asked for, is the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_question_basic_selectable_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five ids under the root in fixed order; the root must be a LinearLayout, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentQuestionBasicSelectableAnswerBinding bind(@NonNull View rootView) {
    // Holds the current id so that, after a break, it names the view that was missing.
    int id;
    // A failed lookup breaks out of this block to the exception below; e.g. with mathjax_loader
    // absent, the lookups stop there and question_text is never searched.
    missingId: {
      id = R.id.answer_container;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.mathjax_loader;
      ProgressBar mathjaxLoader = ViewBindings.findChildViewById(rootView, id);
      if (mathjaxLoader == null) {
        break missingId;
      }

      id = R.id.question_mathjax_container;
      LinearLayout questionMathjaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionMathjaxContainer == null) {
        break missingId;
      }

      id = R.id.question_mathjax_text;
      MathJaxWebView questionMathjaxText = ViewBindings.findChildViewById(rootView, id);
      if (questionMathjaxText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new FragmentQuestionBasicSelectableAnswerBinding((LinearLayout) rootView,
          answerContainer, mathjaxLoader, questionMathjaxContainer, questionMathjaxText,
          questionText);
    }
    // Only reached by a break; the stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_selectable_answer layout, a ConstraintLayout holding a position label, answer
 * text, answer image, correction icon, a MathJaxWebView and a ProgressBar named mathjaxLoader.
 * inflate builds the layout detached, attaches it to parent only when asked, and passes it to
 * bind. bind finds each of the six children by ID in a set order and returns a binding only when
 * all are present. Otherwise it throws with the resource name of the first child that was missing.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.mathjax.MathJaxWebView;

public final class ViewSelectableAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerCorrectionIcon;

  @NonNull
  public final ImageView answerImage;

  /**
   * The child with ID answer_mathjax must be a MathJaxWebView or a subclass of it, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MathJaxWebView answerMathjax;

  @NonNull
  public final TextView answerPosition;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ProgressBar mathjaxLoader;

  private ViewSelectableAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerCorrectionIcon, @NonNull ImageView answerImage,
      @NonNull MathJaxWebView answerMathjax, @NonNull TextView answerPosition,
      @NonNull TextView answerText, @NonNull ProgressBar mathjaxLoader) {
    this.rootView = rootView;
    this.answerCorrectionIcon = answerCorrectionIcon;
    this.answerImage = answerImage;
    this.answerMathjax = answerMathjax;
    this.answerPosition = answerPosition;
    this.answerText = answerText;
    this.mathjaxLoader = mathjaxLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and the call returns the
    // layout's own ConstraintLayout root rather than parent, which is the root bind needs.
    View root = inflater.inflate(R.layout.view_selectable_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the missing child. For example, if answer_text
    // is missing, the four earlier lookups have already succeeded, id is R.id.answer_text, and
    // mathjax_loader is never searched.
    missingId: {
      id = R.id.answer_correction_icon;
      ImageView answerCorrectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerCorrectionIcon == null) {
        break missingId;
      }

      id = R.id.answer_image;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_mathjax;
      MathJaxWebView answerMathjax = ViewBindings.findChildViewById(rootView, id);
      if (answerMathjax == null) {
        break missingId;
      }

      id = R.id.answer_position;
      TextView answerPosition = ViewBindings.findChildViewById(rootView, id);
      if (answerPosition == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.mathjax_loader;
      ProgressBar mathjaxLoader = ViewBindings.findChildViewById(rootView, id);
      if (mathjaxLoader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewSelectableAnswerBinding((ConstraintLayout) rootView, answerCorrectionIcon,
          answerImage, answerMathjax, answerPosition, answerText, mathjaxLoader);
    }
    // The numeric id left by the break is turned into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

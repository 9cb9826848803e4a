/*
 * Wraps a layout whose root is itself a FlexboxLayout. bind checks the root for null and casts it,
 * and that one view is exposed both as the root and as questionFlexbox, so no child lookup takes
 * place.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentQuestionMissingTextBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * The same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final FlexboxLayout questionFlexbox;

  private FragmentQuestionMissingTextBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout questionFlexbox) {
    this.rootView = rootView;
    this.questionFlexbox = questionFlexbox;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionMissingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, as it is used for addView.
   */
  @NonNull
  public static FragmentQuestionMissingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_missing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionMissingTextBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root that is not a
    // FlexboxLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout questionFlexbox = (FlexboxLayout) rootView;

    return new FragmentQuestionMissingTextBinding((FlexboxLayout) rootView, questionFlexbox);
  }
}

/*
 * Binds the view_answer_separator layout, whose single root view is itself the separator. bind
 * therefore does no lookup by id, and the root and the separator field refer to the same view.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ViewAnswerSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View separator;

  private ViewAnswerSeparatorBinding(@NonNull View rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_answer_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerSeparatorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test is what turns a
    // null argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search and no cast, so any non-null view passed to bind is accepted as the
    // separator.
    View separator = rootView;

    return new ViewAnswerSeparatorBinding(rootView, separator);
  }
}

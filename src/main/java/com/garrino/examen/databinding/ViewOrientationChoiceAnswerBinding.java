/*
 * Binds the view_orientation_choice_answer layout, whose root is a single TextView with no
 * looked-up children. The binding only holds and returns that TextView.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ViewOrientationChoiceAnswerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewOrientationChoiceAnswerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrientationChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrientationChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a given parent can still supply layout parameters, and it
    // is added only on request. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_orientation_choice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrientationChoiceAnswerBinding bind(@NonNull View rootView) {
    // Because @NonNull is not enforced at runtime, this gives a null argument a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so binding a view that is not a TextView fails here with a
    // ClassCastException.
    return new ViewOrientationChoiceAnswerBinding((TextView) rootView);
  }
}

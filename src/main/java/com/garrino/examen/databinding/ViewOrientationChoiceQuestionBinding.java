/*
 * Binds the view_orientation_choice_question layout, a FlexboxLayout and a label TextView, by
 * inflating it straight into a required parent that then serves as the binding's root. bind finds
 * both ids among the given view's descendants. It throws a NullPointerException naming whichever
 * is missing first, checking flexbox before label.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewOrientationChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView label;

  private ViewOrientationChoiceQuestionBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrientationChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since the annotation does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind is run on parent. getRoot
    // then returns the caller's own container.
    inflater.inflate(R.layout.view_orientation_choice_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrientationChoiceQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is kept without a cast, so any view type works as root as long as both children
      // are under it.
      return new ViewOrientationChoiceQuestionBinding(rootView, flexbox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

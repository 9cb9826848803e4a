/*
 * Binds the activity_loading layout, a FrameLayout root with an included choice view and a text
 * view named textHatier. bind looks up the include first, wraps it in IncludeChoiceBinding, then
 * finds the text view. If either is missing, bind aborts with an error naming its id.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * View binding for activity_loading.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding, not a view; the included layout's root is choiceView.getRoot().
   */
  @NonNull
  public final IncludeChoiceBinding choiceView;

  @NonNull
  public final TextView textHatier;

  private ActivityLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeChoiceBinding choiceView, @NonNull TextView textHatier) {
    this.rootView = rootView;
    this.choiceView = choiceView;
    this.textHatier = textHatier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added to it by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choice_view;
      View choiceView = ViewBindings.findChildViewById(rootView, id);
      if (choiceView == null) {
        break missingId;
      }
      // Whatever IncludeChoiceBinding.bind throws propagates before text_hatier is looked up.
      IncludeChoiceBinding binding_choiceView = IncludeChoiceBinding.bind(choiceView);

      id = R.id.text_hatier;
      TextView textHatier = ViewBindings.findChildViewById(rootView, id);
      if (textHatier == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a FrameLayout or the cast throws.
      return new ActivityLoadingBinding((FrameLayout) rootView, binding_choiceView, textHatier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a CardView inflated from include_training_sudden_death and hands it back through getRoot;
 * the binding keeps no child views. Both inflate methods end in bind, which builds the instance,
 * and bind can also wrap a card that is already on screen.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class IncludeTrainingSuddenDeathBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private IncludeTrainingSuddenDeathBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrainingSuddenDeathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrainingSuddenDeathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater take layout params from it
    // without adding the view; it is added below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_training_sudden_death, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrainingSuddenDeathBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    return new IncludeTrainingSuddenDeathBinding((CardView) rootView);
  }
}

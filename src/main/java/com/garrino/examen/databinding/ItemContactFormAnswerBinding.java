/*
 * Binds the item_contact_form_answer layout, whose root is itself a RadioButton with no child
 * views to look up. inflate creates the button, and bind wraps it after a null check, so getRoot
 * is the only accessor.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ItemContactFormAnswerBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemContactFormAnswerBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactFormAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFormAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; it is attached below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_form_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactFormAnswerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected here with the message
    // "rootView" instead of being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails this cast with ClassCastException.
    return new ItemContactFormAnswerBinding((RadioButton) rootView);
  }
}

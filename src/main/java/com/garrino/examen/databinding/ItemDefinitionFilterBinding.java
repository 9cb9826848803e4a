/*
 * Binds the item_definition_filter layout, a lone CheckBox root with no children to look up. Both
 * inflate overloads lead into bind, which rejects null and casts the view to CheckBox.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ItemDefinitionFilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemDefinitionFilterBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the CheckBox itself is returned; it is added to parent below
    // only on request.
    View root = inflater.inflate(R.layout.item_definition_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionFilterBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null view is stopped here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemDefinitionFilterBinding((CheckBox) rootView);
  }
}

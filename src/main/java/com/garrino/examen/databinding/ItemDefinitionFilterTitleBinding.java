/*
 * Binds the item_definition_filter_title layout, whose root is a single TextView with no children.
 * inflate builds it, and bind null-checks it and casts it, so getRoot gives callers the TextView
 * directly.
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

public final class ItemDefinitionFilterTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDefinitionFilterTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the TextView root comes back; passing attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_definition_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionFilterTitleBinding bind(@NonNull View rootView) {
    // @NonNull does not stop null at run time, so this check does, throwing with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemDefinitionFilterTitleBinding((TextView) rootView);
  }
}

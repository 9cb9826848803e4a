/*
 * Binds the item_missing_text_text layout, whose root is itself a TextView, so there are no child
 * lookups and the root is the only view held.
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

public final class ItemMissingTextTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMissingTextTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissingTextTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissingTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_missing_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, binding only checks for null and casts. A root of any type other
   * than TextView throws ClassCastException.
   */
  @NonNull
  public static ItemMissingTextTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMissingTextTextBinding((TextView) rootView);
  }
}

/*
 * Binds the item_definition_letter_separator layout, a LinearLayout that wraps one TextView for a
 * separator letter. bind does a single id lookup. When the lookup succeeds, the root is cast and
 * wrapped; when it fails, the exception names separator_letter. The TextView is exposed as a final
 * field next to getRoot.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemDefinitionLetterSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView separatorLetter;

  private ItemDefinitionLetterSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView separatorLetter) {
    this.rootView = rootView;
    this.separatorLetter = separatorLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionLetterSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionLetterSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned; a non-null parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_definition_letter_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionLetterSeparatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With one lookup the block has one exit, so a failure always reports R.id.separator_letter.
    missingId: {
      id = R.id.separator_letter;
      TextView separatorLetter = ViewBindings.findChildViewById(rootView, id);
      if (separatorLetter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after the
      // letter view was found.
      return new ItemDefinitionLetterSeparatorBinding((LinearLayout) rootView, separatorLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_topic_filter layout, whose root is itself a CheckBox with no bound children. The
 * inflate overloads inflate it and pass the root to bind, which casts it and stores it.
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

public final class ItemTopicFilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemTopicFilterBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicFilterBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since casting null would succeed and yield a binding without
    // a view. A non-CheckBox root fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopicFilterBinding((CheckBox) rootView);
  }
}

/*
 * Binds the fragment_lesson_list layout, whose root is itself the RecyclerView, so no child
 * lookups are needed. The inflate overloads inflate and optionally attach the layout, then call
 * bind, which wraps the root.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class FragmentLessonListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This field refers to the same object as rootView.
   */
  @NonNull
  public final RecyclerView lessonListRecyclerView;

  private FragmentLessonListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView lessonListRecyclerView) {
    this.rootView = rootView;
    this.lessonListRecyclerView = lessonListRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView lessonListRecyclerView = (RecyclerView) rootView;

    return new FragmentLessonListBinding((RecyclerView) rootView, lessonListRecyclerView);
  }
}

/*
 * Wraps a layout whose root is itself a RecyclerView. bind checks the root for null and casts it,
 * and that one view is exposed both as the root and as quizListRecyclerView, so nothing is
 * searched for by id.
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

public final class FragmentQuizListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, since bind passes the root view for both.
   */
  @NonNull
  public final RecyclerView quizListRecyclerView;

  private FragmentQuizListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView quizListRecyclerView) {
    this.rootView = rootView;
    this.quizListRecyclerView = quizListRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used for addView.
   */
  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizListBinding bind(@NonNull View rootView) {
    // This null check is the only validation; a non-null root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView quizListRecyclerView = (RecyclerView) rootView;

    return new FragmentQuizListBinding((RecyclerView) rootView, quizListRecyclerView);
  }
}

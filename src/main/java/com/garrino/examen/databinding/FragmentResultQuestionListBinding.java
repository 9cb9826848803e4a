/*
 * Binds the result question list layout, whose root is itself a RecyclerView. No child lookup is
 * needed, and the root and resultRecyclerView refer to one object.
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

public final class FragmentResultQuestionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  private FragmentResultQuestionListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView resultRecyclerView) {
    this.rootView = rootView;
    this.resultRecyclerView = resultRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind always gets the RecyclerView root
    // itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_result_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultQuestionListBinding bind(@NonNull View rootView) {
    // With no child to search, this is the only check left, and it reports the parameter name
    // instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; afterwards getRoot() and
    // resultRecyclerView return the same instance.
    RecyclerView resultRecyclerView = (RecyclerView) rootView;
    return new FragmentResultQuestionListBinding((RecyclerView) rootView, resultRecyclerView);
  }
}

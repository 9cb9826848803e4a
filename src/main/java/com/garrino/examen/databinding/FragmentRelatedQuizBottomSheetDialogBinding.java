/*
 * Binds the related-quiz bottom sheet layout, whose LinearLayout root holds one required
 * RecyclerView, to typed fields. The inflate methods inflate that layout and pass its root to
 * bind, which looks up the list and throws with its resource name if it is absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentRelatedQuizBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView relatedQuizRecyclerView;

  private FragmentRelatedQuizBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView relatedQuizRecyclerView) {
    this.rootView = rootView;
    this.relatedQuizRecyclerView = relatedQuizRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedQuizBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedQuizBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching happens through addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_related_quiz_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedQuizBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one view is checked, so the exception can only ever name related_quiz_recycler_view.
    missingId: {
      id = R.id.related_quiz_recycler_view;
      RecyclerView relatedQuizRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedQuizRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRelatedQuizBottomSheetDialogBinding((LinearLayout) rootView,
          relatedQuizRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

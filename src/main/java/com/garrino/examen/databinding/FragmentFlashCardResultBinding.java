/*
 * Wraps an inflated fragment_flash_card_result layout, giving typed access to its
 * CoordinatorLayout root plus a toolbar, a score TextView, a button and a RecyclerView. Both
 * inflate overloads hand the new tree to bind, which resolves the four ids in order and then calls
 * the private constructor or throws, naming the first missing id.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentFlashCardResultBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so a layout whose root is not a CoordinatorLayout
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar flashCardResultToolbar;

  @NonNull
  public final TextView flashCardScore;

  @NonNull
  public final Button flashCardTryAgainButton;

  @NonNull
  public final RecyclerView flashcardResultRecyclerView;

  private FragmentFlashCardResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar flashCardResultToolbar, @NonNull TextView flashCardScore,
      @NonNull Button flashCardTryAgainButton,
      @NonNull RecyclerView flashcardResultRecyclerView) {
    this.rootView = rootView;
    this.flashCardResultToolbar = flashCardResultToolbar;
    this.flashCardScore = flashCardScore;
    this.flashCardTryAgainButton = flashCardTryAgainButton;
    this.flashcardResultRecyclerView = flashcardResultRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than the parent; attaching is
    // left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flash_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, and id still holds the constant that failed;
    // falling through to the end of the block is impossible because it ends with a return.
    missingId: {
      id = R.id.flash_card_result_toolbar;
      Toolbar flashCardResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flashCardResultToolbar == null) {
        break missingId;
      }

      id = R.id.flash_card_score;
      TextView flashCardScore = ViewBindings.findChildViewById(rootView, id);
      if (flashCardScore == null) {
        break missingId;
      }

      id = R.id.flash_card_try_again_button;
      Button flashCardTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (flashCardTryAgainButton == null) {
        break missingId;
      }

      id = R.id.flashcard_result_recycler_view;
      RecyclerView flashcardResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flashcardResultRecyclerView == null) {
        break missingId;
      }

      // Runs only after all four views were found, so every field of the result is non-null.
      return new FragmentFlashCardResultBinding((CoordinatorLayout) rootView,
          flashCardResultToolbar, flashCardScore, flashCardTryAgainButton,
          flashcardResultRecyclerView);
    }
    // For example, if flash_card_try_again_button is missing, the toolbar and score lookups pass,
    // the recycler view is never searched, and the message names
    // <package>:id/flash_card_try_again_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

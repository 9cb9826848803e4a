/*
 * Wraps an inflated fragment_flashcard_exercise layout with a LinearLayout root and typed fields
 * for a TabLayout, a Toolbar and a ViewPager2. inflate creates the tree and passes its root to
 * bind, which looks up the three ids in order and either builds the binding or throws with the
 * name of the first id it cannot find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.examen.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFlashcardExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout flashcardTabLayout;

  @NonNull
  public final Toolbar flashcardToolbar;

  @NonNull
  public final ViewPager2 flashcardViewPager;

  private FragmentFlashcardExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout flashcardTabLayout, @NonNull Toolbar flashcardToolbar,
      @NonNull ViewPager2 flashcardViewPager) {
    this.rootView = rootView;
    this.flashcardTabLayout = flashcardTabLayout;
    this.flashcardToolbar = flashcardToolbar;
    this.flashcardViewPager = flashcardViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashcardExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashcardExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself; addView below
    // attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_flashcard_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashcardExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and lands on the error path with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.flashcard_tab_layout;
      TabLayout flashcardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashcardTabLayout == null) {
        break missingId;
      }

      // R.id.flashcard_toolbar is also looked up by FragmentFlashcardExerciseChoiceBinding; each
      // bind searches only below its own root, so the shared id does not make the two layouts
      // interfere.
      id = R.id.flashcard_toolbar;
      Toolbar flashcardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flashcardToolbar == null) {
        break missingId;
      }

      id = R.id.flashcard_view_pager;
      ViewPager2 flashcardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (flashcardViewPager == null) {
        break missingId;
      }

      // Reached once all three lookups are non-null; the cast requires the root passed in to be a
      // LinearLayout.
      return new FragmentFlashcardExerciseBinding((LinearLayout) rootView, flashcardTabLayout,
          flashcardToolbar, flashcardViewPager);
    }
    // If, say, flashcard_view_pager is missing, the first two lookups pass and the message ends
    // with <package>:id/flashcard_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

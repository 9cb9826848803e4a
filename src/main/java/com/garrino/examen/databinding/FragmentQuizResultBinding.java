/*
 * Binds the views of the quiz result screen layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller either uses one of the inflate methods, which inflate
 * the layout and hand the new root to bind, or calls bind directly on a view already inflated from
 * that layout. bind checks fourteen child views in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. Only when all fourteen are found does it call
 * the private constructor, and the root must be a CoordinatorLayout because bind casts it to that
 * type.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.examen.R;
import com.garrino.examen.view.ArcProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentQuizResultBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as a CoordinatorLayout
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button nextQuizButton;

  @NonNull
  public final TabLayout quizResultTabLayout;

  @NonNull
  public final Button restartQuizButton;

  @NonNull
  public final ArcProgressView resultArcProgress;

  @NonNull
  public final ViewPager2 resultPager;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultValue;

  @NonNull
  public final TextView scoreIntro;

  @NonNull
  public final ConstraintLayout scoreView;

  @NonNull
  public final Button seeLessonButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found to be
   * non-null.
   */
  private FragmentQuizResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ProgressBar loader, @NonNull Button nextQuizButton,
      @NonNull TabLayout quizResultTabLayout, @NonNull Button restartQuizButton,
      @NonNull ArcProgressView resultArcProgress, @NonNull ViewPager2 resultPager,
      @NonNull TextView resultText, @NonNull TextView resultValue, @NonNull TextView scoreIntro,
      @NonNull ConstraintLayout scoreView, @NonNull Button seeLessonButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.loader = loader;
    this.nextQuizButton = nextQuizButton;
    this.quizResultTabLayout = quizResultTabLayout;
    this.restartQuizButton = restartQuizButton;
    this.resultArcProgress = resultArcProgress;
    this.resultPager = resultPager;
    this.resultText = resultText;
    this.resultValue = resultValue;
    this.scoreIntro = scoreIntro;
    this.scoreView = scoreView;
    this.seeLessonButton = seeLessonButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // carries none until it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. The parent,
    // when given, only shapes the layout params, and bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_quiz_result, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when the block is left early, id still names
    // the view that failed. For example, if both loader and toolbar are absent, the block exits at
    // the loader check and the exception names loader; toolbar is never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById looks only below rootView, not at rootView itself, and returns null
      // instead of throwing when no view matches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.next_quiz_button;
      Button nextQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuizButton == null) {
        break missingId;
      }

      id = R.id.quiz_result_tab_layout;
      TabLayout quizResultTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizResultTabLayout == null) {
        break missingId;
      }

      id = R.id.restart_quiz_button;
      Button restartQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (restartQuizButton == null) {
        break missingId;
      }

      id = R.id.result_arc_progress;
      ArcProgressView resultArcProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultArcProgress == null) {
        break missingId;
      }

      id = R.id.result_pager;
      ViewPager2 resultPager = ViewBindings.findChildViewById(rootView, id);
      if (resultPager == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_value;
      TextView resultValue = ViewBindings.findChildViewById(rootView, id);
      if (resultValue == null) {
        break missingId;
      }

      id = R.id.score_intro;
      TextView scoreIntro = ViewBindings.findChildViewById(rootView, id);
      if (scoreIntro == null) {
        break missingId;
      }

      id = R.id.score_view;
      ConstraintLayout scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.see_lesson_button;
      Button seeLessonButton = ViewBindings.findChildViewById(rootView, id);
      if (seeLessonButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when every child was found.
      return new FragmentQuizResultBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, loader, nextQuizButton, quizResultTabLayout, restartQuizButton,
          resultArcProgress, resultPager, resultText, resultValue, scoreIntro, scoreView,
          seeLessonButton, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException, so callers see one exception type
    // whichever view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

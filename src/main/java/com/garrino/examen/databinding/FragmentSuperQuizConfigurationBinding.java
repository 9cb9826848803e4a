/*
 * Binds the super quiz configuration layout, rooted in a CoordinatorLayout, to five typed fields:
 * an app bar, a toolbar, a loader, a list and a floating start button. Both inflate overloads end
 * in bind. bind looks up each child in a fixed order and throws naming the first missing one, or
 * casts the root and builds the instance when all five are found.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSuperQuizConfigurationBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton startQuizFab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only with five views it has found.
   */
  private FragmentSuperQuizConfigurationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton startQuizFab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.startQuizFab = startQuizFab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperQuizConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperQuizConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only shapes layout params, and bind sees the layout root.
    View root = inflater.inflate(R.layout.fragment_super_quiz_configuration, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperQuizConfigurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a failure leaves id naming that view. For example, if
    // recycler_view is missing, app_bar_layout and loader pass, start_quiz_fab and toolbar are
    // skipped, and the message names recycler_view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_quiz_fab;
      FloatingActionButton startQuizFab = ViewBindings.findChildViewById(rootView, id);
      if (startQuizFab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentSuperQuizConfigurationBinding((CoordinatorLayout) rootView, appBarLayout,
          loader, recyclerView, startQuizFab, toolbar);
    }
    // Converts the failing id to its package:type/name form; an id these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the definitions layout, giving typed fields for its app bar, toolbar, loading bar, filter
 * button and two separate lists. inflate turns the layout resource into a view tree and hands it
 * to bind. bind checks six required children in a fixed order and stops at the first one that is
 * absent. The binding only stores references; filling the lists or toggling the loader is up to
 * whoever holds it.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDefinitionsBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as a ConstraintLayout, so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar definitionLoader;

  /**
   * Both list fields are RecyclerViews, told apart only by their ids, definition_recycler_view and
   * letter_recycler_view. If the two ids were swapped in the layout, the fields would swap with no
   * error from bind.
   */
  @NonNull
  public final RecyclerView definitionRecyclerView;

  @NonNull
  public final FloatingActionButton filterButton;

  @NonNull
  public final RecyclerView letterRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDefinitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar definitionLoader,
      @NonNull RecyclerView definitionRecyclerView, @NonNull FloatingActionButton filterButton,
      @NonNull RecyclerView letterRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.definitionLoader = definitionLoader;
    this.definitionRecyclerView = definitionRecyclerView;
    this.filterButton = filterButton;
    this.letterRecyclerView = letterRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a binding whose root has no parent; the caller must add getRoot() to a container for
    // it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value even when a
    // parent is supplied, so bind always receives the ConstraintLayout and never the parent.
    View root = inflater.inflate(R.layout.fragment_definitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefinitionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups follow field order, so when several views are absent only the earliest is reported.
    // For example, a layout lacking both filter_button and toolbar yields a message naming
    // filter_button.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.definition_loader;
      ProgressBar definitionLoader = ViewBindings.findChildViewById(rootView, id);
      if (definitionLoader == null) {
        break missingId;
      }

      id = R.id.definition_recycler_view;
      RecyclerView definitionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (definitionRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_button;
      FloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.letter_recycler_view;
      RecyclerView letterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (letterRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six children have been found, so a wrong root type is
      // reported only once every id is present.
      return new FragmentDefinitionsBinding((ConstraintLayout) rootView, appBarLayout,
          definitionLoader, definitionRecyclerView, filterButton, letterRecyclerView, toolbar);
    }
    // Gives the full resource name, e.g. "com.garrino.examen:id/toolbar", so the message names
    // the layout's view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though nothing was dereferenced, so a missing view
    // reaches callers as the same exception type as a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the definition-filters layout: its app bar, its toolbar and
 * the filter list. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id under the root, then either builds the binding or throws, naming the first
 * view it could not find. The binding only keeps references set once in the private constructor,
 * so it reflects the tree it was made from and nothing later.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDefinitionFiltersBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView definitionFilterRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDefinitionFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView definitionFilterRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.definitionFilterRecyclerView = definitionFilterRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefinitionFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefinitionFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it. The
    // inflater still returns the layout's own root instead of the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_definition_filters, parent, false);
    // When this is true, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefinitionFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.definition_filter_recycler_view;
      RecyclerView definitionFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (definitionFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a different root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new FragmentDefinitionFiltersBinding((LinearLayout) rootView, appBarLayout,
          definitionFilterRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_auto_complete as final fields: a LinearLayout root with a search field, clear
 * icon, loader, result list, empty-state text and toolbar. inflate creates the view tree and hands
 * it to bind, which checks the six children in a fixed order before building the binding. The
 * constructor is private, so every instance comes from bind with all views present. Screen code
 * reads the fields after inflating and uses getRoot as the content view.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * View binding for fragment_auto_complete.
 */
public final class FragmentAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so the only route in is bind, which has already checked that none of the arguments is
   * null.
   */
  private FragmentAutoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearch, @NonNull TextView emptyState, @NonNull ProgressBar loader,
      @NonNull RecyclerView resultRecyclerView, @NonNull EditText searchEditText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.emptyState = emptyState;
    this.loader = loader;
    this.resultRecyclerView = resultRecyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the call returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. Breaking out of this block therefore leaves id set to
    // the first view not found, and later views are not checked.
    missingId: {
      // Lookup order is clear_search, empty_state, loader, result_recycler_view, search_edit_text,
      // toolbar; changing it only changes which missing view is named first.
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAutoCompleteBinding((LinearLayout) rootView, clearSearch, emptyState,
          loader, resultRecyclerView, searchEditText, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message; it can itself
    // throw Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_faq, whose root is a CoordinatorLayout rather than a LinearLayout, holding a
 * CollapsingToolbarLayout, a Toolbar, an FAQ list and its loader. inflate builds the tree and
 * calls bind, which finds the four children in order and throws naming the first one missing.
 * getRoot returns the CoordinatorLayout type, so callers that need it get it without casting.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binding for fragment_faq.
 */
public final class FragmentFaqBinding implements ViewBinding {
  /**
   * A CoordinatorLayout here, so the cast in bind and getRoot's return type use it too.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar faqLoader;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ProgressBar faqLoader,
      @NonNull RecyclerView faqRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.faqLoader = faqLoader;
    this.faqRecyclerView = faqRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching, if requested, is done by addView on a parent that must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    // Order is collapsing_toolbar, faq_loader, faq_recycler_view, toolbar; id ends on the first
    // one not found.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.faq_loader;
      ProgressBar faqLoader = ViewBindings.findChildViewById(rootView, id);
      if (faqLoader == null) {
        break missingId;
      }

      id = R.id.faq_recycler_view;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      // Looked up from the root like the others. findChildViewById searches the root's children
      // and their descendants, so the toolbar is found even when nested inside another of these
      // views.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A layout whose root is not a CoordinatorLayout throws ClassCastException here.
      return new FragmentFaqBinding((CoordinatorLayout) rootView, collapsingToolbar, faqLoader,
          faqRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Same message format as the other bindings: the prefix plus the resource name of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

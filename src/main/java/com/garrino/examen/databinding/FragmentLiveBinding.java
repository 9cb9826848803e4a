/*
 * Gives typed access to the live screen layout: a progress bar, a recycler view and a toolbar
 * inside a LinearLayout root. Inflation and binding share one path, since both inflate methods end
 * in bind. bind fails fast with a NullPointerException naming the first child it cannot find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar liveLoader;

  @NonNull
  public final RecyclerView liveRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar liveLoader,
      @NonNull RecyclerView liveRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.liveLoader = liveLoader;
    this.liveRecyclerView = liveRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so inflate returns the layout root itself for
    // bind to work on. When attachToParent is set, the root is added to the parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The loader is looked up first, so a layout lacking both the loader and the recycler
      // reports the loader.
      id = R.id.live_loader;
      ProgressBar liveLoader = ViewBindings.findChildViewById(rootView, id);
      if (liveLoader == null) {
        break missingId;
      }

      id = R.id.live_recycler_view;
      RecyclerView liveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The children are passed in lookup order. The root cast fails with a ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentLiveBinding((LinearLayout) rootView, liveLoader, liveRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

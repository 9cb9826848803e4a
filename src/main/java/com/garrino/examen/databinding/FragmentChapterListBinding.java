/*
 * Binds fragment_chapter_list, a LinearLayout root with a chapter list, error text, loader and
 * toolbar. bind looks up the four children in turn and builds the holder only when all are found;
 * otherwise it throws naming the first missing id. inflate wraps bind, so a binding from either
 * path has the same non-null guarantee.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for fragment_chapter_list.
 */
public final class FragmentChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields are final and set only here, so the binding points at the same view objects for its
   * whole life.
   */
  private FragmentChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull TextView error,
      @NonNull ProgressBar loader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.error = error;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attaching is wanted, the root is added to parent
    // just below, after inflation.
    View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterListBinding bind(@NonNull View rootView) {
    int id;
    // One id variable is shared across the lookups so the code after the block can tell which one
    // failed.
    missingId: {
      id = R.id.chapter_recycler_view;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new FragmentChapterListBinding((LinearLayout) rootView, chapterRecyclerView, error,
          loader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the message prefix followed by the resource name. For a
    // missing toolbar, that is the toolbar id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

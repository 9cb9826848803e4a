/*
 * Maps the past-paper category list layout onto typed fields: a recycler view, an empty-list
 * message, a progress bar and a toolbar, all under a LinearLayout root. Either inflate method
 * creates the views and passes the root to bind. bind checks the four children in field order and
 * builds the holder only if all are present.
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

public final class FragmentPastPaperCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPastPaperCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull TextView emptyListMessage,
      @NonNull ProgressBar loader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.emptyListMessage = emptyListMessage;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastPaperCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastPaperCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which is what bind expects. The manual addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_past_paper_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastPaperCategoryListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // The labeled block acts as a single exit: a break from any check skips the constructor call
    // and falls through to the throw below.
    missingId: {
      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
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

      return new FragmentPastPaperCategoryListBinding((LinearLayout) rootView, categoryRecyclerView,
          emptyListMessage, loader, toolbar);
    }
    // getResourceName gives the resource's full name, so the message identifies the view, for
    // example the empty-list message, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the likely-subject list layout, exposing its recycler view, its toolbar and its
 * LinearLayout root. inflate builds the tree from the layout resource and delegates to bind, which
 * looks up each child by ID in a fixed order and stops at the first one absent.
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

public final class FragmentLikelySubjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView likelySubjectRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLikelySubjectListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView likelySubjectRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.likelySubjectRecyclerView = likelySubjectRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikelySubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikelySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_likely_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikelySubjectListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The recycler view is checked before the toolbar, so when both are absent the error names
      // the recycler view.
      id = R.id.likely_subject_recycler_view;
      RecyclerView likelySubjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (likelySubjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLikelySubjectListBinding((LinearLayout) rootView,
          likelySubjectRecyclerView, toolbar);
    }
    // getResourceName resolves the int ID to a readable resource name, so the exception shows, for
    // example, the toolbar's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

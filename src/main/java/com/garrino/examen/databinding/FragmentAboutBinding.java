/*
 * Gives typed access to the fragment_about layout: a linear root with a toolbar, a loader and a
 * recycler view. inflate creates the view tree and hands it to bind, which resolves the three
 * children by ID and throws on the first missing one.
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

/**
 * View binding for fragment_about.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar aboutLoader;

  @NonNull
  public final RecyclerView aboutRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar aboutLoader,
      @NonNull RecyclerView aboutRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutLoader = aboutLoader;
    this.aboutRecyclerView = aboutRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. addView attaches when asked and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the exception can name it.
    int id;
    // Any null breaks out to the throw; completing the block returns a fully filled binding.
    missingId: {
      id = R.id.about_loader;
      ProgressBar aboutLoader = ViewBindings.findChildViewById(rootView, id);
      if (aboutLoader == null) {
        break missingId;
      }

      id = R.id.about_recycler_view;
      RecyclerView aboutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutLoader, aboutRecyclerView,
          toolbar);
    }
    // Resolves the failing ID's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

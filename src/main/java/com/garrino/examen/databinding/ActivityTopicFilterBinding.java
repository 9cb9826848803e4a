/*
 * Binds the activity_topic_filter layout: a linear root with a toolbar, a loader, a filter
 * recycler view and a validate button. The inflate overloads create the view tree and call bind,
 * which looks up the four children by ID and throws on the first missing one. Each instance
 * therefore holds four non-null references plus the root.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for activity_topic_filter.
 */
public final class ActivityTopicFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button validateButton;

  private ActivityTopicFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRecyclerView, @NonNull ProgressBar loader,
      @NonNull Toolbar toolbar, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.loader = loader;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the same path serves both cases. addView attaches only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_topic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the throw, with id naming that lookup.
    missingId: {
      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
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

      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for the cast.
      return new ActivityTopicFilterBinding((LinearLayout) rootView, filterRecyclerView, loader,
          toolbar, validateButton);
    }
    // Reports the missing child by resource name; a missing button puts the qualified name of
    // validate_button in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

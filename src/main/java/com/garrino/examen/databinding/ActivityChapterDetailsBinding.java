/*
 * Holds typed references to the views of the activity_chapter_details layout: a LinearLayout root
 * with an error frame, a progress bar, a tab layout, a toolbar and a view pager. inflate builds
 * the layout and passes its root to bind. bind looks up each child by id and either returns a
 * fully populated binding or throws a NullPointerException naming the missing id, so no field is
 * ever left null.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.examen.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChapterDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityChapterDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorLayout, @NonNull ProgressBar loader, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loader = loader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the call returns the layout's own root
    // rather than the parent, and the parent only supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_chapter_details, parent, false);
    // When attachToParent is true, parent must not be null; the one-argument overload always
    // passes false and null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing, the error names the earliest
    // one, for example error_layout before loader.
    missingId: {
      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChapterDetailsBinding((LinearLayout) rootView, errorLayout, loader,
          tabLayout, toolbar, viewpager);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_tutorial layout: a frame root with a background ImageView, a pager, a
 * TabLayout named indicator, and later, sign-in and sign-up buttons. Callers inflate it through
 * either overload, which funnels into bind. bind resolves the six children by ID in order and
 * throws on the first one that is missing. Linking the indicator to the pager is not done here;
 * this class only holds references.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.examen.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_tutorial.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgBlurPicture;

  /**
   * Typed as a TabLayout even though the field is named indicator.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final ViewPager2 tutoPager;

  private ActivityTutorialBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgBlurPicture,
      @NonNull TabLayout indicator, @NonNull Button laterButton, @NonNull Button signInButton,
      @NonNull Button signUpButton, @NonNull ViewPager2 tutoPager) {
    this.rootView = rootView;
    this.bgBlurPicture = bgBlurPicture;
    this.indicator = indicator;
    this.laterButton = laterButton;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.tutoPager = tutoPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Keeps the most recent lookup ID for the error message after a break.
    int id;
    missingId: {
      id = R.id.bg_blur_picture;
      ImageView bgBlurPicture = ViewBindings.findChildViewById(rootView, id);
      if (bgBlurPicture == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.tuto_pager;
      ViewPager2 tutoPager = ViewBindings.findChildViewById(rootView, id);
      if (tutoPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ActivityTutorialBinding((FrameLayout) rootView, bgBlurPicture, indicator,
          laterButton, signInButton, signUpButton, tutoPager);
    }
    // Names the first missing view in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

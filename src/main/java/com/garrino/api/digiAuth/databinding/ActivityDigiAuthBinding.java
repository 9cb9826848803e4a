/*
 * Gives typed access to a ConstraintLayout root and three views below it. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up the fragment container, icon and up
 * button by id, and only then calls the private constructor. As a result, every public field is
 * non-null once an instance exists. getRoot returns the same root that bind received.
 */
package com.garrino.api.digiAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.R;

/**
 * A view binding class for the resource {@code layout/activity_digi_auth.xml}.
 *
 * @see ActivityDigiAuthBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ActivityDigiAuthBinding#bind(View)
 * @see ActivityDigiAuthBinding#inflate(LayoutInflater)
 */
public final class ActivityDigiAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout authFragmentContainer;

  @NonNull
  public final ImageView iconDigi;

  @NonNull
  public final ImageView upButton;

  private ActivityDigiAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout authFragmentContainer, @NonNull ImageView iconDigi,
      @NonNull ImageView upButton) {
    this.rootView = rootView;
    this.authFragmentContainer = authFragmentContainer;
    this.iconDigi = iconDigi;
    this.upButton = upButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigiAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigiAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually, so the returned root is the
    // layout's own view rather than the parent; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_digi_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigiAuthBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first required view that
    // was not found.
    int id;
    missingId: {
      id = R.id.auth_fragment_container;
      FrameLayout authFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (authFragmentContainer == null) {
        break missingId;
      }

      id = R.id.icon_digi;
      ImageView iconDigi = ViewBindings.findChildViewById(rootView, id);
      if (iconDigi == null) {
        break missingId;
      }

      id = R.id.up_button;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      return new ActivityDigiAuthBinding((ConstraintLayout) rootView, authFragmentContainer,
          iconDigi, upButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_grade_simulator layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate produces the tree and delegates to bind. bind finds each of the six views below the root
 * and throws NullPointerException naming the first one that is missing, so no field of a
 * constructed instance is null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentGradeSimulatorBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to CoordinatorLayout, so passing any other view type
   * throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonCalculated;

  @NonNull
  public final LinearLayout containerPremiere;

  @NonNull
  public final LinearLayout containerTerminale;

  @NonNull
  public final LinearLayout gradeContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentGradeSimulatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton buttonCalculated,
      @NonNull LinearLayout containerPremiere, @NonNull LinearLayout containerTerminale,
      @NonNull LinearLayout gradeContainer, @NonNull ProgressBar loading,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonCalculated = buttonCalculated;
    this.containerPremiere = containerPremiere;
    this.containerTerminale = containerTerminale;
    this.gradeContainer = gradeContainer;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the argument, so inflate returns the layout root instead of
    // the parent and bind can cast it. The parent, if given, still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_grade_simulator, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeSimulatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a check breaks out the variable names
    // exactly the view that was not found.
    missingId: {
      id = R.id.button_calculated;
      ExtendedFloatingActionButton buttonCalculated = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculated == null) {
        break missingId;
      }

      id = R.id.container_premiere;
      LinearLayout containerPremiere = ViewBindings.findChildViewById(rootView, id);
      if (containerPremiere == null) {
        break missingId;
      }

      id = R.id.container_terminale;
      LinearLayout containerTerminale = ViewBindings.findChildViewById(rootView, id);
      if (containerTerminale == null) {
        break missingId;
      }

      id = R.id.grade_container;
      LinearLayout gradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six checks have passed. The cast happens here, after the lookups, so
      // a wrong root type fails only once every child has been found.
      return new FragmentGradeSimulatorBinding((CoordinatorLayout) rootView, buttonCalculated,
          containerPremiere, containerTerminale, gradeContainer, loading, toolbar);
    }
    // Turns the numeric ID into a name such as "com.garrino.examen:id/toolbar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

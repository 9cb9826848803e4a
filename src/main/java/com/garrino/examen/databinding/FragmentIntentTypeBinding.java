/*
 * Gives typed, non-null access to the views of the fragment_intent_type layout: four buttons and a
 * toolbar under a LinearLayout root. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id and only constructs the binding once every lookup has
 * succeeded. Otherwise it throws a NullPointerException naming the id that was missing.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentIntentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers can use these public fields without null checks, because the private constructor is
   * reached only after bind has found every view.
   */
  @NonNull
  public final Button diploma;

  @NonNull
  public final Button job;

  @NonNull
  public final Button school;

  @NonNull
  public final Button sector;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind's checks cannot be bypassed when creating an instance.
   */
  private FragmentIntentTypeBinding(@NonNull LinearLayout rootView, @NonNull Button diploma,
      @NonNull Button job, @NonNull Button school, @NonNull Button sector,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.diploma = diploma;
    this.job = job;
    this.school = school;
    this.sector = sector;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout parameters
    // from it without attaching. Attaching is left to the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intent_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntentTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup. For a layout
    // that lacks only the job button, id equals R.id.job when control reaches the throw.
    missingId: {
      id = R.id.diploma;
      Button diploma = ViewBindings.findChildViewById(rootView, id);
      if (diploma == null) {
        break missingId;
      }

      id = R.id.job;
      Button job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.school;
      Button school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.sector;
      Button sector = ViewBindings.findChildViewById(rootView, id);
      if (sector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIntentTypeBinding((LinearLayout) rootView, diploma, job, school, sector,
          toolbar);
    }
    // getResourceName returns the id in package:type/entry form, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

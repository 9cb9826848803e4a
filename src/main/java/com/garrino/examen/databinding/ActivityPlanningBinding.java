/*
 * Wraps the inflated activity_planning layout and exposes its toolbar, loader, new-slot button and
 * three recycler views as typed fields, so callers need no findViewById casts. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * existing root view straight to bind. bind resolves every child view once and fails fast if any
 * is absent, so an instance always holds non-null references.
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
 * Immutable after construction, and only bind creates instances, so every field comes from one
 * view hierarchy.
 */
public final class ActivityPlanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarDayRecyclerView;

  @NonNull
  public final Button newSlotButton;

  @NonNull
  public final ProgressBar planningLoader;

  @NonNull
  public final RecyclerView revisionSlotRecyclerView;

  @NonNull
  public final RecyclerView timeSlotRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlanningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarDayRecyclerView, @NonNull Button newSlotButton,
      @NonNull ProgressBar planningLoader, @NonNull RecyclerView revisionSlotRecyclerView,
      @NonNull RecyclerView timeSlotRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarDayRecyclerView = calendarDayRecyclerView;
    this.newSlotButton = newSlotButton;
    this.planningLoader = planningLoader;
    this.revisionSlotRecyclerView = revisionSlotRecyclerView;
    this.timeSlotRecyclerView = timeSlotRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always left
    // false here and done by addView below. A non-null parent is therefore required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanningBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.calendar_day_recycler_view;
      RecyclerView calendarDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_slot_button;
      Button newSlotButton = ViewBindings.findChildViewById(rootView, id);
      if (newSlotButton == null) {
        break missingId;
      }

      id = R.id.planning_loader;
      ProgressBar planningLoader = ViewBindings.findChildViewById(rootView, id);
      if (planningLoader == null) {
        break missingId;
      }

      id = R.id.revision_slot_recycler_view;
      RecyclerView revisionSlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (revisionSlotRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_slot_recycler_view;
      RecyclerView timeSlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityPlanningBinding((LinearLayout) rootView, calendarDayRecyclerView,
          newSlotButton, planningLoader, revisionSlotRecyclerView, timeSlotRecyclerView, toolbar);
    }
    // Turns the numeric ID into its resource name, so a missing toolbar yields a message ending in
    // the toolbar's qualified ID name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_current_live layout, a LinearLayout holding a thumbnail ImageView and four
 * TextViews for the title, the date, the remaining time and a calendar action. bind looks up the
 * five children one by one. It casts the root and calls the private constructor only after the
 * last lookup succeeds. A failure at any step jumps to the shared error path, which reports the id
 * that failed. The resulting object's fields are final.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemCurrentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though its name says button, so code using this field gets only
   * TextView and View methods.
   */
  @NonNull
  public final TextView calendarButton;

  @NonNull
  public final TextView liveDate;

  @NonNull
  public final ImageView liveThumbnail;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView remainingTime;

  private ItemCurrentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarButton, @NonNull TextView liveDate,
      @NonNull ImageView liveThumbnail, @NonNull TextView liveTitle,
      @NonNull TextView remainingTime) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.liveDate = liveDate;
    this.liveThumbnail = liveThumbnail;
    this.liveTitle = liveTitle;
    this.remainingTime = remainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout parameters, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_current_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order calendar_button, live_date, live_thumbnail, live_title,
    // remaining_time. If live_date and remaining_time are both absent, the walk stops at
    // live_date, so only that name appears in the exception.
    missingId: {
      id = R.id.calendar_button;
      TextView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.live_date;
      TextView liveDate = ViewBindings.findChildViewById(rootView, id);
      if (liveDate == null) {
        break missingId;
      }

      id = R.id.live_thumbnail;
      // The generic lookup result is assigned as an ImageView, so a view of another type under
      // live_thumbnail throws ClassCastException at this line.
      ImageView liveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (liveThumbnail == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a wrong root type surfaces only when all five
      // children exist.
      return new ItemCurrentLiveBinding((LinearLayout) rootView, calendarButton, liveDate,
          liveThumbnail, liveTitle, remainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

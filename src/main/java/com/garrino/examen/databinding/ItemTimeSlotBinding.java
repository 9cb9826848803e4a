/*
 * Binds the item_time_slot layout: a ConstraintLayout root holding two plain views and a TextView.
 * The inflate overloads inflate the layout and delegate to bind. bind finds clickable_slot,
 * slot_delimitator and slot_start_hour by id in that order. It throws a NullPointerException
 * carrying the resource name of the first one it cannot find, otherwise it returns an instance
 * exposing all three.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under clickable_slot is accepted without a cast
   * failure. The same holds for slotDelimitator.
   */
  @NonNull
  public final View clickableSlot;

  @NonNull
  public final View slotDelimitator;

  @NonNull
  public final TextView slotStartHour;

  private ItemTimeSlotBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableSlot,
      @NonNull View slotDelimitator, @NonNull TextView slotStartHour) {
    this.rootView = rootView;
    this.clickableSlot = clickableSlot;
    this.slotDelimitator = slotDelimitator;
    this.slotStartHour = slotStartHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens explicitly below and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.clickable_slot;
      View clickableSlot = ViewBindings.findChildViewById(rootView, id);
      if (clickableSlot == null) {
        break missingId;
      }

      id = R.id.slot_delimitator;
      View slotDelimitator = ViewBindings.findChildViewById(rootView, id);
      if (slotDelimitator == null) {
        break missingId;
      }

      id = R.id.slot_start_hour;
      TextView slotStartHour = ViewBindings.findChildViewById(rootView, id);
      if (slotStartHour == null) {
        break missingId;
      }

      return new ItemTimeSlotBinding((ConstraintLayout) rootView, clickableSlot, slotDelimitator,
          slotStartHour);
    }
    // With clickable_slot present but slot_delimitator missing, id is R.id.slot_delimitator at
    // this point, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

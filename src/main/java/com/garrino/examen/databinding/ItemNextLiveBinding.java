/*
 * Binds the item_next_live layout, pairing its ConstraintLayout root with one ImageView and two
 * TextViews found by id. Creation goes inflate, then bind, then the private constructor, and bind
 * throws rather than returning when a child is absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemNextLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToCalendarButton;

  @NonNull
  public final TextView nextLiveDate;

  @NonNull
  public final TextView nextLiveTitle;

  private ItemNextLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToCalendarButton, @NonNull TextView nextLiveDate,
      @NonNull TextView nextLiveTitle) {
    this.rootView = rootView;
    this.addToCalendarButton = addToCalendarButton;
    this.nextLiveDate = nextLiveDate;
    this.nextLiveTitle = nextLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation with no parent.
   */
  @NonNull
  public static ItemNextLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.item_next_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before searching. So when add_to_calendar_button is present but
   * next_live_date is missing, the break leaves id equal to R.id.next_live_date and the error
   * names it.
   */
  @NonNull
  public static ItemNextLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_to_calendar_button;
      ImageView addToCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarButton == null) {
        break missingId;
      }

      id = R.id.next_live_date;
      TextView nextLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (nextLiveDate == null) {
        break missingId;
      }

      id = R.id.next_live_title;
      TextView nextLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextLiveTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views; rootView must be a
      // ConstraintLayout or the cast throws.
      return new ItemNextLiveBinding((ConstraintLayout) rootView, addToCalendarButton,
          nextLiveDate, nextLiveTitle);
    }
    // The error text uses the failing id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

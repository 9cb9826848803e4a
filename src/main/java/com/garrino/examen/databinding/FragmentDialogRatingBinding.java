/*
 * Binds the rating dialog layout: a CardView root with a rating bar, a check button and a later
 * button. The inflate overloads produce the view tree and hand it to bind. bind checks each
 * required child by id and either builds the binding or throws naming the first missing one. The
 * binding keeps fixed references, so reading the chosen rating means reading ratingBar from this
 * same instance.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentDialogRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final Button laterButton;

  /**
   * Matched by the id ratingBar, written in camel case unlike the other ids here, so the layout
   * must keep that exact spelling.
   */
  @NonNull
  public final RatingBar ratingBar;

  private FragmentDialogRatingBinding(@NonNull CardView rootView, @NonNull Button checkButton,
      @NonNull Button laterButton, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.laterButton = laterButton;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step so
    // the CardView stays the returned view.
    View root = inflater.inflate(R.layout.fragment_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run check_button, later_button, then ratingBar, and stop at the first null.
      id = R.id.check_button;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The CardView cast runs only once all three children are found.
      return new FragmentDialogRatingBinding((CardView) rootView, checkButton, laterButton,
          ratingBar);
    }
    // The message names the view by its resource name, so a failure points at the exact id missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

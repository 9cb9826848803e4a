/*
 * Binds the alert dialog layout: a title, a body text, and a negative and a positive button under
 * a LinearLayout root. Callers get the binding from inflate or bind. bind looks up all four views
 * by id before building it and throws on the first that is absent. The fields are final
 * references, so setting texts or click listeners goes through these same objects for the
 * binding's whole life.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The body text view; it is bound before the title because bind checks fields in alphabetical
   * order.
   */
  @NonNull
  public final TextView alertDialogText;

  @NonNull
  public final TextView alertDialogTitle;

  /**
   * The two buttons are separate fields with their own ids, button_negative and button_positive,
   * so each can get its own listener.
   */
  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  private FragmentDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogText, @NonNull TextView alertDialogTitle,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive) {
    this.rootView = rootView;
    this.alertDialogText = alertDialogText;
    this.alertDialogTitle = alertDialogTitle;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below instead of by the inflater, so the value returned here stays
    // the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAlertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order of checks: alert_dialog_text, alert_dialog_title, button_negative, button_positive.
    // The first null ends the block with id still holding that view's id.
    missingId: {
      id = R.id.alert_dialog_text;
      TextView alertDialogText = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogText == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must also be a LinearLayout, or
      // the cast throws.
      return new FragmentDialogAlertBinding((LinearLayout) rootView, alertDialogText,
          alertDialogTitle, buttonNegative, buttonPositive);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_new_slot layout, a LinearLayout form with a topic spinner, date, start-hour
 * and end-hour fields, a notification switch, save and delete buttons, a category loader and a
 * toolbar. The inflate overloads inflate the layout and pass its root to bind. bind finds the ten
 * children one by one, then either builds the binding or throws an error naming the first id it
 * could not find. Every field is final and set once in the constructor, so a returned binding
 * holds all ten.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * View binding for activity_new_slot.
 */
public final class ActivityNewSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar categoryLoader;

  /**
   * The binding only exposes these text fields; it attaches no listeners or formatting to them.
   */
  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText endHourEditText;

  /**
   * SwitchCompat from appcompat, not the platform Switch; a layout using another switch type fails
   * the typed lookup with ClassCastException.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText startHourEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topicLabel;

  /**
   * The Spinner is exposed as found; bind gives it no adapter or items.
   */
  @NonNull
  public final Spinner topicSpinner;

  private ActivityNewSlotBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar categoryLoader, @NonNull EditText dateEditText,
      @NonNull Button deleteButton, @NonNull EditText endHourEditText,
      @NonNull SwitchCompat notificationSwitch, @NonNull Button saveButton,
      @NonNull EditText startHourEditText, @NonNull Toolbar toolbar, @NonNull TextView topicLabel,
      @NonNull Spinner topicSpinner) {
    this.rootView = rootView;
    this.categoryLoader = categoryLoader;
    this.dateEditText = dateEditText;
    this.deleteButton = deleteButton;
    this.endHourEditText = endHourEditText;
    this.notificationSwitch = notificationSwitch;
    this.saveButton = saveButton;
    this.startHourEditText = startHourEditText;
    this.toolbar = toolbar;
    this.topicLabel = topicLabel;
    this.topicSpinner = topicSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the form root. A true flag
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_new_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSlotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from category_loader through topic_spinner. For example, with
    // delete_button and toolbar both absent, the error names delete_button, because id last held
    // it.
    missingId: {
      id = R.id.category_loader;
      ProgressBar categoryLoader = ViewBindings.findChildViewById(rootView, id);
      if (categoryLoader == null) {
        break missingId;
      }

      id = R.id.date_edit_text;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.end_hour_edit_text;
      EditText endHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (endHourEditText == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      // findChildViewById searches the root's descendants and the assignment casts the result, so
      // a matching id on a view of another type throws ClassCastException instead of breaking out.
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.start_hour_edit_text;
      EditText startHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (startHourEditText == null) {
        break missingId;
      }

      // The same toolbar id appears in other layouts of this set; this search is confined to this
      // root's descendants.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topic_label;
      TextView topicLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicLabel == null) {
        break missingId;
      }

      id = R.id.topic_spinner;
      Spinner topicSpinner = ViewBindings.findChildViewById(rootView, id);
      if (topicSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type.
      return new ActivityNewSlotBinding((LinearLayout) rootView, categoryLoader, dateEditText,
          deleteButton, endHourEditText, notificationSwitch, saveButton, startHourEditText, toolbar,
          topicLabel, topicSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so an absent delete_button
    // yields a name ending in delete_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

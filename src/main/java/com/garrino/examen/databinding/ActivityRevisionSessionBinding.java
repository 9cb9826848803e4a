/*
 * Binds the activity_revision_session layout, which holds a toolbar, a loader, a session switch
 * with its label, an hour text, a save button, weekDays and seven day TextViews. inflate creates
 * the hierarchy and delegates to bind, which finds the fourteen children in alphabetical order of
 * their IDs and aborts at the first one that is missing. The day views are looked up from the root
 * like every other child, not through weekDays. Instances keep only these references.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * View binding for activity_revision_session.
 */
public final class ActivityRevisionSessionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is not itself looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each day field is a separate TextView from its own ID; no array or ordering ties them together
   * in this class.
   */
  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat sessionSwitch;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Found by its own ID like any other child.
   */
  @NonNull
  public final LinearLayout weekDays;

  private ActivityRevisionSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView friday,
      @NonNull TextView hourText, @NonNull ProgressBar loader, @NonNull TextView monday,
      @NonNull TextView saturday, @NonNull Button saveButton, @NonNull SwitchCompat sessionSwitch,
      @NonNull TextView sunday, @NonNull TextView switchText, @NonNull TextView thursday,
      @NonNull Toolbar toolbar, @NonNull TextView tuesday, @NonNull TextView wednesday,
      @NonNull LinearLayout weekDays) {
    this.rootView = rootView;
    this.friday = friday;
    this.hourText = hourText;
    this.loader = loader;
    this.monday = monday;
    this.saturday = saturday;
    this.saveButton = saveButton;
    this.sessionSwitch = sessionSwitch;
    this.sunday = sunday;
    this.switchText = switchText;
    this.thursday = thursday;
    this.toolbar = toolbar;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.weekDays = weekDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevisionSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevisionSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. addView does it afterwards when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_revision_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevisionSessionBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup just tried, so the exception after a break reports the
    // right view.
    int id;
    // With fourteen lookups, the alphabetical order decides which ID is reported when several are
    // absent. For example, if both friday and monday are gone, friday is named.
    missingId: {
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.session_switch;
      SwitchCompat sessionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sessionSwitch == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.week_days;
      LinearLayout weekDays = ViewBindings.findChildViewById(rootView, id);
      if (weekDays == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRevisionSessionBinding((LinearLayout) rootView, friday, hourText, loader,
          monday, saturday, saveButton, sessionSwitch, sunday, switchText, thursday, toolbar,
          tuesday, wednesday, weekDays);
    }
    // Looks up the resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the time picker dialog layout: an hour picker, a minute picker, a separator text and an OK
 * button under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds
 * the four required children by id and throws, naming the first missing one. Reading the chosen
 * time means reading the two picker fields from the same binding the dialog was shown with.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.view.numberpicker.NumberPicker;

public final class FragmentDialogSpinnerTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is NumberPicker from com.garrino.examen.view.numberpicker, not the platform
   * android.widget.NumberPicker. The layout must declare that class under hour_picker, or the
   * lookup result cannot be assigned to this field.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final Button okButton;

  /**
   * A plain TextView placed between the pickers, bound so its text can be changed in code.
   */
  @NonNull
  public final TextView separator;

  private FragmentDialogSpinnerTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull Button okButton, @NonNull TextView separator) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.okButton = okButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpinnerTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpinnerTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is the ConstraintLayout itself, which
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_dialog_spinner_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpinnerTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run hour, minute, OK, then separator; the first absent one is the one named in the
      // exception.
      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all four children are found and fails if the root is
      // of another type.
      return new FragmentDialogSpinnerTimePickerBinding((ConstraintLayout) rootView, hourPicker,
          minutePicker, okButton, separator);
    }
    // Turns the leftover id into its resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

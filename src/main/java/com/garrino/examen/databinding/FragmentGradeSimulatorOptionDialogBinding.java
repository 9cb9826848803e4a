/*
 * Binds the fragment_grade_simulator_option_dialog layout to typed fields under a ScrollView root.
 * The inflate methods create the tree and pass it to bind. bind finds the four required children
 * below the root and throws NullPointerException naming the first missing one, so a constructed
 * instance never holds a null field.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentGradeSimulatorOptionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Found by ID only. bind attaches no adapter or layout manager, so callers must set those before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button validateButton;

  private FragmentGradeSimulatorOptionDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button cancelButton, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.title = title;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeSimulatorOptionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeSimulatorOptionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the ScrollView root itself. The parent, when
    // given, only provides layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_grade_simulator_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeSimulatorOptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel_button, recycler_view, title, validate_button. With title and
    // validate_button both absent, the message reports only title.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentGradeSimulatorOptionDialogBinding((ScrollView) rootView, cancelButton,
          recyclerView, title, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

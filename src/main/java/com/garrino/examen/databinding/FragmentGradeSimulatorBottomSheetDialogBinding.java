/*
 * Binds the fragment_grade_simulator_bottom_sheet_dialog layout to typed fields; its LinearLayout
 * root also serves as the bottomSheet field. bind casts the root first, then finds the three
 * required children and throws NullPointerException with the name of the first one absent. inflate
 * creates the tree and defers to bind.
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

public final class FragmentGradeSimulatorBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and as getRoot(); there is no separate bottom-sheet child.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView missingGrade;

  @NonNull
  public final Button restartSimulation;

  @NonNull
  public final TextView scoreBac;

  private FragmentGradeSimulatorBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView missingGrade,
      @NonNull Button restartSimulation, @NonNull TextView scoreBac) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.missingGrade = missingGrade;
    this.restartSimulation = restartSimulation;
    this.scoreBac = scoreBac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeSimulatorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeSimulatorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the LinearLayout root that bind expects.
    // Attaching, when requested, needs a non-null parent and happens through addView.
    View root = inflater.inflate(R.layout.fragment_grade_simulator_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeSimulatorBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-view checks run. No id is assigned for it because it
      // cannot be missing.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.missing_grade;
      TextView missingGrade = ViewBindings.findChildViewById(rootView, id);
      if (missingGrade == null) {
        break missingId;
      }

      id = R.id.restart_simulation;
      Button restartSimulation = ViewBindings.findChildViewById(rootView, id);
      if (restartSimulation == null) {
        break missingId;
      }

      id = R.id.score_bac;
      TextView scoreBac = ViewBindings.findChildViewById(rootView, id);
      if (scoreBac == null) {
        break missingId;
      }

      return new FragmentGradeSimulatorBottomSheetDialogBinding((LinearLayout) rootView, bottomSheet,
          missingGrade, restartSimulation, scoreBac);
    }
    // Reached only through a break. At that point id holds missing_grade, restart_simulation or
    // score_bac, whichever was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

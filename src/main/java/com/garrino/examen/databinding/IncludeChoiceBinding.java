/*
 * Binds the class-choice layout to final fields so callers reach each view without findViewById: a
 * ScrollView root and 37 typed descendant views (buttons, labels, images and guidelines). The
 * inflate overloads build the tree from include_choice and pass its root to bind. bind resolves
 * every child by id in field order. It either returns a complete instance or throws for the first
 * id it cannot find, so no instance ever holds a partial set of views.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * Keeps no state beyond the views found at bind time. The fields are final, so binding a different
 * tree always needs a new instance.
 */
public final class IncludeChoiceBinding implements ViewBinding {
  /**
   * The inflated ScrollView, exposed only through getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed CardView, not Button, although most entries below are Buttons. buttonSecondeGeneral is
   * the same, so code that handles all entries alike must use View or treat these two separately.
   */
  @NonNull
  public final CardView buttonBacPro;

  /**
   * The ten Button fields pair premiere and terminale entries over the same five suffixes:
   * General, St2s, Sti2d, Stl and Stmg.
   */
  @NonNull
  public final Button buttonPremiereGeneral;

  @NonNull
  public final Button buttonPremiereSt2s;

  @NonNull
  public final Button buttonPremiereSti2d;

  @NonNull
  public final Button buttonPremiereStl;

  @NonNull
  public final Button buttonPremiereStmg;

  @NonNull
  public final CardView buttonSecondeGeneral;

  @NonNull
  public final Button buttonTerminaleGeneral;

  @NonNull
  public final Button buttonTerminaleSt2s;

  @NonNull
  public final Button buttonTerminaleSti2d;

  @NonNull
  public final Button buttonTerminaleStl;

  @NonNull
  public final Button buttonTerminaleStmg;

  /**
   * Seven exam labels: one for each of the five suffixes, plus BacPro and SecondeGeneral, which
   * match the two CardView entries.
   */
  @NonNull
  public final TextView examBacGeneral;

  @NonNull
  public final TextView examBacPro;

  @NonNull
  public final TextView examSecondeGeneral;

  @NonNull
  public final TextView examSt2s;

  @NonNull
  public final TextView examSti2d;

  @NonNull
  public final TextView examStl;

  @NonNull
  public final TextView examStmg;

  /**
   * Guideline is a ConstraintLayout positioning helper. These five are looked up like any other
   * view, so removing one from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineBacGeneral;

  @NonNull
  public final Guideline guidelineSt2s;

  @NonNull
  public final Guideline guidelineSti2d;

  @NonNull
  public final Guideline guidelineStl;

  @NonNull
  public final Guideline guidelineStmg;

  /**
   * Images exist only for the five suffixes that also have guidelines; BacPro and SecondeGeneral
   * have none.
   */
  @NonNull
  public final ImageView imageExamBacGeneral;

  @NonNull
  public final ImageView imageExamSt2s;

  @NonNull
  public final ImageView imageExamSti2d;

  @NonNull
  public final ImageView imageExamStl;

  @NonNull
  public final ImageView imageExamStmg;

  /**
   * Titles follow two patterns: titleExam plus a suffix for the five entries with images, and
   * titleBacPro and titleSecondeGeneral for the two card entries.
   */
  @NonNull
  public final TextView titleBacPro;

  @NonNull
  public final TextView titleExamBacGeneral;

  @NonNull
  public final TextView titleExamSt2s;

  @NonNull
  public final TextView titleExamSti2d;

  @NonNull
  public final TextView titleExamStl;

  @NonNull
  public final TextView titleExamStmg;

  @NonNull
  public final TextView titleSecondeGeneral;

  /**
   * Found by id below the ScrollView, not taken from the root. A layout that drops or renames it
   * fails bind like any other child.
   */
  @NonNull
  public final LinearLayout viewChoice;

  /**
   * Private, so every instance comes from bind, which makes sure all 38 arguments are non-null.
   * The parameter order must stay in step with bind's call: many parameters share a type, so a
   * swapped pair would still compile.
   */
  private IncludeChoiceBinding(@NonNull ScrollView rootView, @NonNull CardView buttonBacPro,
      @NonNull Button buttonPremiereGeneral, @NonNull Button buttonPremiereSt2s,
      @NonNull Button buttonPremiereSti2d, @NonNull Button buttonPremiereStl,
      @NonNull Button buttonPremiereStmg, @NonNull CardView buttonSecondeGeneral,
      @NonNull Button buttonTerminaleGeneral, @NonNull Button buttonTerminaleSt2s,
      @NonNull Button buttonTerminaleSti2d, @NonNull Button buttonTerminaleStl,
      @NonNull Button buttonTerminaleStmg, @NonNull TextView examBacGeneral,
      @NonNull TextView examBacPro, @NonNull TextView examSecondeGeneral,
      @NonNull TextView examSt2s, @NonNull TextView examSti2d, @NonNull TextView examStl,
      @NonNull TextView examStmg, @NonNull Guideline guidelineBacGeneral,
      @NonNull Guideline guidelineSt2s, @NonNull Guideline guidelineSti2d,
      @NonNull Guideline guidelineStl, @NonNull Guideline guidelineStmg,
      @NonNull ImageView imageExamBacGeneral, @NonNull ImageView imageExamSt2s,
      @NonNull ImageView imageExamSti2d, @NonNull ImageView imageExamStl,
      @NonNull ImageView imageExamStmg, @NonNull TextView titleBacPro,
      @NonNull TextView titleExamBacGeneral, @NonNull TextView titleExamSt2s,
      @NonNull TextView titleExamSti2d, @NonNull TextView titleExamStl,
      @NonNull TextView titleExamStmg, @NonNull TextView titleSecondeGeneral,
      @NonNull LinearLayout viewChoice) {
    this.rootView = rootView;
    this.buttonBacPro = buttonBacPro;
    this.buttonPremiereGeneral = buttonPremiereGeneral;
    this.buttonPremiereSt2s = buttonPremiereSt2s;
    this.buttonPremiereSti2d = buttonPremiereSti2d;
    this.buttonPremiereStl = buttonPremiereStl;
    this.buttonPremiereStmg = buttonPremiereStmg;
    this.buttonSecondeGeneral = buttonSecondeGeneral;
    this.buttonTerminaleGeneral = buttonTerminaleGeneral;
    this.buttonTerminaleSt2s = buttonTerminaleSt2s;
    this.buttonTerminaleSti2d = buttonTerminaleSti2d;
    this.buttonTerminaleStl = buttonTerminaleStl;
    this.buttonTerminaleStmg = buttonTerminaleStmg;
    this.examBacGeneral = examBacGeneral;
    this.examBacPro = examBacPro;
    this.examSecondeGeneral = examSecondeGeneral;
    this.examSt2s = examSt2s;
    this.examSti2d = examSti2d;
    this.examStl = examStl;
    this.examStmg = examStmg;
    this.guidelineBacGeneral = guidelineBacGeneral;
    this.guidelineSt2s = guidelineSt2s;
    this.guidelineSti2d = guidelineSti2d;
    this.guidelineStl = guidelineStl;
    this.guidelineStmg = guidelineStmg;
    this.imageExamBacGeneral = imageExamBacGeneral;
    this.imageExamSt2s = imageExamSt2s;
    this.imageExamSti2d = imageExamSti2d;
    this.imageExamStl = imageExamStl;
    this.imageExamStmg = imageExamStmg;
    this.titleBacPro = titleBacPro;
    this.titleExamBacGeneral = titleExamBacGeneral;
    this.titleExamSt2s = titleExamSt2s;
    this.titleExamSti2d = titleExamSti2d;
    this.titleExamStl = titleExamStl;
    this.titleExamStmg = titleExamStmg;
    this.titleSecondeGeneral = titleSecondeGeneral;
    this.viewChoice = viewChoice;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes have no container to produce LayoutParams
   * from, and the tree stays detached.
   */
  @NonNull
  public static IncludeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent create the root's LayoutParams
    // without adding the root. The addView below attaches only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as every bound id is present below a
   * ScrollView root; no views are created here.
   */
  @NonNull
  public static IncludeChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break lands on the throw after this block, with id set to the failed lookup. The order
    // of the steps below decides which id is reported when several are missing: with both exam_stl
    // and title_bac_pro absent, exam_stl is named because it is tried first.
    missingId: {
      id = R.id.button_bac_pro;
      // The generic result is cast to CardView at this assignment. If the view with this id is
      // another class, bind throws ClassCastException rather than the missing-view error.
      CardView buttonBacPro = ViewBindings.findChildViewById(rootView, id);
      if (buttonBacPro == null) {
        break missingId;
      }

      id = R.id.button_premiere_general;
      Button buttonPremiereGeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiereGeneral == null) {
        break missingId;
      }

      id = R.id.button_premiere_st2s;
      Button buttonPremiereSt2s = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiereSt2s == null) {
        break missingId;
      }

      id = R.id.button_premiere_sti2d;
      Button buttonPremiereSti2d = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiereSti2d == null) {
        break missingId;
      }

      id = R.id.button_premiere_stl;
      Button buttonPremiereStl = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiereStl == null) {
        break missingId;
      }

      id = R.id.button_premiere_stmg;
      Button buttonPremiereStmg = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiereStmg == null) {
        break missingId;
      }

      id = R.id.button_seconde_general;
      // Second CardView lookup; like button_bac_pro, this view must stay a CardView in the layout
      // or this line throws.
      CardView buttonSecondeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondeGeneral == null) {
        break missingId;
      }

      id = R.id.button_terminale_general;
      Button buttonTerminaleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerminaleGeneral == null) {
        break missingId;
      }

      id = R.id.button_terminale_st2s;
      Button buttonTerminaleSt2s = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerminaleSt2s == null) {
        break missingId;
      }

      id = R.id.button_terminale_sti2d;
      Button buttonTerminaleSti2d = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerminaleSti2d == null) {
        break missingId;
      }

      id = R.id.button_terminale_stl;
      Button buttonTerminaleStl = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerminaleStl == null) {
        break missingId;
      }

      id = R.id.button_terminale_stmg;
      Button buttonTerminaleStmg = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerminaleStmg == null) {
        break missingId;
      }

      // The seven exam labels are resolved from here in field order. bind only checks that they
      // exist and never reads their text.
      id = R.id.exam_bac_general;
      TextView examBacGeneral = ViewBindings.findChildViewById(rootView, id);
      if (examBacGeneral == null) {
        break missingId;
      }

      id = R.id.exam_bac_pro;
      TextView examBacPro = ViewBindings.findChildViewById(rootView, id);
      if (examBacPro == null) {
        break missingId;
      }

      id = R.id.exam_seconde_general;
      TextView examSecondeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (examSecondeGeneral == null) {
        break missingId;
      }

      id = R.id.exam_st2s;
      TextView examSt2s = ViewBindings.findChildViewById(rootView, id);
      if (examSt2s == null) {
        break missingId;
      }

      id = R.id.exam_sti2d;
      TextView examSti2d = ViewBindings.findChildViewById(rootView, id);
      if (examSti2d == null) {
        break missingId;
      }

      id = R.id.exam_stl;
      TextView examStl = ViewBindings.findChildViewById(rootView, id);
      if (examStl == null) {
        break missingId;
      }

      id = R.id.exam_stmg;
      TextView examStmg = ViewBindings.findChildViewById(rootView, id);
      if (examStmg == null) {
        break missingId;
      }

      // Guidelines only position other views, but each is still required under this exact id.
      id = R.id.guideline_bac_general;
      Guideline guidelineBacGeneral = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBacGeneral == null) {
        break missingId;
      }

      id = R.id.guideline_st2s;
      Guideline guidelineSt2s = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSt2s == null) {
        break missingId;
      }

      id = R.id.guideline_sti2d;
      Guideline guidelineSti2d = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSti2d == null) {
        break missingId;
      }

      id = R.id.guideline_stl;
      Guideline guidelineStl = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStl == null) {
        break missingId;
      }

      id = R.id.guideline_stmg;
      Guideline guidelineStmg = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStmg == null) {
        break missingId;
      }

      // The five images are required in the same way; a missing image ends bind with its id even
      // when every button is present.
      id = R.id.image_exam_bac_general;
      ImageView imageExamBacGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imageExamBacGeneral == null) {
        break missingId;
      }

      id = R.id.image_exam_st2s;
      ImageView imageExamSt2s = ViewBindings.findChildViewById(rootView, id);
      if (imageExamSt2s == null) {
        break missingId;
      }

      id = R.id.image_exam_sti2d;
      ImageView imageExamSti2d = ViewBindings.findChildViewById(rootView, id);
      if (imageExamSti2d == null) {
        break missingId;
      }

      id = R.id.image_exam_stl;
      ImageView imageExamStl = ViewBindings.findChildViewById(rootView, id);
      if (imageExamStl == null) {
        break missingId;
      }

      id = R.id.image_exam_stmg;
      ImageView imageExamStmg = ViewBindings.findChildViewById(rootView, id);
      if (imageExamStmg == null) {
        break missingId;
      }

      // The two card-entry titles are interleaved with the titleExam group in alphabetical field
      // order, not grouped by pattern.
      id = R.id.title_bac_pro;
      TextView titleBacPro = ViewBindings.findChildViewById(rootView, id);
      if (titleBacPro == null) {
        break missingId;
      }

      id = R.id.title_exam_bac_general;
      TextView titleExamBacGeneral = ViewBindings.findChildViewById(rootView, id);
      if (titleExamBacGeneral == null) {
        break missingId;
      }

      id = R.id.title_exam_st2s;
      TextView titleExamSt2s = ViewBindings.findChildViewById(rootView, id);
      if (titleExamSt2s == null) {
        break missingId;
      }

      id = R.id.title_exam_sti2d;
      TextView titleExamSti2d = ViewBindings.findChildViewById(rootView, id);
      if (titleExamSti2d == null) {
        break missingId;
      }

      id = R.id.title_exam_stl;
      TextView titleExamStl = ViewBindings.findChildViewById(rootView, id);
      if (titleExamStl == null) {
        break missingId;
      }

      id = R.id.title_exam_stmg;
      TextView titleExamStmg = ViewBindings.findChildViewById(rootView, id);
      if (titleExamStmg == null) {
        break missingId;
      }

      id = R.id.title_seconde_general;
      TextView titleSecondeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondeGeneral == null) {
        break missingId;
      }

      // This is the final lookup, so reaching the constructor call means all 37 ids resolved.
      id = R.id.view_choice;
      LinearLayout viewChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewChoice == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A root of the wrong class therefore surfaces as
      // ClassCastException only when every child id was found.
      return new IncludeChoiceBinding((ScrollView) rootView, buttonBacPro, buttonPremiereGeneral,
          buttonPremiereSt2s, buttonPremiereSti2d, buttonPremiereStl, buttonPremiereStmg,
          buttonSecondeGeneral, buttonTerminaleGeneral, buttonTerminaleSt2s,
          buttonTerminaleSti2d, buttonTerminaleStl, buttonTerminaleStmg, examBacGeneral,
          examBacPro, examSecondeGeneral, examSt2s, examSti2d, examStl, examStmg,
          guidelineBacGeneral, guidelineSt2s, guidelineSti2d, guidelineStl, guidelineStmg,
          imageExamBacGeneral, imageExamSt2s, imageExamSti2d, imageExamStl, imageExamStmg,
          titleBacPro, titleExamBacGeneral, titleExamSt2s, titleExamSti2d, titleExamStl,
          titleExamStmg, titleSecondeGeneral, viewChoice);
    }
    // Resources.getResourceName yields a string like package:id/entry, so the message names the
    // entry, for example view_choice, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

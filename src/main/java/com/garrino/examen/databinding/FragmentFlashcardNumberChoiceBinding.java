/*
 * Wraps an inflated fragment_flashcard_number_choice layout with a LinearLayout root, giving typed
 * access to a toolbar, a SwitchCompat, the LinearLayout around it, the app's own NumberPicker and
 * a button. inflate builds the tree and passes its root to bind, which resolves the five ids in
 * order and either returns a binding with every field set or throws, naming the first id it cannot
 * find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.garrino.examen.view.numberpicker.NumberPicker;

/**
 * Binding for fragment_flashcard_number_choice. numberPicker is
 * com.garrino.examen.view.numberpicker.NumberPicker, not the framework widget, so the layout
 * must declare that class at number_picker.
 */
public final class FragmentFlashcardNumberChoiceBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to LinearLayout, and getRoot returns it as that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar flashcardNumberChoiceToolbar;

  /**
   * The switch and the LinearLayout around it are separate required fields, so a layout must give
   * both their own ids.
   */
  @NonNull
  public final SwitchCompat learnedSignsSwitch;

  @NonNull
  public final LinearLayout learnedSignsSwitchLayout;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final Button startFlashcardQuizButton;

  private FragmentFlashcardNumberChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar flashcardNumberChoiceToolbar, @NonNull SwitchCompat learnedSignsSwitch,
      @NonNull LinearLayout learnedSignsSwitchLayout, @NonNull NumberPicker numberPicker,
      @NonNull Button startFlashcardQuizButton) {
    this.rootView = rootView;
    this.flashcardNumberChoiceToolbar = flashcardNumberChoiceToolbar;
    this.learnedSignsSwitch = learnedSignsSwitch;
    this.learnedSignsSwitchLayout = learnedSignsSwitchLayout;
    this.numberPicker = numberPicker;
    this.startFlashcardQuizButton = startFlashcardQuizButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashcardNumberChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashcardNumberChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs, instead of
    // the parent; the addView below then attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_flashcard_number_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashcardNumberChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here leaves id set to the failed constant, and the code after the block turns it
    // into an error message.
    missingId: {
      id = R.id.flashcard_number_choice_toolbar;
      Toolbar flashcardNumberChoiceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flashcardNumberChoiceToolbar == null) {
        break missingId;
      }

      id = R.id.learned_signs_switch;
      SwitchCompat learnedSignsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (learnedSignsSwitch == null) {
        break missingId;
      }

      id = R.id.learned_signs_switch_layout;
      LinearLayout learnedSignsSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnedSignsSwitchLayout == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // The custom NumberPicker type is enforced only by the cast hidden in this assignment: a
      // framework picker under number_picker causes a ClassCastException here, not the missing-id
      // message below.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.start_flashcard_quiz_button;
      Button startFlashcardQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (startFlashcardQuizButton == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root cast is checked last, so a missing child id
      // is reported before a wrong root type.
      return new FragmentFlashcardNumberChoiceBinding((LinearLayout) rootView,
          flashcardNumberChoiceToolbar, learnedSignsSwitch, learnedSignsSwitchLayout, numberPicker,
          startFlashcardQuizButton);
    }
    // For example, if learned_signs_switch_layout is absent, the toolbar and switch lookups pass,
    // the picker and button are never searched, and the message ends with
    // <package>:id/learned_signs_switch_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

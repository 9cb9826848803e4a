/*
 * Binds the item_super_quiz_configuration_header layout, a LinearLayout root with a SeekBar and
 * three TextViews. The inflate overloads inflate the layout and pass the root to bind. bind
 * searches for the four children by id in a fixed order and stops at the first that is absent,
 * throwing with its resource name. On success the children are exposed as final public fields for
 * callers to read and set.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemSuperQuizConfigurationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed so callers can read and set the seek bar's progress. No listener is attached to it
   * anywhere in this class.
   */
  @NonNull
  public final SeekBar exerciseCountSeekBar;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView nbQuestions;

  @NonNull
  public final TextView suddenDeathIntro;

  private ItemSuperQuizConfigurationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar exerciseCountSeekBar, @NonNull TextView instructions,
      @NonNull TextView nbQuestions, @NonNull TextView suddenDeathIntro) {
    this.rootView = rootView;
    this.exerciseCountSeekBar = exerciseCountSeekBar;
    this.instructions = instructions;
    this.nbQuestions = nbQuestions;
    this.suddenDeathIntro = suddenDeathIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperQuizConfigurationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperQuizConfigurationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater only derives layout params from parent. A true
    // attachToParent then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_super_quiz_configuration_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperQuizConfigurationHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.exercise_count_seek_bar;
      SeekBar exerciseCountSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCountSeekBar == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      // If nb_questions is absent, the block breaks with id equal to R.id.nb_questions after
      // exercise_count_seek_bar and instructions were found. sudden_death_intro is never searched.
      id = R.id.nb_questions;
      TextView nbQuestions = ViewBindings.findChildViewById(rootView, id);
      if (nbQuestions == null) {
        break missingId;
      }

      id = R.id.sudden_death_intro;
      TextView suddenDeathIntro = ViewBindings.findChildViewById(rootView, id);
      if (suddenDeathIntro == null) {
        break missingId;
      }

      return new ItemSuperQuizConfigurationHeaderBinding((LinearLayout) rootView,
          exerciseCountSeekBar, instructions, nbQuestions, suddenDeathIntro);
    }
    // getResourceName converts the failed id into its package:type/entry name, so the exception
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

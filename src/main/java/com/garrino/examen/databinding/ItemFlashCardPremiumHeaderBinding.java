/*
 * Gives typed access to a header layout under a ConstraintLayout root: three filter text views,
 * two learned-date text views and a progress bar. bind resolves the six children in a fixed order,
 * throws on the first one absent, and otherwise passes them to the private constructor; both
 * inflate overloads end in bind. Fields are final, so each binding stays on the views it was built
 * from.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemFlashCardPremiumHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterLearned;

  @NonNull
  public final TextView filterNotLearned;

  @NonNull
  public final TextView learnedDateCounter;

  @NonNull
  public final TextView learnedDateText;

  /**
   * The only non-text child; typed ProgressBar, so progress calls such as setProgress need no
   * cast.
   */
  @NonNull
  public final ProgressBar learnedFlashCardProgressBar;

  /**
   * Parameter order matches the field order, and bind passes the views in that same order.
   */
  private ItemFlashCardPremiumHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterAll, @NonNull TextView filterLearned,
      @NonNull TextView filterNotLearned, @NonNull TextView learnedDateCounter,
      @NonNull TextView learnedDateText, @NonNull ProgressBar learnedFlashCardProgressBar) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterLearned = filterLearned;
    this.filterNotLearned = filterNotLearned;
    this.learnedDateCounter = learnedDateCounter;
    this.learnedDateText = learnedDateText;
    this.learnedFlashCardProgressBar = learnedFlashCardProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCardPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashCardPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only shapes layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_flash_card_premium_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCardPremiumHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups go filter_all, filter_learned, filter_not_learned, learned_date_counter,
    // learned_date_text, then the progress bar; if learned_date_text were absent, the first four
    // succeed, id is left at learned_date_text, the progress bar is never searched for, and the
    // message names that id.
    missingId: {
      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_learned;
      TextView filterLearned = ViewBindings.findChildViewById(rootView, id);
      if (filterLearned == null) {
        break missingId;
      }

      id = R.id.filter_not_learned;
      TextView filterNotLearned = ViewBindings.findChildViewById(rootView, id);
      if (filterNotLearned == null) {
        break missingId;
      }

      id = R.id.learned_date_counter;
      TextView learnedDateCounter = ViewBindings.findChildViewById(rootView, id);
      if (learnedDateCounter == null) {
        break missingId;
      }

      id = R.id.learned_date_text;
      TextView learnedDateText = ViewBindings.findChildViewById(rootView, id);
      if (learnedDateText == null) {
        break missingId;
      }

      id = R.id.learned_flash_card_progress_bar;
      ProgressBar learnedFlashCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (learnedFlashCardProgressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFlashCardPremiumHeaderBinding((ConstraintLayout) rootView, filterAll,
          filterLearned, filterNotLearned, learnedDateCounter, learnedDateText,
          learnedFlashCardProgressBar);
    }
    // getResourceName turns the numeric id back into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

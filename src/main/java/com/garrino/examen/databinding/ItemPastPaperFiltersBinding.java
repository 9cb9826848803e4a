/*
 * Binds the item_past_paper_filters layout: a LinearLayout root holding four TextViews, one each
 * for all, corrected subjects, corrections and subjects. Both inflate overloads create the tree
 * from the layout resource and end in bind. bind finds each TextView by id and stores all four in
 * public final fields. A binding exists only when every one of the four views was found.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * Holds no state beyond the view references; every field is final and set once through the private
 * constructor.
 */
public final class ItemPastPaperFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterCorrectedSubjects;

  @NonNull
  public final TextView filterCorrections;

  @NonNull
  public final TextView filterSubjects;

  private ItemPastPaperFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextView filterAll,
      @NonNull TextView filterCorrectedSubjects, @NonNull TextView filterCorrections,
      @NonNull TextView filterSubjects) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterCorrectedSubjects = filterCorrectedSubjects;
    this.filterCorrections = filterCorrections;
    this.filterSubjects = filterSubjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastPaperFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastPaperFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the root gets the parent's layout params but is
    // not yet added to it.
    View root = inflater.inflate(R.layout.item_past_paper_filters, parent, false);
    // A true flag with a null parent throws NullPointerException when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastPaperFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookup order is filter_all, filter_corrected_subjects, filter_corrections, filter_subjects.
    // The first one that returns null ends the search, so later ids are never checked.
    missingId: {
      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_corrected_subjects;
      TextView filterCorrectedSubjects = ViewBindings.findChildViewById(rootView, id);
      if (filterCorrectedSubjects == null) {
        break missingId;
      }

      id = R.id.filter_corrections;
      TextView filterCorrections = ViewBindings.findChildViewById(rootView, id);
      if (filterCorrections == null) {
        break missingId;
      }

      id = R.id.filter_subjects;
      TextView filterSubjects = ViewBindings.findChildViewById(rootView, id);
      if (filterSubjects == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPastPaperFiltersBinding((LinearLayout) rootView, filterAll,
          filterCorrectedSubjects, filterCorrections, filterSubjects);
    }
    // id was set just before the lookup that failed, so the reported name matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

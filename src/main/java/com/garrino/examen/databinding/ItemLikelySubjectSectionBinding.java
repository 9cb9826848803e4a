/*
 * Binds the item_likely_subject_section layout, whose root must be a CardView, to four children:
 * two TextViews, a plain View and a LinearLayout. bind can also be called directly on a root view
 * that was inflated elsewhere; the inflate overloads end in the same call.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemLikelySubjectSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView title;

  private ItemLikelySubjectSectionBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull View indicator,
      @NonNull LinearLayout subjectContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.indicator = indicator;
    this.subjectContainer = subjectContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemLikelySubjectSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikelySubjectSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_likely_subject_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView for description, indicator, subject_container and title in
   * that order, and stops at the first one missing. ViewBindings.findChildViewById returns null
   * rather than throwing, and that null is what drives each break.
   */
  @NonNull
  public static ItemLikelySubjectSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, even when all four
      // children were found.
      return new ItemLikelySubjectSectionBinding((CardView) rootView, description, indicator,
          subjectContainer, title);
    }
    // The failure is reported as a NullPointerException carrying the resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_exam_dates layout, a CardView whose six children are an expand/collapse
 * ImageButton, a LinearLayout date container, a ConstraintLayout Guideline, an ImageView and two
 * TextViews. bind looks them up in a fixed order and stops at the first one that is absent,
 * throwing with its resource name. Only when all six resolve is the root cast to CardView and the
 * binding built. Callers get direct references. containerDate's own children are not bound here
 * and must be reached through that LinearLayout.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemExamDatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton buttonExpandCollapse;

  @NonNull
  public final LinearLayout containerDate;

  /**
   * The Guideline is bound like any other child, so a layout without it makes bind fail as well.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView title;

  private ItemExamDatesBinding(@NonNull CardView rootView,
      @NonNull ImageButton buttonExpandCollapse, @NonNull LinearLayout containerDate,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull TextView startDate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonExpandCollapse = buttonExpandCollapse;
    this.containerDate = containerDate;
    this.guideline = guideline;
    this.image = image;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root is returned; attaching happens in the next step
    // only on request.
    View root = inflater.inflate(R.layout.item_exam_dates, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamDatesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Check order is button_expand_collapse, container_date, guideline, image, start_date, title.
    // For example, if image and title are both missing, id stops at R.id.image and only that name
    // is reported.
    missingId: {
      id = R.id.button_expand_collapse;
      ImageButton buttonExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandCollapse == null) {
        break missingId;
      }

      id = R.id.container_date;
      // Only the container's own id is resolved as a LinearLayout; the views it holds stay
      // unbound.
      LinearLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast comes after all six lookups, so a wrong root type throws
      // ClassCastException only when every child is present.
      return new ItemExamDatesBinding((CardView) rootView, buttonExpandCollapse, containerDate,
          guideline, image, startDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

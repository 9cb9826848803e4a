/*
 * Gives typed access to the six required children of the item_average layout, under a
 * ConstraintLayout root. bind looks them up in the order coef, coef_score, guideline, icon, score,
 * title. The first lookup that returns null ends binding with a NullPointerException naming that
 * id. When all are found, the private constructor stores them in final fields returned to the
 * caller.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coef;

  @NonNull
  public final TextView coefScore;

  /**
   * A ConstraintLayout Guideline, required like every other child here even though it only
   * positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  private ItemAverageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coef,
      @NonNull TextView coefScore, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull TextView score, @NonNull TextView title) {
    this.rootView = rootView;
    this.coef = coef;
    this.coefScore = coefScore;
    this.guideline = guideline;
    this.icon = icon;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root receives no container-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so that the inflated root, not the parent, reaches bind. A true
    // attachToParent makes the method call addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_average, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAverageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return, so the throw below runs only when a
    // required view is absent.
    missingId: {
      id = R.id.coef;
      TextView coef = ViewBindings.findChildViewById(rootView, id);
      if (coef == null) {
        break missingId;
      }

      id = R.id.coef_score;
      TextView coefScore = ViewBindings.findChildViewById(rootView, id);
      if (coefScore == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAverageBinding((ConstraintLayout) rootView, coef, coefScore, guideline, icon,
          score, title);
    }
    // getResourceName converts the id of the failed lookup into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

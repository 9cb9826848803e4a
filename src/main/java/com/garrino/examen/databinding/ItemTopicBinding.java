/*
 * Binds the item_topic layout: a ConstraintLayout root containing three TextViews for coef,
 * coef_score and max_score, a Guideline, an ImageView, an EditText and a title TextView. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up all seven children
 * by id in field order and throws on the first absent one, naming it. On success it builds an
 * instance whose final public fields give callers the views to fill and read.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coef;

  @NonNull
  public final TextView coefScore;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is still looked up and required.
   * Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView maxScore;

  /**
   * The only editable child here. It is typed as EditText, so replacing it with a plain TextView
   * in the layout fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText score;

  @NonNull
  public final TextView title;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coef,
      @NonNull TextView coefScore, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull TextView maxScore, @NonNull EditText score, @NonNull TextView title) {
    this.rootView = rootView;
    this.coef = coef;
    this.coefScore = coefScore;
    this.guideline = guideline;
    this.icon = icon;
    this.maxScore = maxScore;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true adds the root here and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      // Seven lookups run in field order. With coef present but coef_score missing, id is
      // R.id.coef_score when the block breaks, and the five later ids are never searched.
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

      id = R.id.max_score;
      TextView maxScore = ViewBindings.findChildViewById(rootView, id);
      if (maxScore == null) {
        break missingId;
      }

      id = R.id.score;
      EditText score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTopicBinding((ConstraintLayout) rootView, coef, coefScore, guideline, icon,
          maxScore, score, title);
    }
    // getResourceName yields the package:type/entry name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_topic_section layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout with one of the two inflate overloads or
 * pass an existing view to bind, and both paths end in bind. bind looks up twelve child views by
 * id and builds the holder only when all of them exist. If any one is absent, it throws a
 * NullPointerException naming that id, so no partly filled binding is ever returned. Every field
 * is final and set once in the private constructor, so each keeps pointing at the view it was
 * first bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemTopicSectionBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot. bind fills it by casting the
   * passed view to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageCoef;

  @NonNull
  public final TextView averageCoefScore;

  @NonNull
  public final ConstraintLayout averageLayout;

  @NonNull
  public final TextView averageTitle;

  @NonNull
  public final ImageButton buttonExpandCollapse;

  @NonNull
  public final LinearLayout containerTopics;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View marginBottom;

  @NonNull
  public final TextView optionsButton;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  private ItemTopicSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView averageCoef,
      @NonNull TextView averageCoefScore, @NonNull ConstraintLayout averageLayout,
      @NonNull TextView averageTitle, @NonNull ImageButton buttonExpandCollapse,
      @NonNull LinearLayout containerTopics, @NonNull Guideline guideline,
      @NonNull ImageView icon, @NonNull View marginBottom, @NonNull TextView optionsButton,
      @NonNull TextView score, @NonNull TextView title) {
    this.rootView = rootView;
    this.averageCoef = averageCoef;
    this.averageCoefScore = averageCoefScore;
    this.averageLayout = averageLayout;
    this.averageTitle = averageTitle;
    this.buttonExpandCollapse = buttonExpandCollapse;
    this.containerTopics = containerTopics;
    this.guideline = guideline;
    this.icon = icon;
    this.marginBottom = marginBottom;
    this.optionsButton = optionsButton;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes get no container to become
   * layout parameters; the caller must attach the view and supply parameters later.
   */
  @NonNull
  public static ItemTopicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent still supplies layout
    // parameters and the view is then added by hand. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_topic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // and falling out of the block is the only way to reach the throw. Lookups run in a fixed
    // order, so if both average_coef_score and title are missing, only average_coef_score is
    // reported.
    missingId: {
      id = R.id.average_coef;
      TextView averageCoef = ViewBindings.findChildViewById(rootView, id);
      if (averageCoef == null) {
        break missingId;
      }

      id = R.id.average_coef_score;
      TextView averageCoefScore = ViewBindings.findChildViewById(rootView, id);
      if (averageCoefScore == null) {
        break missingId;
      }

      id = R.id.average_layout;
      ConstraintLayout averageLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageLayout == null) {
        break missingId;
      }

      id = R.id.average_title;
      TextView averageTitle = ViewBindings.findChildViewById(rootView, id);
      if (averageTitle == null) {
        break missingId;
      }

      id = R.id.button_expand_collapse;
      ImageButton buttonExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandCollapse == null) {
        break missingId;
      }

      id = R.id.container_topics;
      LinearLayout containerTopics = ViewBindings.findChildViewById(rootView, id);
      if (containerTopics == null) {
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

      id = R.id.margin_bottom;
      View marginBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.options_button;
      TextView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ItemTopicSectionBinding((ConstraintLayout) rootView, averageCoef, averageCoefScore,
          averageLayout, averageTitle, buttonExpandCollapse, containerTopics, guideline, icon,
          marginBottom, optionsButton, score, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using the
    // resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

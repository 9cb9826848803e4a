/*
 * Holds the view tree of the include_pass_advantages layout and exposes its five advantage text
 * views and five bullet image views as final fields. inflate builds the tree with a LayoutInflater
 * and passes it to bind, and bind can also be called on an existing tree. bind looks up each child
 * by id in a fixed order. It calls the private constructor only when all ten are found, so an
 * instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludePassAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advantage1;

  @NonNull
  public final TextView advantage2;

  @NonNull
  public final TextView advantage3;

  @NonNull
  public final TextView advantage4;

  @NonNull
  public final TextView advantage5;

  @NonNull
  public final ImageView bullet1;

  @NonNull
  public final ImageView bullet2;

  @NonNull
  public final ImageView bullet3;

  @NonNull
  public final ImageView bullet4;

  @NonNull
  public final ImageView bullet5;

  /**
   * Private, so bind is the only caller, and it has already checked every argument for null.
   */
  private IncludePassAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advantage1, @NonNull TextView advantage2, @NonNull TextView advantage3,
      @NonNull TextView advantage4, @NonNull TextView advantage5, @NonNull ImageView bullet1,
      @NonNull ImageView bullet2, @NonNull ImageView bullet3, @NonNull ImageView bullet4,
      @NonNull ImageView bullet5) {
    this.rootView = rootView;
    this.advantage1 = advantage1;
    this.advantage2 = advantage2;
    this.advantage3 = advantage3;
    this.advantage4 = advantage4;
    this.advantage5 = advantage5;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bullet4 = bullet4;
    this.bullet5 = bullet5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePassAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePassAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so the root gets layout params for that container,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.include_pass_advantages, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePassAdvantagesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failed id, which skips
    // the constructor. For example, if advantage_1 to advantage_3 are found but advantage_4 is
    // not, the bullets are never searched and the exception names advantage_4.
    missingId: {
      id = R.id.advantage_1;
      TextView advantage1 = ViewBindings.findChildViewById(rootView, id);
      if (advantage1 == null) {
        break missingId;
      }

      id = R.id.advantage_2;
      TextView advantage2 = ViewBindings.findChildViewById(rootView, id);
      if (advantage2 == null) {
        break missingId;
      }

      id = R.id.advantage_3;
      TextView advantage3 = ViewBindings.findChildViewById(rootView, id);
      if (advantage3 == null) {
        break missingId;
      }

      id = R.id.advantage_4;
      TextView advantage4 = ViewBindings.findChildViewById(rootView, id);
      if (advantage4 == null) {
        break missingId;
      }

      id = R.id.advantage_5;
      TextView advantage5 = ViewBindings.findChildViewById(rootView, id);
      if (advantage5 == null) {
        break missingId;
      }

      id = R.id.bullet_1;
      ImageView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet_2;
      ImageView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet_3;
      ImageView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.bullet_4;
      ImageView bullet4 = ViewBindings.findChildViewById(rootView, id);
      if (bullet4 == null) {
        break missingId;
      }

      id = R.id.bullet_5;
      ImageView bullet5 = ViewBindings.findChildViewById(rootView, id);
      if (bullet5 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncludePassAdvantagesBinding((ConstraintLayout) rootView, advantage1, advantage2,
          advantage3, advantage4, advantage5, bullet1, bullet2, bullet3, bullet4, bullet5);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

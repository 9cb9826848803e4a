/*
 * Binds the item_already_pass_premium_header layout: a ConstraintLayout root and six required
 * TextViews, a title and subtitle and four views whose names end in Anchor. inflate creates the
 * views and calls bind, which searches for each id in a fixed order and builds the binding only
 * when all six exist. The first id that cannot be found is reported in a NullPointerException.
 * Every field is final and set once in the private constructor.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAlreadyPassPremiumHeaderBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout root must be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advantagesSubtitle;

  @NonNull
  public final TextView advantagesTitle;

  @NonNull
  public final TextView essentialsAnchor;

  @NonNull
  public final TextView languageAnchor;

  @NonNull
  public final TextView orientationAnchor;

  @NonNull
  public final TextView scholarSupportAnchor;

  private ItemAlreadyPassPremiumHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advantagesSubtitle, @NonNull TextView advantagesTitle,
      @NonNull TextView essentialsAnchor, @NonNull TextView languageAnchor,
      @NonNull TextView orientationAnchor, @NonNull TextView scholarSupportAnchor) {
    this.rootView = rootView;
    this.advantagesSubtitle = advantagesSubtitle;
    this.advantagesTitle = advantagesTitle;
    this.essentialsAnchor = essentialsAnchor;
    this.languageAnchor = languageAnchor;
    this.orientationAnchor = orientationAnchor;
    this.scholarSupportAnchor = scholarSupportAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyPassPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyPassPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it by hand.
    View root = inflater.inflate(R.layout.item_already_pass_premium_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyPassPremiumHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Lookups run
    // subtitle, title, then the four anchors, so with the title and the orientation anchor both
    // absent, id is R.id.advantages_title at the throw.
    missingId: {
      id = R.id.advantages_subtitle;
      // findChildViewById looks below the root only, so these ids must belong to descendants.
      TextView advantagesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesSubtitle == null) {
        break missingId;
      }

      id = R.id.advantages_title;
      TextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }

      // The four anchors are plain TextViews here; the binding sets nothing on them and only holds
      // the found views.
      id = R.id.essentials_anchor;
      TextView essentialsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (essentialsAnchor == null) {
        break missingId;
      }

      id = R.id.language_anchor;
      TextView languageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (languageAnchor == null) {
        break missingId;
      }

      id = R.id.orientation_anchor;
      TextView orientationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (orientationAnchor == null) {
        break missingId;
      }

      id = R.id.scholar_support_anchor;
      TextView scholarSupportAnchor = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportAnchor == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast to ConstraintLayout comes after the
      // lookups.
      return new ItemAlreadyPassPremiumHeaderBinding((ConstraintLayout) rootView, advantagesSubtitle,
          advantagesTitle, essentialsAnchor, languageAnchor, orientationAnchor,
          scholarSupportAnchor);
    }
    // For example, "com.garrino.examen:id/language_anchor" if that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is not created; the message pairs the fixed prefix with the resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

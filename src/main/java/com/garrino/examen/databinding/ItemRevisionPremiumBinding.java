/*
 * Wraps the item_revision_premium layout, a CardView holding a container, a diamond image and a
 * subscribe text. The inflate overloads create the tree and defer to bind, which resolves the
 * three children in order and fails on the first one it cannot find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemRevisionPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView premiumDiamond;

  @NonNull
  public final TextView subscribeText;

  private ItemRevisionPremiumBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView premiumDiamond,
      @NonNull TextView subscribeText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.premiumDiamond = premiumDiamond;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it. attachToRoot stays
    // false so the returned view is this layout's root, and addView then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_revision_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card_container;
      // card_container is typed ConstraintLayout here but LinearLayout in the category item. The
      // assignment cast follows this layout, so a mismatched view type throws ClassCastException.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.premium_diamond;
      ImageView premiumDiamond = ViewBindings.findChildViewById(rootView, id);
      if (premiumDiamond == null) {
        break missingId;
      }

      id = R.id.subscribe_text;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      // The root must be a CardView. Otherwise the cast fails even though every child was found.
      return new ItemRevisionPremiumBinding((CardView) rootView, cardContainer, premiumDiamond,
          subscribeText);
    }
    // Only the first missing id is reported. For example, a tree without premium_diamond or
    // subscribe_text yields an error naming premium_diamond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

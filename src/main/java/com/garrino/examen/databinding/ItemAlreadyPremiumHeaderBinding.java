/*
 * Binds the item_already_premium_header layout: a ConstraintLayout root with two TextViews and a
 * CardView. inflate builds the tree and calls bind, which looks up the three children in order and
 * builds the binding only if all are present. The first id that cannot be found ends binding with
 * a NullPointerException naming it.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAlreadyPremiumHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessBulletPoint;

  @NonNull
  public final TextView currentSubscription;

  @NonNull
  public final CardView premiumCard;

  private ItemAlreadyPremiumHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessBulletPoint, @NonNull TextView currentSubscription,
      @NonNull CardView premiumCard) {
    this.rootView = rootView;
    this.accessBulletPoint = accessBulletPoint;
    this.currentSubscription = currentSubscription;
    this.premiumCard = premiumCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is attached only below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_already_premium_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyPremiumHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is bullet point, subscription, card. With the bullet point and the card both
    // missing, id is R.id.access_bullet_point at the throw and the card is never looked up.
    missingId: {
      id = R.id.access_bullet_point;
      TextView accessBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (accessBulletPoint == null) {
        break missingId;
      }

      id = R.id.current_subscription;
      TextView currentSubscription = ViewBindings.findChildViewById(rootView, id);
      if (currentSubscription == null) {
        break missingId;
      }

      id = R.id.premium_card;
      // Only descendants of the root are searched; a null means the layout lacks this id or uses
      // it on the root.
      CardView premiumCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCard == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemAlreadyPremiumHeaderBinding((ConstraintLayout) rootView, accessBulletPoint,
          currentSubscription, premiumCard);
    }
    // For example, "com.garrino.examen:id/premium_card" when only the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is built; the resource name makes the missing view identifiable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

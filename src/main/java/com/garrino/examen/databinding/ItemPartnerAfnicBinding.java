/*
 * Binds the item_partner_afnic layout, a CardView holding a LinearLayout, an ImageView and two
 * TextViews. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind looks up the four required children by id and stores them in public final fields next
 * to the root. bind can also be called on an already inflated view. It throws if any child is
 * absent or the root is not a CardView.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemPartnerAfnicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView categoryContentsNb;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryTitle;

  private ItemPartnerAfnicBinding(@NonNull CardView rootView, @NonNull LinearLayout cardContainer,
      @NonNull TextView categoryContentsNb, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.categoryContentsNb = categoryContentsNb;
    this.categoryIcon = categoryIcon;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerAfnicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerAfnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params made for it; attaching is done by
    // the explicit addView below, so both paths reach bind the same way.
    View root = inflater.inflate(R.layout.item_partner_afnic, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerAfnicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported, for
    // example card_container before category_title.
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.category_contents_nb;
      TextView categoryContentsNb = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentsNb == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView; any other root type fails here with
      // ClassCastException, not the missing-view exception.
      return new ItemPartnerAfnicBinding((CardView) rootView, cardContainer, categoryContentsNb,
          categoryIcon, categoryTitle);
    }
    // id still holds the value assigned just before the break, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_about_header layout by keeping its LinearLayout root and six required child views
 * as public final fields. Both inflate methods create the view tree and pass it to bind. The
 * constructor is private and bind is its only caller here, so any instance holds all six views. If
 * bind cannot find one of the ids under the root, no binding is made and a NullPointerException
 * names the first missing view.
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

public final class ItemAboutHeaderBinding implements ViewBinding {
  /**
   * The layout root, cast in bind, so a root that is not a LinearLayout throws ClassCastException
   * once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyDescription;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final ImageView companyPicture;

  @NonNull
  public final CardView passDescriptionCard;

  @NonNull
  public final TextView passDescriptionText;

  @NonNull
  public final TextView productTitle;

  private ItemAboutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyDescription, @NonNull ImageView companyLogo,
      @NonNull ImageView companyPicture, @NonNull CardView passDescriptionCard,
      @NonNull TextView passDescriptionText, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.companyDescription = companyDescription;
    this.companyLogo = companyLogo;
    this.companyPicture = companyPicture;
    this.passDescriptionCard = passDescriptionCard;
    this.passDescriptionText = passDescriptionText;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the same path serves both cases; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_about_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. For example, if
    // company_logo and product_title are both absent, the break at company_logo fires first, id
    // stays R.id.company_logo, and product_title is never searched.
    missingId: {
      id = R.id.company_description;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is not there.
      TextView companyDescription = ViewBindings.findChildViewById(rootView, id);
      if (companyDescription == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_picture;
      ImageView companyPicture = ViewBindings.findChildViewById(rootView, id);
      if (companyPicture == null) {
        break missingId;
      }

      // The card and its text are looked up separately, so both ids must exist in the layout even
      // if the text sits inside the card.
      id = R.id.pass_description_card;
      CardView passDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (passDescriptionCard == null) {
        break missingId;
      }

      id = R.id.pass_description_text;
      TextView passDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (passDescriptionText == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every field is non-null.
      return new ItemAboutHeaderBinding((LinearLayout) rootView, companyDescription, companyLogo,
          companyPicture, passDescriptionCard, passDescriptionText, productTitle);
    }
    // id still holds the lookup that returned null. For example, this gives
    // "com.garrino.examen:id/company_logo".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; it means the layout and this binding disagree on
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

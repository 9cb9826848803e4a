/*
 * Binds the item_about_product layout: a CardView root holding a product description TextView and
 * two ImageViews, one named for a logo and one for a download link. Both inflate methods build the
 * view tree and pass it to bind, which looks up the three children in order and builds the binding
 * only when all are present. A missing child ends with a NullPointerException that names its
 * resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAboutProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productDownloadLink;

  @NonNull
  public final ImageView productLogo;

  private ItemAboutProductBinding(@NonNull CardView rootView,
      @NonNull TextView productDescription, @NonNull ImageView productDownloadLink,
      @NonNull ImageView productLogo) {
    this.rootView = rootView;
    this.productDescription = productDescription;
    this.productDownloadLink = productDownloadLink;
    this.productLogo = productLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after inflation.
    View root = inflater.inflate(R.layout.item_about_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is description, download link, logo. If the description and logo are both
    // missing, id is R.id.product_description when the block breaks, and the logo is never
    // searched.
    missingId: {
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_download_link;
      // Views are found only among the card's descendants; a null means this id is not in the
      // inflated layout.
      ImageView productDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (productDownloadLink == null) {
        break missingId;
      }

      id = R.id.product_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded, so none of the fields is null.
      return new ItemAboutProductBinding((CardView) rootView, productDescription,
          productDownloadLink, productLogo);
    }
    // For example, "com.garrino.examen:id/product_logo" when only the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception is unchecked and carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

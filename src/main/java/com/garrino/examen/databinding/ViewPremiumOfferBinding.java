/*
 * Binds the views of the view_premium_offer layout into typed fields for the conditions, frequency
 * and price text and the subscription container. inflate adds the layout's views straight into the
 * caller's parent and then passes that parent to bind, so the parent becomes the root. bind looks
 * up each required child in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ViewPremiumOfferBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout subscription;

  private ViewPremiumOfferBinding(@NonNull View rootView, @NonNull TextView conditions,
      @NonNull TextView frequencyText, @NonNull TextView price, @NonNull LinearLayout subscription) {
    this.rootView = rootView;
    this.conditions = conditions;
    this.frequencyText = frequencyText;
    this.price = price;
    this.subscription = subscription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumOfferBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent, so its children are searched for
    // under parent rather than under a separate new root.
    inflater.inflate(R.layout.view_premium_offer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPremiumOfferBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id set to the child that was not found. For
    // example, if conditions exists but frequency_text does not, the message names frequency_text
    // and the price and subscription lookups are skipped.
    missingId: {
      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.frequency_text;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subscription;
      LinearLayout subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      return new ViewPremiumOfferBinding(rootView, conditions, frequencyText, price, subscription);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

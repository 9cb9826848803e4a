/*
 * Binds the premium-access dialog layout, whose root is a CardView holding a cancel button and a
 * see-offers button. inflate creates the views from the layout resource and calls bind, which
 * finds both buttons or throws. Callers can therefore wire click handlers on the fields without
 * null checks.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentPremiumAccessDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button seeOffersButton;

  private FragmentPremiumAccessDialogBinding(@NonNull CardView rootView,
      @NonNull Button cancelButton, @NonNull Button seeOffersButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.seeOffersButton = seeOffersButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumAccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumAccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium_access_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumAccessDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The cancel button is looked up first, so if both buttons are absent the error names it.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.see_offers_button;
      Button seeOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOffersButton == null) {
        break missingId;
      }

      // getRoot can return CardView rather than View because the root is cast here; a different
      // root type throws ClassCastException.
      return new FragmentPremiumAccessDialogBinding((CardView) rootView, cancelButton,
          seeOffersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

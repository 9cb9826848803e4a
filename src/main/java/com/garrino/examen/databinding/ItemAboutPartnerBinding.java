/*
 * Binds the item_about_partner layout: a CardView root plus the partner's name and description
 * TextViews. inflate creates the views and hands them to bind, which finds both children by id and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAboutPartnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView partnerDescription;

  @NonNull
  public final TextView partnerName;

  private ItemAboutPartnerBinding(@NonNull CardView rootView,
      @NonNull TextView partnerDescription, @NonNull TextView partnerName) {
    this.rootView = rootView;
    this.partnerDescription = partnerDescription;
    this.partnerName = partnerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it by hand
    // after inflating.
    View root = inflater.inflate(R.layout.item_about_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutPartnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The description is searched before the name. If both are missing, the break at
    // partner_description fires and the name is never looked up.
    missingId: {
      id = R.id.partner_description;
      // Only descendants of the card are searched; a null here means the id is absent from the
      // layout.
      TextView partnerDescription = ViewBindings.findChildViewById(rootView, id);
      if (partnerDescription == null) {
        break missingId;
      }

      id = R.id.partner_name;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root that is not a CardView gives
      // ClassCastException, not the missing-view error.
      return new ItemAboutPartnerBinding((CardView) rootView, partnerDescription, partnerName);
    }
    // Turns the failing id into its full name, for example
    // "com.garrino.examen:id/partner_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Turning the int id into its resource name makes the message readable; the binding is not
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_settings_premium layout, a ConstraintLayout with a description, an icon and a
 * title. The inflate overloads build the tree and forward its root to bind. bind resolves
 * desc_premium, premium_icon and title_premium in that order, then constructs the holder.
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

public final class ItemSettingsPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descPremium;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextView titlePremium;

  private ItemSettingsPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descPremium, @NonNull ImageView premiumIcon,
      @NonNull TextView titlePremium) {
    this.rootView = rootView;
    this.descPremium = descPremium;
    this.premiumIcon = premiumIcon;
    this.titlePremium = titlePremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attachment happens below only
    // on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.desc_premium;
      // The TextView cast on assignment means a view with this id of another type throws
      // ClassCastException.
      TextView descPremium = ViewBindings.findChildViewById(rootView, id);
      if (descPremium == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.title_premium;
      TextView titlePremium = ViewBindings.findChildViewById(rootView, id);
      if (titlePremium == null) {
        break missingId;
      }

      // All three children exist at this point. The root must be a ConstraintLayout or the cast
      // throws.
      return new ItemSettingsPremiumBinding((ConstraintLayout) rootView, descPremium, premiumIcon,
          titlePremium);
    }
    // For a layout missing premium_icon and title_premium, the checks stop at premium_icon, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

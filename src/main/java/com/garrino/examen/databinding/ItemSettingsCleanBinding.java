/*
 * Binds the item_settings_clean layout, a ConstraintLayout with an icon, a description and a
 * title. The inflate overloads create the tree and hand it to bind. bind checks the three children
 * in order and either returns the holder or throws with the first missing id.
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

public final class ItemSettingsCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cleanDataIcon;

  @NonNull
  public final TextView cleanDescription;

  @NonNull
  public final TextView cleanTitle;

  private ItemSettingsCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cleanDataIcon, @NonNull TextView cleanDescription,
      @NonNull TextView cleanTitle) {
    this.rootView = rootView;
    this.cleanDataIcon = cleanDataIcon;
    this.cleanDescription = cleanDescription;
    this.cleanTitle = cleanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent gives a detached root with no layout parameters taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsCleanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clean_data_icon;
      // The found view is cast to ImageView on assignment, so a view of another type throws
      // ClassCastException instead of the missing-view error.
      ImageView cleanDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanDataIcon == null) {
        break missingId;
      }

      id = R.id.clean_description;
      TextView cleanDescription = ViewBindings.findChildViewById(rootView, id);
      if (cleanDescription == null) {
        break missingId;
      }

      id = R.id.clean_title;
      TextView cleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleanTitle == null) {
        break missingId;
      }

      // Built only after every child lookup has returned non-null. A root of another type than
      // ConstraintLayout fails on this cast.
      return new ItemSettingsCleanBinding((ConstraintLayout) rootView, cleanDataIcon,
          cleanDescription, cleanTitle);
    }
    // If clean_description and clean_title are both absent, the message names clean_description,
    // the earlier of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

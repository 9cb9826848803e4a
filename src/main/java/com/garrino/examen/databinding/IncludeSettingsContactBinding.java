/*
 * Gives typed access to the contact description, icon and title views inside the
 * include_settings_contact layout, whose root must be a ConstraintLayout. inflate builds the tree
 * and passes it to bind. bind finds the three views by id and either returns a fully populated
 * instance or throws, naming the first view it could not find.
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

public final class IncludeSettingsContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactDesc;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactTitle;

  /**
   * Private constructor. bind is its only caller, after checking each view for null and casting
   * the root.
   */
  private IncludeSettingsContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactDesc, @NonNull ImageView contactIcon,
      @NonNull TextView contactTitle) {
    this.rootView = rootView;
    this.contactDesc = contactDesc;
    this.contactIcon = contactIcon;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.include_settings_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsContactBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.contact_desc;
      // findChildViewById returns null when no child has this id. A view found under this id that
      // is not a TextView fails the assignment with ClassCastException.
      TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      return new IncludeSettingsContactBinding((ConstraintLayout) rootView, contactDesc,
          contactIcon, contactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only when a lookup failed, so no partially bound instance can reach the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

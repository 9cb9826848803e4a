/*
 * Binds the item_school layout, a ConstraintLayout with a checkbox, a description, a logo and a
 * name. The inflate overloads produce the tree and route it through bind. bind resolves the four
 * children in the order checkbox, desc, logo, name, and throws naming the first one absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView schoolDesc;

  @NonNull
  public final ImageView schoolLogo;

  @NonNull
  public final TextView schoolName;

  private ItemSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView schoolDesc, @NonNull ImageView schoolLogo, @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.schoolDesc = schoolDesc;
    this.schoolLogo = schoolLogo;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. The optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Assigning to CheckBox casts the found view, so a view with this id of another type throws
      // ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.school_desc;
      TextView schoolDesc = ViewBindings.findChildViewById(rootView, id);
      if (schoolDesc == null) {
        break missingId;
      }

      id = R.id.school_logo;
      ImageView schoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (schoolLogo == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // All four children are known to be non-null here, which is what the @NonNull fields rely
      // on. The root must still be a ConstraintLayout.
      return new ItemSchoolBinding((ConstraintLayout) rootView, checkbox, schoolDesc, schoolLogo,
          schoolName);
    }
    // Because the checks stop early, a tree missing both school_logo and school_name reports only
    // school_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the user info description, icon and title views of the include_settings_user layout as
 * final fields over its ConstraintLayout root. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up each view by id and constructs the binding only
 * when all three exist.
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

public final class IncludeSettingsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userInfoDesc;

  @NonNull
  public final ImageView userInfoIcon;

  @NonNull
  public final TextView userInfoTitle;

  private IncludeSettingsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userInfoDesc, @NonNull ImageView userInfoIcon,
      @NonNull TextView userInfoTitle) {
    this.rootView = rootView;
    this.userInfoDesc = userInfoDesc;
    this.userInfoIcon = userInfoIcon;
    this.userInfoTitle = userInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself, and the parent argument only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.include_settings_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsUserBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The order is desc, icon, title. If only user_info_title is missing, the first two lookups
    // succeed and the break leaves id at user_info_title.
    missingId: {
      id = R.id.user_info_desc;
      TextView userInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDesc == null) {
        break missingId;
      }

      id = R.id.user_info_icon;
      ImageView userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      TextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      // Reached only with three non-null views. A root of any class other than ConstraintLayout
      // throws ClassCastException.
      return new IncludeSettingsUserBinding((ConstraintLayout) rootView, userInfoDesc, userInfoIcon,
          userInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding escapes; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_settings_about layout to final fields: a description text, an icon and a title
 * on a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up the
 * three views by id and returns an instance only when all are present; otherwise it throws.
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

public final class IncludeSettingsAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutDesc;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final TextView aboutTitle;

  private IncludeSettingsAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutDesc, @NonNull ImageView aboutIcon, @NonNull TextView aboutTitle) {
    this.rootView = rootView;
    this.aboutDesc = aboutDesc;
    this.aboutIcon = aboutIcon;
    this.aboutTitle = aboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must add the returned
    // root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_settings_about, parent, false);
    if (attachToParent) {
      // addView is used here instead of inflating with attachToRoot true. That would return the
      // parent rather than the layout root that bind casts and stores.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsAboutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups follow the order desc, icon, title, and the first null breaks out with id naming
    // that view. For example, a missing about_icon means about_title is never searched.
    missingId: {
      id = R.id.about_desc;
      TextView aboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutDesc == null) {
        break missingId;
      }

      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      return new IncludeSettingsAboutBinding((ConstraintLayout) rootView, aboutDesc, aboutIcon,
          aboutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

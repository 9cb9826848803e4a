/*
 * Binds the include_settings_theme_mode layout, whose root must be a LinearLayout, and exposes its
 * single SwitchCompat as a final field. inflate creates the tree and passes it to bind. bind finds
 * the switch by id and either returns the binding or throws, naming the switch's id.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeSettingsThemeModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchModeDark;

  private IncludeSettingsThemeModeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchModeDark) {
    this.rootView = rootView;
    this.switchModeDark = switchModeDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_settings_theme_mode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsThemeModeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.switch_mode_dark;
      // A view with this id that is not a SwitchCompat fails the assignment with
      // ClassCastException rather than reaching the null check.
      SwitchCompat switchModeDark = ViewBindings.findChildViewById(rootView, id);
      if (switchModeDark == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new IncludeSettingsThemeModeBinding((LinearLayout) rootView, switchModeDark);
    }
    // With only one lookup, id here is always switch_mode_dark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

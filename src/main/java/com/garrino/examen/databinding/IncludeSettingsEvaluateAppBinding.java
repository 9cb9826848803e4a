/*
 * Maps the description, icon and title views of the include_settings_evaluate_app layout onto
 * final fields. Instances come only from bind, called either directly or through the inflate
 * overloads, which inflate the layout and pass its root to bind. bind requires all three views and
 * a ConstraintLayout root.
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

public final class IncludeSettingsEvaluateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields let callers reach the views directly. They are set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final TextView evaluateAppDesc;

  @NonNull
  public final ImageView evaluateAppIcon;

  @NonNull
  public final TextView evaluateAppTitle;

  private IncludeSettingsEvaluateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluateAppDesc, @NonNull ImageView evaluateAppIcon,
      @NonNull TextView evaluateAppTitle) {
    this.rootView = rootView;
    this.evaluateAppDesc = evaluateAppDesc;
    this.evaluateAppIcon = evaluateAppIcon;
    this.evaluateAppTitle = evaluateAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsEvaluateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsEvaluateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_settings_evaluate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsEvaluateAppBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Checks run desc, icon, title. A missing evaluate_app_desc stops the search at once, so it is
    // the one reported even if the other two are also absent.
    missingId: {
      id = R.id.evaluate_app_desc;
      TextView evaluateAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (evaluateAppDesc == null) {
        break missingId;
      }

      id = R.id.evaluate_app_icon;
      ImageView evaluateAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaluateAppIcon == null) {
        break missingId;
      }

      id = R.id.evaluate_app_title;
      TextView evaluateAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateAppTitle == null) {
        break missingId;
      }

      // All three views are non-null here, and the root cast requires a ConstraintLayout.
      return new IncludeSettingsEvaluateAppBinding((ConstraintLayout) rootView, evaluateAppDesc,
          evaluateAppIcon, evaluateAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

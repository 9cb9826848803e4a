/*
 * Exposes the description, icon and title views of the include_settings_class_choice layout as
 * final fields over its ConstraintLayout root. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind checks every view and is the only caller of the private
 * constructor.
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

public final class IncludeSettingsClassChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classChoiceDesc;

  @NonNull
  public final ImageView classChoiceIcon;

  @NonNull
  public final TextView classChoiceTitle;

  private IncludeSettingsClassChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classChoiceDesc, @NonNull ImageView classChoiceIcon,
      @NonNull TextView classChoiceTitle) {
    this.rootView = rootView;
    this.classChoiceDesc = classChoiceDesc;
    this.classChoiceIcon = classChoiceIcon;
    this.classChoiceTitle = classChoiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsClassChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsClassChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, even when null, only shapes the root's layout params here. Whether the root is
    // attached depends solely on attachToParent.
    View root = inflater.inflate(R.layout.include_settings_class_choice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsClassChoiceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.class_choice_desc;
      TextView classChoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (classChoiceDesc == null) {
        break missingId;
      }

      id = R.id.class_choice_icon;
      ImageView classChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (classChoiceIcon == null) {
        break missingId;
      }

      id = R.id.class_choice_title;
      TextView classChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (classChoiceTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new IncludeSettingsClassChoiceBinding((ConstraintLayout) rootView, classChoiceDesc,
          classChoiceIcon, classChoiceTitle);
    }
    // id still holds the id of the lookup that failed, so getResourceName yields a readable name,
    // such as one ending in class_choice_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

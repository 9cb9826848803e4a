/*
 * Binds the item_topic_filter_header layout, a LinearLayout root holding one CheckBox found by id.
 * Inflating routes through bind. bind either returns an instance exposing that CheckBox or throws
 * a NullPointerException naming select_all_filters_check_box when it is absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemTopicFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectAllFiltersCheckBox;

  private ItemTopicFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox selectAllFiltersCheckBox) {
    this.rootView = rootView;
    this.selectAllFiltersCheckBox = selectAllFiltersCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides layout params. A true attachToParent adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicFilterHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      // There is a single lookup, so a failure always reports R.id.select_all_filters_check_box. A
      // view under that id that is not a CheckBox throws ClassCastException instead.
      id = R.id.select_all_filters_check_box;
      CheckBox selectAllFiltersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllFiltersCheckBox == null) {
        break missingId;
      }

      return new ItemTopicFilterHeaderBinding((LinearLayout) rootView, selectAllFiltersCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_already_premium_section_title layout: a LinearLayout root holding a title and a
 * subtitle TextView. inflate creates the views and passes them to bind, which finds both children
 * and builds the binding, or throws a NullPointerException naming the first missing one.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAlreadyPremiumSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemAlreadyPremiumSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyPremiumSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyPremiumSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after inflating.
    View root = inflater.inflate(R.layout.item_already_premium_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyPremiumSectionTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The subtitle is searched first, so if both views are missing the message names subtitle,
      // not title.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemAlreadyPremiumSectionTitleBinding((LinearLayout) rootView, subtitle, title);
    }
    // For example, "com.garrino.examen:id/title" when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built on this path, and the unchecked exception reaches the caller of
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

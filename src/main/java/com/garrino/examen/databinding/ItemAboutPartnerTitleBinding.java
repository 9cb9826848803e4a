/*
 * Wraps a layout whose root is a single TextView, so the root is the only view the binding keeps.
 * inflate creates it and calls bind; bind checks for null and casts.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ItemAboutPartnerTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAboutPartnerTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutPartnerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutPartnerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but does not attach; attaching happens below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about_partner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutPartnerTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new ItemAboutPartnerTitleBinding((TextView) rootView);
  }
}

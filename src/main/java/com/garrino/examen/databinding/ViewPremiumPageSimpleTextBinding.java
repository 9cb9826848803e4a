/*
 * Wraps the view_premium_page_simple_text layout, whose root is itself a TextView, so rootView and
 * premiumPagerText hold the same object. inflate creates the view unattached, adds it to parent
 * only when attachToParent is set, and hands it to bind.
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

public final class ViewPremiumPageSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView premiumPagerText;

  private ViewPremiumPageSimpleTextBinding(@NonNull TextView rootView,
      @NonNull TextView premiumPagerText) {
    this.rootView = rootView;
    this.premiumPagerText = premiumPagerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumPageSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-supplied layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumPageSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_premium_page_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumPageSimpleTextBinding bind(@NonNull View rootView) {
    // The check runs despite the non-null annotation, so a null from a caller fails here with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is needed; a root that is not a TextView throws ClassCastException at this
    // cast.
    TextView premiumPagerText = (TextView) rootView;

    return new ViewPremiumPageSimpleTextBinding((TextView) rootView, premiumPagerText);
  }
}

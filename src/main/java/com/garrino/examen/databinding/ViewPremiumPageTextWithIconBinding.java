/*
 * Binds the view_premium_page_text_with_icon layout, where the root view is the TextView exposed
 * as premiumPagerText, so getRoot and that field return one object. Both inflate forms create the
 * view without attaching it. The three-argument form adds it to parent when attachToParent is
 * true, then calls bind.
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

public final class ViewPremiumPageTextWithIconBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView premiumPagerText;

  private ViewPremiumPageTextWithIconBinding(@NonNull TextView rootView,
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
  public static ViewPremiumPageTextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumPageTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_premium_page_text_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumPageTextWithIconBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView when a caller passes null
    // despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view; a root of any other type throws ClassCastException at
    // this cast.
    TextView premiumPagerText = (TextView) rootView;

    return new ViewPremiumPageTextWithIconBinding((TextView) rootView, premiumPagerText);
  }
}

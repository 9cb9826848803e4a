/*
 * Binds the view_premium_app_link layout, whose root is a single TextView. The binding holds only
 * that view, and bind does no child lookups.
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

public final class ViewPremiumAppLinkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewPremiumAppLinkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumAppLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumAppLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so a given parent still supplies layout parameters,
    // then added by hand when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_premium_app_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumAppLinkBinding bind(@NonNull View rootView) {
    // Makes a null argument fail with the message rootView, since @NonNull is not checked at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only type check: any view that is not a TextView makes this cast throw a
    // ClassCastException.
    return new ViewPremiumAppLinkBinding((TextView) rootView);
  }
}

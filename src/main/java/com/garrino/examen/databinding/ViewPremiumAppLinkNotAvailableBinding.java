/*
 * Binds the view_premium_app_link_not_available layout, whose root is one TextView. The binding
 * simply wraps that view, and bind looks up no children.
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

public final class ViewPremiumAppLinkNotAvailableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewPremiumAppLinkNotAvailableBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumAppLinkNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumAppLinkNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters while leaving
    // attachment to the flag. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_premium_app_link_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumAppLinkNotAvailableBinding bind(@NonNull View rootView) {
    // An explicit runtime null test, because the @NonNull annotation by itself does not reject a
    // null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view. A root that is not a TextView fails here with a
    // ClassCastException.
    return new ViewPremiumAppLinkNotAvailableBinding((TextView) rootView);
  }
}

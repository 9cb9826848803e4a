/*
 * Binds the view_premium_page layout, whose root is a LinearLayout that holds the
 * premium_pager_image ImageView. inflate builds the layout detached, adds it to parent only when
 * attachToParent is true, and passes the new root to bind. bind looks up the image and, if it is
 * absent, throws with the image ID's resource name.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ViewPremiumPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView premiumPagerImage;

  private ViewPremiumPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView premiumPagerImage) {
    this.rootView = rootView;
    this.premiumPagerImage = premiumPagerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and the call returns the
    // layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.view_premium_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.premium_pager_image;
      ImageView premiumPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumPagerImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ViewPremiumPageBinding((LinearLayout) rootView, premiumPagerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_pass_premium_app layout, whose root is a ConstraintLayout holding one TextView,
 * one ImageView and one LinearLayout. inflate builds the tree from the layout resource and always
 * finishes in bind. bind resolves the three children by id into public final fields. Construction
 * only happens through bind, so a returned binding always has all three children.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemPassPremiumAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout linkContainer;

  private ItemPassPremiumAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appDesc,
      @NonNull ImageView appLogo, @NonNull LinearLayout linkContainer) {
    this.rootView = rootView;
    this.appDesc = appDesc;
    this.appLogo = appLogo;
    this.linkContainer = linkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassPremiumAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassPremiumAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent keeps the parent's layout params on the
    // root without adding it twice when addView runs below.
    View root = inflater.inflate(R.layout.item_pass_premium_app, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassPremiumAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Children are checked in the order app_desc, app_logo, link_container; if two are missing,
    // the earlier one is the one reported.
    missingId: {
      id = R.id.app_desc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemPassPremiumAppBinding((ConstraintLayout) rootView, appDesc, appLogo,
          linkContainer);
    }
    // getResourceName turns the integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

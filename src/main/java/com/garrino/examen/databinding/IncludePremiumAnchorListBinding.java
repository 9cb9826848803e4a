/*
 * Binds four text views from the include_premium_anchor_list layout to final fields. inflate
 * creates the tree and delegates to bind, which finds each view by id and builds the object only
 * when all four exist. Unlike the other bindings here, the root is kept as a plain View with no
 * cast, so the layout's top-level element may be of any type.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludePremiumAnchorListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView essentialsAnchor;

  @NonNull
  public final TextView languageAnchor;

  @NonNull
  public final TextView orientationAnchor;

  @NonNull
  public final TextView scholarSupportAnchor;

  private IncludePremiumAnchorListBinding(@NonNull View rootView,
      @NonNull TextView essentialsAnchor, @NonNull TextView languageAnchor,
      @NonNull TextView orientationAnchor, @NonNull TextView scholarSupportAnchor) {
    this.rootView = rootView;
    this.essentialsAnchor = essentialsAnchor;
    this.languageAnchor = languageAnchor;
    this.orientationAnchor = orientationAnchor;
    this.scholarSupportAnchor = scholarSupportAnchor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePremiumAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePremiumAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. A true
    // value would return the parent instead.
    View root = inflater.inflate(R.layout.include_premium_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePremiumAnchorListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. If essentials_anchor and
    // language_anchor exist but orientation_anchor does not, scholar_support_anchor is never
    // searched and orientation_anchor is reported.
    missingId: {
      id = R.id.essentials_anchor;
      TextView essentialsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (essentialsAnchor == null) {
        break missingId;
      }

      id = R.id.language_anchor;
      TextView languageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (languageAnchor == null) {
        break missingId;
      }

      id = R.id.orientation_anchor;
      TextView orientationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (orientationAnchor == null) {
        break missingId;
      }

      id = R.id.scholar_support_anchor;
      TextView scholarSupportAnchor = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportAnchor == null) {
        break missingId;
      }

      // rootView is passed unchanged, since no particular root type is required.
      return new IncludePremiumAnchorListBinding(rootView, essentialsAnchor, languageAnchor,
          orientationAnchor, scholarSupportAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

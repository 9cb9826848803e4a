/*
 * Binds the ads panel layout to typed fields: a ConstraintLayout root with two images, a button
 * and two texts. inflate builds the tree and hands it to bind. bind resolves the five children by
 * id in a fixed order, throws for the first absent one, and otherwise builds the instance from
 * them.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind stores the cast root here. ads and getRoot()
   * therefore return one object.
   */
  @NonNull
  public final ConstraintLayout ads;

  @NonNull
  public final ImageView apps;

  @NonNull
  public final Button becamePremium;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView garrino;

  @NonNull
  public final TextView title;

  private IncludeAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ads,
      @NonNull ImageView apps, @NonNull Button becamePremium, @NonNull TextView content,
      @NonNull ImageView garrino, @NonNull TextView title) {
    this.rootView = rootView;
    this.ads = ads;
    this.apps = apps;
    this.becamePremium = becamePremium;
    this.content = content;
    this.garrino = garrino;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout parameters apply without attaching. Attaching
    // happens next only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it is never reported missing. A root of another
      // class fails here with ClassCastException.
      ConstraintLayout ads = (ConstraintLayout) rootView;

      id = R.id.apps;
      ImageView apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.becamePremium;
      // The result is cast to Button at this assignment. A view with this id of another class
      // throws ClassCastException rather than the missing-view error.
      Button becamePremium = ViewBindings.findChildViewById(rootView, id);
      if (becamePremium == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.garrino;
      ImageView garrino = ViewBindings.findChildViewById(rootView, id);
      if (garrino == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all five children were found. If
      // only title is absent, the four views already found are dropped and the message names
      // title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeAdsBinding((ConstraintLayout) rootView, ads, apps, becamePremium, content,
          garrino, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

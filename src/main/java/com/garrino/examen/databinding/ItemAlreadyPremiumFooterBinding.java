/*
 * Binds the item_already_premium_footer layout: a LinearLayout root and three TextViews named cgu,
 * cgv and unsubscribe. bind needs no lookup for alreadyPremiumFooter because it is the root
 * itself, so that field and rootView hold the same object. inflate creates the views and calls
 * bind, which fails with a NullPointerException naming the first missing TextView.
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

public final class ItemAlreadyPremiumFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, reached under a second name.
   */
  @NonNull
  public final LinearLayout alreadyPremiumFooter;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final TextView cgv;

  @NonNull
  public final TextView unsubscribe;

  private ItemAlreadyPremiumFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alreadyPremiumFooter, @NonNull TextView cgu, @NonNull TextView cgv,
      @NonNull TextView unsubscribe) {
    this.rootView = rootView;
    this.alreadyPremiumFooter = alreadyPremiumFooter;
    this.cgu = cgu;
    this.cgv = cgv;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyPremiumFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyPremiumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_already_premium_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyPremiumFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast is done before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-view check runs. No findChildViewById call is made
      // here because that searches only below the root.
      LinearLayout alreadyPremiumFooter = (LinearLayout) rootView;

      // Lookup order is cgu, cgv, unsubscribe; the first null breaks out, and the later ids are
      // not searched.
      id = R.id.cgu;
      TextView cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.cgv;
      TextView cgv = ViewBindings.findChildViewById(rootView, id);
      if (cgv == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      TextView unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      // Reached only when all three TextViews exist; the root is passed twice, once as rootView
      // and once as alreadyPremiumFooter.
      return new ItemAlreadyPremiumFooterBinding((LinearLayout) rootView, alreadyPremiumFooter, cgu,
          cgv, unsubscribe);
    }
    // For example, "com.garrino.examen:id/cgv" when cgu exists but cgv does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception naming the missing resource; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a CardView and keeps only that root; no child views are looked up.
 * inflate builds the view and hands it to bind, which null-checks and casts it.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ItemFlashCardGoPremiumHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemFlashCardGoPremiumHeaderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCardGoPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashCardGoPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater only uses parent for layout params; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_flash_card_go_premium__header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCardGoPremiumHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is advisory, so a null root is caught here and reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFlashCardGoPremiumHeaderBinding((CardView) rootView);
  }
}

/*
 * Gives typed access to a flash card item: a CardView root holding three text views and a learned
 * indicator. bind resolves the four children in a fixed order and either throws on the first one
 * absent or builds the binding; both inflate overloads end in bind. The references are final and
 * never change after construction.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemFlashCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView flashCardBigText;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackground are available
   * without a cast.
   */
  @NonNull
  public final View flashCardLearnedIndicator;

  @NonNull
  public final TextView flashCardMediumText;

  @NonNull
  public final TextView flashCardSmallText;

  private ItemFlashCardBinding(@NonNull CardView rootView, @NonNull TextView flashCardBigText,
      @NonNull View flashCardLearnedIndicator, @NonNull TextView flashCardMediumText,
      @NonNull TextView flashCardSmallText) {
    this.rootView = rootView;
    this.flashCardBigText = flashCardBigText;
    this.flashCardLearnedIndicator = flashCardLearnedIndicator;
    this.flashCardMediumText = flashCardMediumText;
    this.flashCardSmallText = flashCardSmallText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent, if any, just provides layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Order is big text, learned indicator, medium text, small text; if only
    // flash_card_medium_text were absent, the first two lookups succeed, id is left at that value,
    // and the small-text lookup is skipped.
    missingId: {
      id = R.id.flash_card_big_text;
      TextView flashCardBigText = ViewBindings.findChildViewById(rootView, id);
      if (flashCardBigText == null) {
        break missingId;
      }

      id = R.id.flash_card_learned_indicator;
      View flashCardLearnedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flashCardLearnedIndicator == null) {
        break missingId;
      }

      id = R.id.flash_card_medium_text;
      TextView flashCardMediumText = ViewBindings.findChildViewById(rootView, id);
      if (flashCardMediumText == null) {
        break missingId;
      }

      id = R.id.flash_card_small_text;
      TextView flashCardSmallText = ViewBindings.findChildViewById(rootView, id);
      if (flashCardSmallText == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a CardView.
      return new ItemFlashCardBinding((CardView) rootView, flashCardBigText,
          flashCardLearnedIndicator, flashCardMediumText, flashCardSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_other_flash_card layout: a CardView root holding an ImageView and three TextViews
 * with big, medium and small text ids. Instances exist only through bind, which both inflate
 * overloads reach, and always carry all four children non-null.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemOtherFlashCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView flashCardAnswer;

  @NonNull
  public final TextView flashCardBigText;

  @NonNull
  public final TextView flashCardMediumText;

  @NonNull
  public final TextView flashCardSmallText;

  private ItemOtherFlashCardBinding(@NonNull CardView rootView, @NonNull ImageView flashCardAnswer,
      @NonNull TextView flashCardBigText, @NonNull TextView flashCardMediumText,
      @NonNull TextView flashCardSmallText) {
    this.rootView = rootView;
    this.flashCardAnswer = flashCardAnswer;
    this.flashCardBigText = flashCardBigText;
    this.flashCardMediumText = flashCardMediumText;
    this.flashCardSmallText = flashCardSmallText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, the same as passing null and false to the other overload.
   */
  @NonNull
  public static ItemOtherFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToRoot false it returns the card
    // root, which bind casts to CardView.
    View root = inflater.inflate(R.layout.item_other_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherFlashCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is flash_card_answer, flash_card_big_text, flash_card_medium_text,
    // flash_card_small_text. If both the medium and small views are missing, only
    // flash_card_medium_text is reported, because the first null breaks out.
    missingId: {
      id = R.id.flash_card_answer;
      ImageView flashCardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flashCardAnswer == null) {
        break missingId;
      }

      id = R.id.flash_card_big_text;
      TextView flashCardBigText = ViewBindings.findChildViewById(rootView, id);
      if (flashCardBigText == null) {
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

      // Only reached with all four lookups non-null.
      return new ItemOtherFlashCardBinding((CardView) rootView, flashCardAnswer, flashCardBigText,
          flashCardMediumText, flashCardSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException that names it. For example, when only
    // flash_card_small_text is absent, the message carries that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

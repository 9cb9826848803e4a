/*
 * Binds a card layout of four image views, three named hidden_1 to hidden_3 and one named lock,
 * under a CardView root. bind looks them up in that order and builds the binding only when all
 * four exist; otherwise it throws naming the first absent id. Both inflate overloads end in bind.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemFlashCardHiddenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView hidden1;

  @NonNull
  public final ImageView hidden2;

  @NonNull
  public final ImageView hidden3;

  @NonNull
  public final ImageView lock;

  /**
   * Only bind calls this, with every view already checked non-null.
   */
  private ItemFlashCardHiddenBinding(@NonNull CardView rootView, @NonNull ImageView hidden1,
      @NonNull ImageView hidden2, @NonNull ImageView hidden3, @NonNull ImageView lock) {
    this.rootView = rootView;
    this.hidden1 = hidden1;
    this.hidden2 = hidden2;
    this.hidden3 = hidden3;
    this.lock = lock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCardHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashCardHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_flash_card_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCardHiddenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // If hidden_2 and lock were both absent, the block exits at hidden_2, so only that id is
    // reported and the lock lookup never runs.
    missingId: {
      id = R.id.hidden_1;
      ImageView hidden1 = ViewBindings.findChildViewById(rootView, id);
      if (hidden1 == null) {
        break missingId;
      }

      id = R.id.hidden_2;
      ImageView hidden2 = ViewBindings.findChildViewById(rootView, id);
      if (hidden2 == null) {
        break missingId;
      }

      id = R.id.hidden_3;
      ImageView hidden3 = ViewBindings.findChildViewById(rootView, id);
      if (hidden3 == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // A root other than a CardView throws ClassCastException.
      return new ItemFlashCardHiddenBinding((CardView) rootView, hidden1, hidden2, hidden3, lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_atom_flash_card layout, whose root is a CardView, to five required children: an
 * indicator view, three text views and an image. inflate creates the layout and passes the
 * detached root to bind. bind looks up each child by id and throws at the first one missing;
 * otherwise the private constructor stores them all in final fields.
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

public final class ItemAtomFlashCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View flashCardLearnedIndicator;

  @NonNull
  public final TextView moleculeComposition;

  @NonNull
  public final TextView moleculeFormula;

  @NonNull
  public final ImageView moleculeImage;

  @NonNull
  public final TextView moleculeName;

  private ItemAtomFlashCardBinding(@NonNull CardView rootView,
      @NonNull View flashCardLearnedIndicator, @NonNull TextView moleculeComposition,
      @NonNull TextView moleculeFormula, @NonNull ImageView moleculeImage,
      @NonNull TextView moleculeName) {
    this.rootView = rootView;
    this.flashCardLearnedIndicator = flashCardLearnedIndicator;
    this.moleculeComposition = moleculeComposition;
    this.moleculeFormula = moleculeFormula;
    this.moleculeImage = moleculeImage;
    this.moleculeName = moleculeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtomFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtomFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because attaching during inflation would return the parent instead of the
    // card root. Attachment, when requested, is done by addView below, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_atom_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtomFlashCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block lands on the throw with id still set to the failed lookup. For
    // example, if the indicator and composition are found but molecule_formula is not, the message
    // names molecule_formula.
    missingId: {
      id = R.id.flash_card_learned_indicator;
      View flashCardLearnedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flashCardLearnedIndicator == null) {
        break missingId;
      }

      id = R.id.molecule_composition;
      TextView moleculeComposition = ViewBindings.findChildViewById(rootView, id);
      if (moleculeComposition == null) {
        break missingId;
      }

      id = R.id.molecule_formula;
      TextView moleculeFormula = ViewBindings.findChildViewById(rootView, id);
      if (moleculeFormula == null) {
        break missingId;
      }

      id = R.id.molecule_image;
      ImageView moleculeImage = ViewBindings.findChildViewById(rootView, id);
      if (moleculeImage == null) {
        break missingId;
      }

      id = R.id.molecule_name;
      TextView moleculeName = ViewBindings.findChildViewById(rootView, id);
      if (moleculeName == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ItemAtomFlashCardBinding((CardView) rootView, flashCardLearnedIndicator,
          moleculeComposition, moleculeFormula, moleculeImage, moleculeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

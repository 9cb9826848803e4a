/*
 * Binds the item_other_atom_flash_card layout: a CardView root with two ImageViews and three
 * TextViews. Either inflate overload produces the root and hands it to bind. bind looks up all
 * five children by id, stops at the first one missing, and otherwise calls the private constructor
 * with every view.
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

public final class ItemOtherAtomFlashCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView flashCardAnswer;

  @NonNull
  public final TextView moleculeComposition;

  @NonNull
  public final TextView moleculeFormula;

  @NonNull
  public final ImageView moleculeImage;

  @NonNull
  public final TextView moleculeName;

  private ItemOtherAtomFlashCardBinding(@NonNull CardView rootView,
      @NonNull ImageView flashCardAnswer, @NonNull TextView moleculeComposition,
      @NonNull TextView moleculeFormula, @NonNull ImageView moleculeImage,
      @NonNull TextView moleculeName) {
    this.rootView = rootView;
    this.flashCardAnswer = flashCardAnswer;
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
  public static ItemOtherAtomFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, addView is invoked on null
   * and throws NullPointerException.
   */
  @NonNull
  public static ItemOtherAtomFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_atom_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherAtomFlashCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run flash_card_answer, molecule_composition, molecule_formula, molecule_image,
    // molecule_name. If the first three are present and molecule_image is missing, the break
    // leaves id as R.id.molecule_image and the last lookup never runs.
    missingId: {
      id = R.id.flash_card_answer;
      // findChildViewById searches the children of rootView. A child of the wrong class for the
      // declared type throws ClassCastException on assignment.
      ImageView flashCardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flashCardAnswer == null) {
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

      // The CardView cast succeeds only when the layout's root is a CardView.
      return new ItemOtherAtomFlashCardBinding((CardView) rootView, flashCardAnswer,
          moleculeComposition, moleculeFormula, moleculeImage, moleculeName);
    }
    // Builds the message from the resource name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

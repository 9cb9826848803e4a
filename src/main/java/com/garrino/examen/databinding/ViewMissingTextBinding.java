/*
 * Binds the view_missing_text layout, which mixes plain views with two nested
 * ItemMissingTextTextBinding instances for the word beginning and word ending slots. The layout is
 * inflated directly into a required parent, and the binding's root is that parent. bind resolves
 * seven ids in order. For the two word slots it first finds the container view, then passes it to
 * ItemMissingTextTextBinding.bind, so the nested bindings are built from views already inside this
 * tree. A missing id ends in a NullPointerException that names it.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ViewMissingTextBinding implements ViewBinding {
  /**
   * Whatever view bind received, which after inflate is the caller's parent. It is stored without
   * a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout missingTextComponent;

  @NonNull
  public final TextView missingTextError;

  @NonNull
  public final TextView missingTextExpectedAnswer;

  @NonNull
  public final TextView missingTextRightAnswer;

  @NonNull
  public final TextView missingTextUserAnswer;

  /**
   * A nested binding over the view found at missing_text_word_beginning. Views inside that slot
   * are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ItemMissingTextTextBinding missingTextWordBeginning;

  @NonNull
  public final ItemMissingTextTextBinding missingTextWordEnding;

  private ViewMissingTextBinding(@NonNull View rootView,
      @NonNull FrameLayout missingTextComponent, @NonNull TextView missingTextError,
      @NonNull TextView missingTextExpectedAnswer, @NonNull TextView missingTextRightAnswer,
      @NonNull TextView missingTextUserAnswer,
      @NonNull ItemMissingTextTextBinding missingTextWordBeginning,
      @NonNull ItemMissingTextTextBinding missingTextWordEnding) {
    this.rootView = rootView;
    this.missingTextComponent = missingTextComponent;
    this.missingTextError = missingTextError;
    this.missingTextExpectedAnswer = missingTextExpectedAnswer;
    this.missingTextRightAnswer = missingTextRightAnswer;
    this.missingTextUserAnswer = missingTextUserAnswer;
    this.missingTextWordBeginning = missingTextWordBeginning;
    this.missingTextWordEnding = missingTextWordEnding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissingTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, since @NonNull alone does not stop a null parent from reaching
    // inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind is run on parent and
    // finds them among its descendants.
    inflater.inflate(R.layout.view_missing_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMissingTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The five plain views are checked first, then the two word slots. If missing_text_error and
    // missing_text_word_ending are both absent, the message names missing_text_error.
    missingId: {
      id = R.id.missing_text_component;
      FrameLayout missingTextComponent = ViewBindings.findChildViewById(rootView, id);
      if (missingTextComponent == null) {
        break missingId;
      }

      id = R.id.missing_text_error;
      TextView missingTextError = ViewBindings.findChildViewById(rootView, id);
      if (missingTextError == null) {
        break missingId;
      }

      id = R.id.missing_text_expected_answer;
      TextView missingTextExpectedAnswer = ViewBindings.findChildViewById(rootView, id);
      if (missingTextExpectedAnswer == null) {
        break missingId;
      }

      id = R.id.missing_text_right_answer;
      TextView missingTextRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (missingTextRightAnswer == null) {
        break missingId;
      }

      id = R.id.missing_text_user_answer;
      TextView missingTextUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (missingTextUserAnswer == null) {
        break missingId;
      }

      id = R.id.missing_text_word_beginning;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View missingTextWordBeginning = ViewBindings.findChildViewById(rootView, id);
      if (missingTextWordBeginning == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup. Any exception from the nested bind
      // propagates unchanged, and the missing_text_word_ending lookup never runs.
      ItemMissingTextTextBinding binding_missingTextWordBeginning = ItemMissingTextTextBinding.bind(missingTextWordBeginning);

      id = R.id.missing_text_word_ending;
      View missingTextWordEnding = ViewBindings.findChildViewById(rootView, id);
      if (missingTextWordEnding == null) {
        break missingId;
      }
      // The same pattern as the beginning slot. This runs only once that slot's nested binding was
      // built without error.
      ItemMissingTextTextBinding binding_missingTextWordEnding = ItemMissingTextTextBinding.bind(missingTextWordEnding);

      return new ViewMissingTextBinding(rootView, missingTextComponent, missingTextError,
          missingTextExpectedAnswer, missingTextRightAnswer, missingTextUserAnswer,
          binding_missingTextWordBeginning, binding_missingTextWordEnding);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

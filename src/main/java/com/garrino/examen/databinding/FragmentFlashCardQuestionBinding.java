/*
 * Wraps an inflated fragment_flash_card_question layout in an object that gives typed access to
 * its root ConstraintLayout and to nineteen views inside it. Both inflate overloads end in bind,
 * which looks up every view by id in a fixed order. bind then either builds the binding or throws
 * on the first id it cannot find. The private constructor sets every field once and the class
 * never changes them, so a binding always refers to the tree it was built from.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentFlashCardQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set only after bind has checked its lookup for null,
   * so callers can use them without null checks.
   */
  @NonNull
  public final TextView answerBlackText;

  @NonNull
  public final TextView answerBlueText;

  @NonNull
  public final TextView answerComposition;

  @NonNull
  public final TextView answerExampleText;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView flashCard;

  @NonNull
  public final TextView flashcardCounterTextView;

  @NonNull
  public final AppBarLayout flashcardQuestionAppbarLayout;

  @NonNull
  public final Toolbar flashcardQuestionToolbar;

  @NonNull
  public final ProgressBar flashcardQuizLoader;

  @NonNull
  public final ProgressBar flashcardQuizProgressBar;

  @NonNull
  public final Button flashcardRevealButton;

  @NonNull
  public final TextView questionBlueText;

  @NonNull
  public final TextView questionComposition;

  @NonNull
  public final TextView questionExampleText;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ImageView rightAnswerButton;

  @NonNull
  public final ImageView wrongAnswerButton;

  /**
   * Private so that instances come only from bind, which has already made sure every argument was
   * found; the constructor only stores references and validates nothing itself.
   */
  private FragmentFlashCardQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerBlackText, @NonNull TextView answerBlueText,
      @NonNull TextView answerComposition, @NonNull TextView answerExampleText,
      @NonNull ImageView answerImage, @NonNull View bottomView, @NonNull CardView flashCard,
      @NonNull TextView flashcardCounterTextView, @NonNull AppBarLayout flashcardQuestionAppbarLayout,
      @NonNull Toolbar flashcardQuestionToolbar, @NonNull ProgressBar flashcardQuizLoader,
      @NonNull ProgressBar flashcardQuizProgressBar, @NonNull Button flashcardRevealButton,
      @NonNull TextView questionBlueText, @NonNull TextView questionComposition,
      @NonNull TextView questionExampleText, @NonNull ImageView questionImage,
      @NonNull ImageView rightAnswerButton, @NonNull ImageView wrongAnswerButton) {
    this.rootView = rootView;
    this.answerBlackText = answerBlackText;
    this.answerBlueText = answerBlueText;
    this.answerComposition = answerComposition;
    this.answerExampleText = answerExampleText;
    this.answerImage = answerImage;
    this.bottomView = bottomView;
    this.flashCard = flashCard;
    this.flashcardCounterTextView = flashcardCounterTextView;
    this.flashcardQuestionAppbarLayout = flashcardQuestionAppbarLayout;
    this.flashcardQuestionToolbar = flashcardQuestionToolbar;
    this.flashcardQuizLoader = flashcardQuizLoader;
    this.flashcardQuizProgressBar = flashcardQuizProgressBar;
    this.flashcardRevealButton = flashcardRevealButton;
    this.questionBlueText = questionBlueText;
    this.questionComposition = questionComposition;
    this.questionExampleText = questionExampleText;
    this.questionImage = questionImage;
    this.rightAnswerButton = rightAnswerButton;
    this.wrongAnswerButton = wrongAnswerButton;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, which narrows the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater has no container against which to
   * resolve the root's layout_ attributes.
   */
  @NonNull
  public static FragmentFlashCardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true LayoutInflater returns the
    // parent instead of the layout's own root, and bind needs that root; the parent is still
    // passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_flash_card_question, parent, false);
    // Attachment happens here, after inflation; attachToParent true with a null parent fails with
    // a NullPointerException on this line, so a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required view is found; otherwise it throws, and it never
   * returns a partly filled object.
   */
  @NonNull
  public static FragmentFlashCardQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves this labeled block it still holds
    // the id that was not found; the code after the block is reached only through such a break.
    missingId: {
      id = R.id.answer_black_text;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and it returns null when nothing matches; a view of another class under this id
      // fails with a ClassCastException at the assignment rather than yielding null.
      TextView answerBlackText = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing id and skips every later lookup, so a layout missing several
      // views reports only the earliest one in this order.
      if (answerBlackText == null) {
        break missingId;
      }

      id = R.id.answer_blue_text;
      TextView answerBlueText = ViewBindings.findChildViewById(rootView, id);
      if (answerBlueText == null) {
        break missingId;
      }

      id = R.id.answer_composition;
      TextView answerComposition = ViewBindings.findChildViewById(rootView, id);
      if (answerComposition == null) {
        break missingId;
      }

      id = R.id.answer_example_text;
      TextView answerExampleText = ViewBindings.findChildViewById(rootView, id);
      if (answerExampleText == null) {
        break missingId;
      }

      id = R.id.answer_image;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.flash_card;
      CardView flashCard = ViewBindings.findChildViewById(rootView, id);
      if (flashCard == null) {
        break missingId;
      }

      id = R.id.flashcard_counter_text_view;
      TextView flashcardCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashcardCounterTextView == null) {
        break missingId;
      }

      id = R.id.flashcard_question_appbar_layout;
      AppBarLayout flashcardQuestionAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashcardQuestionAppbarLayout == null) {
        break missingId;
      }

      id = R.id.flashcard_question_toolbar;
      Toolbar flashcardQuestionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flashcardQuestionToolbar == null) {
        break missingId;
      }

      id = R.id.flashcard_quiz_loader;
      ProgressBar flashcardQuizLoader = ViewBindings.findChildViewById(rootView, id);
      if (flashcardQuizLoader == null) {
        break missingId;
      }

      id = R.id.flashcard_quiz_progress_bar;
      ProgressBar flashcardQuizProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flashcardQuizProgressBar == null) {
        break missingId;
      }

      id = R.id.flashcard_reveal_button;
      Button flashcardRevealButton = ViewBindings.findChildViewById(rootView, id);
      if (flashcardRevealButton == null) {
        break missingId;
      }

      id = R.id.question_blue_text;
      TextView questionBlueText = ViewBindings.findChildViewById(rootView, id);
      if (questionBlueText == null) {
        break missingId;
      }

      id = R.id.question_composition;
      TextView questionComposition = ViewBindings.findChildViewById(rootView, id);
      if (questionComposition == null) {
        break missingId;
      }

      id = R.id.question_example_text;
      TextView questionExampleText = ViewBindings.findChildViewById(rootView, id);
      if (questionExampleText == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.right_answer_button;
      ImageView rightAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerButton == null) {
        break missingId;
      }

      id = R.id.wrong_answer_button;
      ImageView wrongAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswerButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast runs after them, so a missing
      // id is reported before a root that is not a ConstraintLayout causes a ClassCastException.
      return new FragmentFlashCardQuestionBinding((ConstraintLayout) rootView, answerBlackText,
          answerBlueText, answerComposition, answerExampleText, answerImage, bottomView, flashCard,
          flashcardCounterTextView, flashcardQuestionAppbarLayout, flashcardQuestionToolbar,
          flashcardQuizLoader, flashcardQuizProgressBar, flashcardRevealButton, questionBlueText,
          questionComposition, questionExampleText, questionImage, rightAnswerButton,
          wrongAnswerButton);
    }
    // getResourceName gives the package:type/entry form; for example, if question_image is absent,
    // the sixteen earlier lookups pass, id still equals R.id.question_image, and the message ends
    // with <package>:id/question_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the comment dialog layout, whose root is a CardView holding a text input and two buttons.
 * inflate builds the tree and hands it to bind. bind requires the input, the later button and the
 * send-email button, checked in that order, and throws naming the first one it cannot find. Once
 * built, the binding holds fixed references to those views.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDialogCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the Material TextInputLayout wrapper, not the text field inside it; the entered text is
   * read through the wrapper's getEditText().
   */
  @NonNull
  public final TextInputLayout commentTextInput;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final Button sendEmailButton;

  private FragmentDialogCommentBinding(@NonNull CardView rootView,
      @NonNull TextInputLayout commentTextInput, @NonNull Button laterButton,
      @NonNull Button sendEmailButton) {
    this.rootView = rootView;
    this.commentTextInput = commentTextInput;
    this.laterButton = laterButton;
    this.sendEmailButton = sendEmailButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; nothing is shown until the caller adds getRoot() to a container or
    // a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets layout params come from it, while the returned
    // view stays the CardView bind expects.
    View root = inflater.inflate(R.layout.fragment_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.comment_text_input;
      TextInputLayout commentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInput == null) {
        break missingId;
      }

      // The later_button id is also looked up by other bindings. Each search is confined to the
      // root it is given, so the shared id causes no clash between layouts.
      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.send_email_button;
      Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root throws a
      // ClassCastException here.
      return new FragmentDialogCommentBinding((CardView) rootView, commentTextInput, laterButton,
          sendEmailButton);
    }
    // Builds the error message from the resource name of whichever id ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

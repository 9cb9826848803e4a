/*
 * Binds the connected-access dialog layout: a text view and two buttons, sign-up and later, under
 * a LinearLayout root. The inflate overloads produce the view tree and delegate to bind. bind
 * finds each required child by id, builds the binding once all three are present, and otherwise
 * throws naming the missing one. Each field is final and set once, so the binding always points to
 * the views of the tree it was created from.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentDialogConnectedAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dialog's single message text, found by the dialog_authentication_text id.
   */
  @NonNull
  public final TextView dialogAuthenticationText;

  /**
   * Looked up by the same later_button id as other dialog bindings, but only inside this layout's
   * root.
   */
  @NonNull
  public final Button laterButton;

  @NonNull
  public final Button signUpButton;

  private FragmentDialogConnectedAccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAuthenticationText, @NonNull Button laterButton,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.dialogAuthenticationText = dialogAuthenticationText;
    this.laterButton = laterButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogConnectedAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogConnectedAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so this call returns the layout root, the view bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_connected_access, parent, false);
    // When true, the parent must be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogConnectedAccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Checks run text, later, then sign-up; with both buttons missing, only later_button is named
    // in the message.
    missingId: {
      id = R.id.dialog_authentication_text;
      TextView dialogAuthenticationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationText == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after all three lookups have passed.
      return new FragmentDialogConnectedAccessBinding((LinearLayout) rootView,
          dialogAuthenticationText, laterButton, signUpButton);
    }
    // The id left over from the block is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

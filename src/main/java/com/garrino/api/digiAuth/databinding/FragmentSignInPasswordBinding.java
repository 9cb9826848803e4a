/*
 * Maps the sign-in password layout onto typed fields for its five child views. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. bind returns a binding
 * whose fields are never null, or throws a NullPointerException naming the first id it could not
 * find. getRoot gives back the LinearLayout the fragment returns from onCreateView.
 */
package com.garrino.api.digiAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.garrino.api.digiAuth.R;

/**
 * A view binding class for the resource {@code layout/fragment_sign_in_password.xml}.
 *
 * @see FragmentSignInPasswordBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentSignInPasswordBinding#bind(View)
 * @see FragmentSignInPasswordBinding#inflate(LayoutInflater)
 */
public final class FragmentSignInPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authNextButton;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordTitle;

  private FragmentSignInPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button authNextButton,
      @NonNull Button forgotPasswordButton,
      @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.authNextButton = authNextButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordTitle = passwordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the view handed to bind is the layout root. The
    // parent only receives it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in_password, parent, false);
    // attachToParent true is valid only with a non-null parent; the single-argument overload
    // passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps past the return statement. The id variable then still names
    // the view that was not found, and the exception below reports it.
    missingId: {
      id = R.id.auth_next_button;
      Button authNextButton = ViewBindings.findChildViewById(rootView, id);
      if (authNextButton == null) {
        break missingId;
      }

      // This forgot-password button is the only view beyond those in the register-password layout.
      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast needs the layout's root to be a
      // LinearLayout.
      return new FragmentSignInPasswordBinding((LinearLayout) rootView, authNextButton, forgotPasswordButton, passwordEditText, passwordInputLayout, passwordTitle);
    }
    // The id is turned into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

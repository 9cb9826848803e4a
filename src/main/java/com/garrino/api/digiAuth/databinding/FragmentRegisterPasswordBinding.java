/*
 * Binds the views of the register-password layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id and creates the binding only
 * when all four are found. The root must be a LinearLayout, as the cast in bind assumes. The
 * lookup stops at the first absent id and throws a NullPointerException that names that resource.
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
 * A view binding class for the resource {@code layout/fragment_register_password.xml}.
 *
 * @see FragmentRegisterPasswordBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentRegisterPasswordBinding#bind(View)
 * @see FragmentRegisterPasswordBinding#inflate(LayoutInflater)
 */
public final class FragmentRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authNextButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordTitle;

  private FragmentRegisterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button authNextButton,
      @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.authNextButton = authNextButton;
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
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root.
    // When attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_register_password, parent, false);
    // Passing true requires a non-null parent. The one-argument inflate passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // missing. The order of the lookups decides which id is reported when several views are
    // absent.
    missingId: {
      id = R.id.auth_next_button;
      // The search covers the root's descendants, not the root view itself.
      Button authNextButton = ViewBindings.findChildViewById(rootView, id);
      if (authNextButton == null) {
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

      // Reached only when all four views were found; the root is cast to LinearLayout here.
      return new FragmentRegisterPasswordBinding((LinearLayout) rootView, authNextButton, passwordEditText, passwordInputLayout, passwordTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

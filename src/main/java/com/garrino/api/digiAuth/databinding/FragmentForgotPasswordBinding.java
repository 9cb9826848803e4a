/*
 * Gives typed, non-null access to eleven views under a ConstraintLayout root: text views, an email
 * field with its input layout, a button, images and a Layer helper. Both inflate overloads end in
 * bind, which finds every view below the root in a fixed order. It calls the private constructor
 * only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.garrino.api.digiAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the resource {@code layout/fragment_forgot_password.xml}.
 *
 * @see FragmentForgotPasswordBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentForgotPasswordBinding#bind(View)
 * @see FragmentForgotPasswordBinding#inflate(LayoutInflater)
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind casts the incoming view to this type only after
   * all eleven lookups succeed, so a wrong root type fails late with ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids email_edit_text and email_input_layout are also used by FragmentEmailBinding; each
   * binding searches only its own root, so the shared names do not collide.
   */
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView emailSentImage;

  /**
   * A Layer is a ConstraintLayout helper that applies transforms such as rotation, scale and
   * translation to the views it references; bind treats it as an ordinary required child.
   */
  @NonNull
  public final Layer emailSentLayer;

  @NonNull
  public final TextView emailSentMessage;

  @NonNull
  public final TextView emailSentTitle;

  @NonNull
  public final TextView forgotPasswordDescription;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final Button validateEmailButton;

  /**
   * This id and validation_background_start also appear in ActivityResetPasswordSuccessBinding,
   * with the same ImageView type.
   */
  @NonNull
  public final ImageView validationBackgroundEnd;

  @NonNull
  public final ImageView validationBackgroundStart;

  /**
   * Private: only bind calls it, which keeps the non-null guarantee of every public field.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ImageView emailSentImage, @NonNull Layer emailSentLayer,
      @NonNull TextView emailSentMessage, @NonNull TextView emailSentTitle,
      @NonNull TextView forgotPasswordDescription, @NonNull TextView forgotPasswordTitle,
      @NonNull Button validateEmailButton, @NonNull ImageView validationBackgroundEnd,
      @NonNull ImageView validationBackgroundStart) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailSentImage = emailSentImage;
    this.emailSentLayer = emailSentLayer;
    this.emailSentMessage = emailSentMessage;
    this.emailSentTitle = emailSentTitle;
    this.forgotPasswordDescription = forgotPasswordDescription;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.validateEmailButton = validateEmailButton;
    this.validationBackgroundEnd = validationBackgroundEnd;
    this.validationBackgroundStart = validationBackgroundStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the return value the layout's
    // own root, which bind needs for the cast and lookups.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried; a break leaves it pointing at the first view not found.
    int id;
    missingId: {
      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_sent_image;
      ImageView emailSentImage = ViewBindings.findChildViewById(rootView, id);
      if (emailSentImage == null) {
        break missingId;
      }

      // Looked up with the generic helper, so if the view under this id is not a Layer the
      // assignment throws ClassCastException instead of taking the missing-id path.
      id = R.id.email_sent_layer;
      Layer emailSentLayer = ViewBindings.findChildViewById(rootView, id);
      if (emailSentLayer == null) {
        break missingId;
      }

      id = R.id.email_sent_message;
      TextView emailSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailSentMessage == null) {
        break missingId;
      }

      id = R.id.email_sent_title;
      TextView emailSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSentTitle == null) {
        break missingId;
      }

      id = R.id.forgot_password_description;
      TextView forgotPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.validate_email_button;
      Button validateEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailButton == null) {
        break missingId;
      }

      id = R.id.validation_background_end;
      ImageView validationBackgroundEnd = ViewBindings.findChildViewById(rootView, id);
      if (validationBackgroundEnd == null) {
        break missingId;
      }

      id = R.id.validation_background_start;
      ImageView validationBackgroundStart = ViewBindings.findChildViewById(rootView, id);
      if (validationBackgroundStart == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, emailEditText,
          emailInputLayout, emailSentImage, emailSentLayer, emailSentMessage, emailSentTitle,
          forgotPasswordDescription, forgotPasswordTitle, validateEmailButton,
          validationBackgroundEnd, validationBackgroundStart);
    }
    // Reached only through a break; resolves the numeric id to its resource name, so the message
    // reads like "...ID: <package>:id/validate_email_button" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

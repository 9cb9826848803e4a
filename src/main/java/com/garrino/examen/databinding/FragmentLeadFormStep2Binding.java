/*
 * Binds the fragment_lead_form_step_2 layout, a form of text inputs with a send button, progress
 * bar and toolbar under a LinearLayout root, to eighteen typed fields. Both inflate overloads
 * build the tree and call bind. bind resolves every child by id in a fixed order. It constructs
 * the binding only if all are found, and otherwise throws a NullPointerException naming the first
 * missing id. Each text field is bound twice, as a TextInputLayout and its TextInputEditText, and
 * each of the two is checked separately.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLeadFormStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charlotte;

  @NonNull
  public final AutoCompleteTextView cityAutoCompleteTextView;

  /**
   * The edit text is the view to read input from; the matching input layout is a separate field,
   * so each member of a pair can be accessed on its own.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  /**
   * This nested LinearLayout is distinct from the LinearLayout root held in rootView.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  /**
   * The progress bar is required like every other field, so a layout without the loader id fails
   * to bind.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView stepDesc;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  /**
   * Five parameters share TextInputEditText, five share TextInputLayout and two share TextView.
   * Because arguments map to fields by position, a reordered argument in this call compiles but
   * binds the wrong view.
   */
  private FragmentLeadFormStep2Binding(@NonNull LinearLayout rootView, @NonNull ImageView charlotte,
      @NonNull AutoCompleteTextView cityAutoCompleteTextView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull LinearLayout formContainer,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull ProgressBar loader, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull Button sendButton,
      @NonNull TextView stepDesc, @NonNull TextView stepLabel, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText zipCodeEditText, @NonNull TextInputLayout zipCodeInputLayout) {
    this.rootView = rootView;
    this.charlotte = charlotte;
    this.cityAutoCompleteTextView = cityAutoCompleteTextView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.formContainer = formContainer;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.loader = loader;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.sendButton = sendButton;
    this.stepDesc = stepDesc;
    this.stepLabel = stepLabel;
    this.toolbar = toolbar;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadFormStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadFormStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lead_form_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so it gives the same result whether or not root was just
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeadFormStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed. Only the first missing view is reported: if both email_input_layout and
    // zip_code_edit_text were absent, the message would name email_input_layout and the later
    // lookups would never run.
    missingId: {
      id = R.id.charlotte;
      ImageView charlotte = ViewBindings.findChildViewById(rootView, id);
      if (charlotte == null) {
        break missingId;
      }

      // The city field is a plain AutoCompleteTextView with no input-layout partner, unlike the
      // other five text fields.
      id = R.id.city_auto_complete_text_view;
      AutoCompleteTextView cityAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_input_layout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.step_desc;
      TextView stepDesc = ViewBindings.findChildViewById(rootView, id);
      if (stepDesc == null) {
        break missingId;
      }

      id = R.id.step_label;
      TextView stepLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last pair is checked edit text first, then layout, matching the order used for every
      // other pair.
      id = R.id.zip_code_edit_text;
      TextInputEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zip_code_input_layout;
      TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The nineteen
      // arguments must follow the constructor's parameter order exactly.
      return new FragmentLeadFormStep2Binding((LinearLayout) rootView, charlotte,
          cityAutoCompleteTextView, emailEditText, emailInputLayout, firstNameEditText,
          firstNameInputLayout, formContainer, lastNameEditText, lastNameInputLayout, loader,
          phoneEditText, phoneInputLayout, sendButton, stepDesc, stepLabel, toolbar,
          zipCodeEditText, zipCodeInputLayout);
    }
    // The failing id becomes a package:type/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

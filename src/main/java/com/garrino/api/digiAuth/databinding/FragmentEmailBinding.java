/*
 * Exposes a ScrollView-rooted form as typed fields: seventeen views found by id, such as an email
 * input, two buttons, a legal-age switch with its message and error text and several logos, plus
 * the root itself under a second name. inflate creates the tree and always ends in bind, which
 * performs the lookups in a fixed order and builds the instance only when all of them succeed.
 * Callers then read the public fields directly, and nothing is looked up again.
 */
package com.garrino.api.digiAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the resource {@code layout/fragment_email.xml}.
 *
 * @see FragmentEmailBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentEmailBinding#bind(View)
 * @see FragmentEmailBinding#inflate(LayoutInflater)
 */
public final class FragmentEmailBinding implements ViewBinding {
  /**
   * Same object as emailScrollView; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button authNextButton;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final ImageView codeLogo;

  @NonNull
  public final ImageView educationLogo;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * Not found by id: bind assigns the root view here, so it is the ScrollView the layout starts
   * with.
   */
  @NonNull
  public final ScrollView emailScrollView;

  @NonNull
  public final TextView gdprMessage;

  @NonNull
  public final ImageView languagesLogo;

  @NonNull
  public final TextView legalAgeMessage;

  /**
   * The layout must use SwitchCompat or a subclass for this id, or the implicit cast after
   * findChildViewById throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat legalAgeSwitch;

  @NonNull
  public final TextView legalAgeSwitchError;

  @NonNull
  public final Space loginLayoutExtraSpace;

  @NonNull
  public final ImageView orientationLogo;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, yet it is
   * still a child view and is looked up like the others.
   */
  @NonNull
  public final Group pillarsLayout;

  @NonNull
  public final ImageView prepaLogo;

  @NonNull
  public final TextView registrationDescription;

  @NonNull
  public final Button toggleAuthTypeButton;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance; the argument
   * order matches the field order.
   */
  private FragmentEmailBinding(@NonNull ScrollView rootView, @NonNull Button authNextButton,
      @NonNull TextView cgu, @NonNull ImageView codeLogo, @NonNull ImageView educationLogo,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ScrollView emailScrollView, @NonNull TextView gdprMessage,
      @NonNull ImageView languagesLogo, @NonNull TextView legalAgeMessage,
      @NonNull SwitchCompat legalAgeSwitch, @NonNull TextView legalAgeSwitchError,
      @NonNull Space loginLayoutExtraSpace, @NonNull ImageView orientationLogo,
      @NonNull Group pillarsLayout, @NonNull ImageView prepaLogo,
      @NonNull TextView registrationDescription, @NonNull Button toggleAuthTypeButton) {
    this.rootView = rootView;
    this.authNextButton = authNextButton;
    this.cgu = cgu;
    this.codeLogo = codeLogo;
    this.educationLogo = educationLogo;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailScrollView = emailScrollView;
    this.gdprMessage = gdprMessage;
    this.languagesLogo = languagesLogo;
    this.legalAgeMessage = legalAgeMessage;
    this.legalAgeSwitch = legalAgeSwitch;
    this.legalAgeSwitchError = legalAgeSwitchError;
    this.loginLayoutExtraSpace = loginLayoutExtraSpace;
    this.orientationLogo = orientationLogo;
    this.pillarsLayout = pillarsLayout;
    this.prepaLogo = prepaLogo;
    this.registrationDescription = registrationDescription;
    this.toggleAuthTypeButton = toggleAuthTypeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the ScrollView root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a break leaves the block it still holds the id that failed,
    // and later lookups are skipped.
    int id;
    missingId: {
      // Lookups proceed in alphabetical order of id names; with several views absent, only the
      // first in this order is reported.
      id = R.id.auth_next_button;
      Button authNextButton = ViewBindings.findChildViewById(rootView, id);
      if (authNextButton == null) {
        break missingId;
      }

      id = R.id.cgu;
      TextView cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.code_logo;
      ImageView codeLogo = ViewBindings.findChildViewById(rootView, id);
      if (codeLogo == null) {
        break missingId;
      }

      id = R.id.education_logo;
      ImageView educationLogo = ViewBindings.findChildViewById(rootView, id);
      if (educationLogo == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for, because findChildViewById only searches the
      // views below the root; a non-ScrollView root throws ClassCastException here.
      ScrollView emailScrollView = (ScrollView) rootView;

      id = R.id.gdpr_message;
      TextView gdprMessage = ViewBindings.findChildViewById(rootView, id);
      if (gdprMessage == null) {
        break missingId;
      }

      id = R.id.languages_logo;
      ImageView languagesLogo = ViewBindings.findChildViewById(rootView, id);
      if (languagesLogo == null) {
        break missingId;
      }

      id = R.id.legal_age_message;
      TextView legalAgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (legalAgeMessage == null) {
        break missingId;
      }

      id = R.id.legal_age_switch;
      SwitchCompat legalAgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legalAgeSwitch == null) {
        break missingId;
      }

      id = R.id.legal_age_switch_error;
      TextView legalAgeSwitchError = ViewBindings.findChildViewById(rootView, id);
      if (legalAgeSwitchError == null) {
        break missingId;
      }

      id = R.id.login_layout_extra_space;
      // A Space is an empty placeholder view, but it is required here just like the visible views.
      Space loginLayoutExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutExtraSpace == null) {
        break missingId;
      }

      id = R.id.orientation_logo;
      ImageView orientationLogo = ViewBindings.findChildViewById(rootView, id);
      if (orientationLogo == null) {
        break missingId;
      }

      id = R.id.pillars_layout;
      Group pillarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillarsLayout == null) {
        break missingId;
      }

      id = R.id.prepa_logo;
      ImageView prepaLogo = ViewBindings.findChildViewById(rootView, id);
      if (prepaLogo == null) {
        break missingId;
      }

      id = R.id.registration_description;
      TextView registrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescription == null) {
        break missingId;
      }

      id = R.id.toggle_auth_type_button;
      Button toggleAuthTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleAuthTypeButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; rootView is passed twice, as the
      // root and as emailScrollView.
      return new FragmentEmailBinding((ScrollView) rootView, authNextButton, cgu, codeLogo,
          educationLogo, emailEditText, emailInputLayout, emailScrollView, gdprMessage,
          languagesLogo, legalAgeMessage, legalAgeSwitch, legalAgeSwitchError,
          loginLayoutExtraSpace, orientationLogo, pillarsLayout, prepaLogo, registrationDescription,
          toggleAuthTypeButton);
    }
    // For example, a missing legal_age_switch yields the message followed by a name of the form
    // <package>:id/legal_age_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

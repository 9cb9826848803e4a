/*
 * Wraps the profile-completion-second layout in an object with one typed field per view, letting
 * callers skip id lookups. The two inflate methods build the view tree and hand it to bind, which
 * is the only place an instance is made. Eleven views are required and eleven others (the domain
 * cue, the free-candidate check box, the level-and-diploma and speciality views, and two tooltips)
 * are stored as null when the layout lacks them. The first missing required view, in lookup order,
 * aborts bind with a NullPointerException naming that view's resource.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.github.library.bubbleview.BubbleTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentProfileCompletionSecondBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; getRoot returns it and all lookups search beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final CardView domainCard;

  /**
   * Null when the bound layout has no domain_cue view; bind stores the lookup result without a
   * check.
   */
  @Nullable
  public final ImageView domainCue;

  @NonNull
  public final TextView domainLabel;

  @NonNull
  public final TextView domainText;

  @Nullable
  public final CheckBox freeCandidateCheckBox;

  /**
   * The card, cue, label and text of the level-and-diploma group are looked up independently, so
   * any mix of them can be null at once.
   */
  @Nullable
  public final CardView levelAndDiplomaCard;

  @Nullable
  public final ImageView levelAndDiplomaCue;

  @Nullable
  public final TextView levelAndDiplomaLabel;

  @Nullable
  public final TextView levelAndDiplomaText;

  /**
   * The speciality card, label and text are likewise independent; a present card does not imply a
   * present label or text.
   */
  @Nullable
  public final CardView specialityCard;

  @Nullable
  public final TextView specialityLabel;

  @Nullable
  public final TextView specialityText;

  @NonNull
  public final CardView subdomainCard;

  @NonNull
  public final TextView subdomainLabel;

  @NonNull
  public final TextView subdomainText;

  @Nullable
  public final BubbleTextView tooltipDomain;

  @Nullable
  public final BubbleTextView tooltipLevelAndDiploma;

  @NonNull
  public final BubbleTextView tooltipZipCode;

  @NonNull
  public final Button validationButton;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  private FragmentProfileCompletionSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonImage, @NonNull CardView domainCard, @Nullable ImageView domainCue,
      @NonNull TextView domainLabel, @NonNull TextView domainText,
      @Nullable CheckBox freeCandidateCheckBox, @Nullable CardView levelAndDiplomaCard,
      @Nullable ImageView levelAndDiplomaCue, @Nullable TextView levelAndDiplomaLabel,
      @Nullable TextView levelAndDiplomaText, @Nullable CardView specialityCard,
      @Nullable TextView specialityLabel, @Nullable TextView specialityText,
      @NonNull CardView subdomainCard, @NonNull TextView subdomainLabel,
      @NonNull TextView subdomainText, @Nullable BubbleTextView tooltipDomain,
      @Nullable BubbleTextView tooltipLevelAndDiploma, @NonNull BubbleTextView tooltipZipCode,
      @NonNull Button validationButton, @NonNull TextInputEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeInputLayout) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.domainCard = domainCard;
    this.domainCue = domainCue;
    this.domainLabel = domainLabel;
    this.domainText = domainText;
    this.freeCandidateCheckBox = freeCandidateCheckBox;
    this.levelAndDiplomaCard = levelAndDiplomaCard;
    this.levelAndDiplomaCue = levelAndDiplomaCue;
    this.levelAndDiplomaLabel = levelAndDiplomaLabel;
    this.levelAndDiplomaText = levelAndDiplomaText;
    this.specialityCard = specialityCard;
    this.specialityLabel = specialityLabel;
    this.specialityText = specialityText;
    this.subdomainCard = subdomainCard;
    this.subdomainLabel = subdomainLabel;
    this.subdomainText = subdomainText;
    this.tooltipDomain = tooltipDomain;
    this.tooltipLevelAndDiploma = tooltipLevelAndDiploma;
    this.tooltipZipCode = tooltipZipCode;
    this.validationButton = validationButton;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  /**
   * Returns the same root view on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentProfileCompletionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used directly for
   * addView.
   */
  @NonNull
  public static FragmentProfileCompletionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_profile_completion_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eleven required lookups succeed; the root must also be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileCompletionSecondBinding bind(@NonNull View rootView) {
    // Tracks the current required id, so after a break it names the view that was missing.
    int id;
    // Each failed required lookup breaks out of this labeled block, skipping the return and
    // reaching the exception below.
    missingId: {
      // Lookup order fixes which id is reported: with both button_image and zip_code_input_layout
      // missing, only button_image is named.
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.domain_card;
      CardView domainCard = ViewBindings.findChildViewById(rootView, id);
      if (domainCard == null) {
        break missingId;
      }

      // Optional view, may be absent from some layout variants.
      ImageView domainCue = ViewBindings.findChildViewById(rootView, R.id.domain_cue);

      // Optional lookups before this line did not touch id, so id here is always set again before
      // its own check.
      id = R.id.domain_label;
      TextView domainLabel = ViewBindings.findChildViewById(rootView, id);
      if (domainLabel == null) {
        break missingId;
      }

      id = R.id.domain_text;
      TextView domainText = ViewBindings.findChildViewById(rootView, id);
      if (domainText == null) {
        break missingId;
      }

      // Optional views, may be absent from some layout variants.
      CheckBox freeCandidateCheckBox = ViewBindings.findChildViewById(rootView, R.id.free_candidate_check_box);

      // None of these optional lookups update id or break, so none of them can be the reported
      // missing view.
      CardView levelAndDiplomaCard = ViewBindings.findChildViewById(rootView, R.id.level_and_diploma_card);

      ImageView levelAndDiplomaCue = ViewBindings.findChildViewById(rootView, R.id.level_and_diploma_cue);

      TextView levelAndDiplomaLabel = ViewBindings.findChildViewById(rootView, R.id.level_and_diploma_label);

      TextView levelAndDiplomaText = ViewBindings.findChildViewById(rootView, R.id.level_and_diploma_text);

      CardView specialityCard = ViewBindings.findChildViewById(rootView, R.id.speciality_card);

      TextView specialityLabel = ViewBindings.findChildViewById(rootView, R.id.speciality_label);

      TextView specialityText = ViewBindings.findChildViewById(rootView, R.id.speciality_text);

      // The subdomain card, label and text are each required on their own, unlike the optional
      // groups above.
      id = R.id.subdomain_card;
      CardView subdomainCard = ViewBindings.findChildViewById(rootView, id);
      if (subdomainCard == null) {
        break missingId;
      }

      id = R.id.subdomain_label;
      TextView subdomainLabel = ViewBindings.findChildViewById(rootView, id);
      if (subdomainLabel == null) {
        break missingId;
      }

      id = R.id.subdomain_text;
      TextView subdomainText = ViewBindings.findChildViewById(rootView, id);
      if (subdomainText == null) {
        break missingId;
      }

      // Optional views, may be absent from some layout variants.
      BubbleTextView tooltipDomain = ViewBindings.findChildViewById(rootView, R.id.tooltip_domain);

      BubbleTextView tooltipLevelAndDiploma = ViewBindings.findChildViewById(rootView, R.id.tooltip_level_and_diploma);

      // The zip code tooltip is checked like any other required view, even though the other two
      // tooltips are optional.
      id = R.id.tooltip_zip_code;
      BubbleTextView tooltipZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tooltipZipCode == null) {
        break missingId;
      }

      id = R.id.validation_button;
      Button validationButton = ViewBindings.findChildViewById(rootView, id);
      if (validationButton == null) {
        break missingId;
      }

      id = R.id.zip_code_edit_text;
      TextInputEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // Last required check; passing it guarantees every @NonNull argument below is non-null.
      id = R.id.zip_code_input_layout;
      TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputLayout == null) {
        break missingId;
      }

      // Passes the optional views through as found, null or not.
      return new FragmentProfileCompletionSecondBinding((ConstraintLayout) rootView, buttonImage,
          domainCard, domainCue, domainLabel, domainText, freeCandidateCheckBox,
          levelAndDiplomaCard, levelAndDiplomaCue, levelAndDiplomaLabel, levelAndDiplomaText,
          specialityCard, specialityLabel, specialityText, subdomainCard, subdomainLabel,
          subdomainText, tooltipDomain, tooltipLevelAndDiploma, tooltipZipCode, validationButton,
          zipCodeEditText, zipCodeInputLayout);
    }
    // Reached only after a break; getResourceName turns the stored id into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the profile-completion-first layout in an object with one typed field per view, so callers
 * never look views up by id themselves. The two inflate methods build the view tree and then hand
 * it to bind, and bind is the only place an instance is made. bind looks up every id under the
 * root, and only the two barriers may be missing. The first required view found missing stops the
 * lookup, and its resource name is reported in a NullPointerException. A returned binding
 * therefore holds every @NonNull view.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.github.library.bubbleview.BubbleTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentProfileCompletionFirstBinding implements ViewBinding {
  /**
   * The layout's top view, as passed to bind; getRoot returns it, and every child lookup in bind
   * searches beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final Barrier bottomDigiNewsletter;

  /**
   * Follows the same nullable rule as bottomDigiNewsletter.
   */
  @Nullable
  public final Barrier bottomPartnerNewsletter;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView digiNewsletterDesc;

  @NonNull
  public final TextView digiNewsletterNo;

  @NonNull
  public final TextView digiNewsletterSentence;

  @NonNull
  public final TextView digiNewsletterYes;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextView iAm;

  @NonNull
  public final TextView partnerNewsletterDesc;

  @NonNull
  public final TextView partnerNewsletterNo;

  @NonNull
  public final TextView partnerNewsletterYes;

  @NonNull
  public final TextView partnersNewsletterSentence;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final BubbleTextView tooltipCompleteProfile;

  @NonNull
  public final BubbleTextView tooltipFirstName;

  @NonNull
  public final Button validationButton;

  @NonNull
  public final TextView whyCompleteProfile;

  /**
   * Private, so the only way to get an instance is through bind, which passes null only for the
   * two barrier arguments.
   */
  private FragmentProfileCompletionFirstBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier bottomDigiNewsletter, @Nullable Barrier bottomPartnerNewsletter,
      @NonNull ImageView buttonImage, @NonNull TextView digiNewsletterDesc,
      @NonNull TextView digiNewsletterNo, @NonNull TextView digiNewsletterSentence,
      @NonNull TextView digiNewsletterYes, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextView iAm,
      @NonNull TextView partnerNewsletterDesc, @NonNull TextView partnerNewsletterNo,
      @NonNull TextView partnerNewsletterYes, @NonNull TextView partnersNewsletterSentence,
      @NonNull CardView statusCard, @NonNull TextView statusText,
      @NonNull BubbleTextView tooltipCompleteProfile, @NonNull BubbleTextView tooltipFirstName,
      @NonNull Button validationButton, @NonNull TextView whyCompleteProfile) {
    this.rootView = rootView;
    this.bottomDigiNewsletter = bottomDigiNewsletter;
    this.bottomPartnerNewsletter = bottomPartnerNewsletter;
    this.buttonImage = buttonImage;
    this.digiNewsletterDesc = digiNewsletterDesc;
    this.digiNewsletterNo = digiNewsletterNo;
    this.digiNewsletterSentence = digiNewsletterSentence;
    this.digiNewsletterYes = digiNewsletterYes;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.iAm = iAm;
    this.partnerNewsletterDesc = partnerNewsletterDesc;
    this.partnerNewsletterNo = partnerNewsletterNo;
    this.partnerNewsletterYes = partnerNewsletterYes;
    this.partnersNewsletterSentence = partnersNewsletterSentence;
    this.statusCard = statusCard;
    this.statusText = statusText;
    this.tooltipCompleteProfile = tooltipCompleteProfile;
    this.tooltipFirstName = tooltipFirstName;
    this.validationButton = validationButton;
    this.whyCompleteProfile = whyCompleteProfile;
  }

  /**
   * Returns the same root view on every call; fragments usually return it from onCreateView.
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
  public static FragmentProfileCompletionFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the layout params are taken from that parent; attachToParent decides only
   * whether the root is then added to it, and it needs a non-null parent when true.
   */
  @NonNull
  public static FragmentProfileCompletionFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater never attaches; attaching is done by the addView below,
    // after which bind still runs on the detached-or-attached root alike.
    View root = inflater.inflate(R.layout.fragment_profile_completion_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and returns a binding only if every required lookup succeeds;
   * the root must also be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileCompletionFirstBinding bind(@NonNull View rootView) {
    // Holds the id of the required view being looked up, so that after a break it names the view
    // that was missing.
    int id;
    // A labeled block: each failed required lookup breaks out of it and skips the return, landing
    // on the exception code below.
    missingId: {
      // The barriers are optional and may be absent from some layout variants.
      Barrier bottomDigiNewsletter = ViewBindings.findChildViewById(rootView, R.id.bottom_digi_newsletter);

      // Optional lookups leave id untouched and never break, so a missing barrier can never be the
      // id that gets reported.
      Barrier bottomPartnerNewsletter = ViewBindings.findChildViewById(rootView, R.id.bottom_partner_newsletter);

      // The check order decides which id is reported: if both button_image and status_card are
      // missing, the break happens here first and only button_image is named.
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.digi_newsletter_desc;
      TextView digiNewsletterDesc = ViewBindings.findChildViewById(rootView, id);
      if (digiNewsletterDesc == null) {
        break missingId;
      }

      id = R.id.digi_newsletter_no;
      TextView digiNewsletterNo = ViewBindings.findChildViewById(rootView, id);
      if (digiNewsletterNo == null) {
        break missingId;
      }

      id = R.id.digi_newsletter_sentence;
      TextView digiNewsletterSentence = ViewBindings.findChildViewById(rootView, id);
      if (digiNewsletterSentence == null) {
        break missingId;
      }

      id = R.id.digi_newsletter_yes;
      TextView digiNewsletterYes = ViewBindings.findChildViewById(rootView, id);
      if (digiNewsletterYes == null) {
        break missingId;
      }

      // The edit text and its input layout are checked as two separate ids; losing either one
      // fails the whole bind.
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

      id = R.id.i_am;
      TextView iAm = ViewBindings.findChildViewById(rootView, id);
      if (iAm == null) {
        break missingId;
      }

      id = R.id.partner_newsletter_desc;
      TextView partnerNewsletterDesc = ViewBindings.findChildViewById(rootView, id);
      if (partnerNewsletterDesc == null) {
        break missingId;
      }

      id = R.id.partner_newsletter_no;
      TextView partnerNewsletterNo = ViewBindings.findChildViewById(rootView, id);
      if (partnerNewsletterNo == null) {
        break missingId;
      }

      id = R.id.partner_newsletter_yes;
      TextView partnerNewsletterYes = ViewBindings.findChildViewById(rootView, id);
      if (partnerNewsletterYes == null) {
        break missingId;
      }

      id = R.id.partners_newsletter_sentence;
      TextView partnersNewsletterSentence = ViewBindings.findChildViewById(rootView, id);
      if (partnersNewsletterSentence == null) {
        break missingId;
      }

      id = R.id.status_card;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Both bubble tooltips are required here, unlike the barriers.
      id = R.id.tooltip_complete_profile;
      BubbleTextView tooltipCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCompleteProfile == null) {
        break missingId;
      }

      id = R.id.tooltip_first_name;
      BubbleTextView tooltipFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFirstName == null) {
        break missingId;
      }

      id = R.id.validation_button;
      Button validationButton = ViewBindings.findChildViewById(rootView, id);
      if (validationButton == null) {
        break missingId;
      }

      id = R.id.why_complete_profile;
      TextView whyCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (whyCompleteProfile == null) {
        break missingId;
      }

      // Reached only after all seventeen required lookups succeeded; the barrier arguments may
      // still be null.
      return new FragmentProfileCompletionFirstBinding((ConstraintLayout) rootView,
          bottomDigiNewsletter, bottomPartnerNewsletter, buttonImage, digiNewsletterDesc,
          digiNewsletterNo, digiNewsletterSentence, digiNewsletterYes, firstNameEditText,
          firstNameInputLayout, iAm, partnerNewsletterDesc, partnerNewsletterNo,
          partnerNewsletterYes, partnersNewsletterSentence, statusCard, statusText,
          tooltipCompleteProfile, tooltipFirstName, validationButton, whyCompleteProfile);
    }
    // Runs only after a break, so id is the required id that was not found; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, e.g. the name for
    // validation_button if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

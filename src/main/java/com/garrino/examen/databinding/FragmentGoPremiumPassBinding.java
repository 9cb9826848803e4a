/*
 * Binds the views of the fragment_go_premium_pass layout to typed fields, so callers reach them
 * without repeated lookups. Callers either use one of the two inflate methods, both of which end
 * in bind, or pass an already inflated tree straight to bind. bind looks up each ID below the root
 * and keeps the three optional views even when they are absent. It throws as soon as a required
 * view is missing, so an instance exists only once every non-null field has been found. All fields
 * are final and are set once by the private constructor, which only bind calls.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentGoPremiumPassBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it was
   * given, so that view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding for the included advantages block, built by IncludePassAdvantagesBinding.bind on the
   * found view. It is null when the tree has no view with the advantage_list ID, so callers must
   * check it before use.
   */
  @Nullable
  public final IncludePassAdvantagesBinding advantageList;

  @NonNull
  public final TextView advantagesTitle;

  /**
   * Optional like digitalPass: bind stores whatever the lookup returned, including null, and never
   * fails on it.
   */
  @Nullable
  public final TextView catchPhrase;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final TextView cgv;

  @Nullable
  public final TextView digitalPass;

  @NonNull
  public final ImageView essentialsArrow;

  @NonNull
  public final ImageView essentialsImage;

  @NonNull
  public final ConstraintLayout essentialsSection;

  @NonNull
  public final TextView essentialsSubtitle;

  @NonNull
  public final TextView essentialsTitle;

  /**
   * Same object as rootView, exposed under the root's own ID name because the root is reached by a
   * cast rather than by a child lookup.
   */
  @NonNull
  public final ScrollView goPremiumPassLayout;

  @NonNull
  public final ImageView languageArrow;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final ConstraintLayout languageSection;

  @NonNull
  public final TextView languageSubtitle;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final ImageView orientationArrow;

  @NonNull
  public final ImageView orientationImage;

  @NonNull
  public final ConstraintLayout orientationSection;

  @NonNull
  public final TextView orientationSubtitle;

  @NonNull
  public final TextView orientationTitle;

  @NonNull
  public final ImageView passLogo;

  @NonNull
  public final ImageView scholarSupportArrow;

  @NonNull
  public final ImageView scholarSupportImage;

  @NonNull
  public final ConstraintLayout scholarSupportSection;

  @NonNull
  public final TextView scholarSupportSubtitle;

  @NonNull
  public final TextView scholarSupportTitle;

  @NonNull
  public final TextView trialPeriodConditions;

  /**
   * Reached only from bind after every required lookup succeeded, so the non-null parameters hold
   * real views; the nullable ones are passed through as found.
   */
  private FragmentGoPremiumPassBinding(@NonNull ScrollView rootView,
      @Nullable IncludePassAdvantagesBinding advantageList,
      @NonNull TextView advantagesTitle, @Nullable TextView catchPhrase, @NonNull TextView cgu,
      @NonNull TextView cgv, @Nullable TextView digitalPass, @NonNull ImageView essentialsArrow,
      @NonNull ImageView essentialsImage, @NonNull ConstraintLayout essentialsSection,
      @NonNull TextView essentialsSubtitle, @NonNull TextView essentialsTitle,
      @NonNull ScrollView goPremiumPassLayout, @NonNull ImageView languageArrow,
      @NonNull ImageView languageImage, @NonNull ConstraintLayout languageSection,
      @NonNull TextView languageSubtitle, @NonNull TextView languageTitle,
      @NonNull ImageView orientationArrow, @NonNull ImageView orientationImage,
      @NonNull ConstraintLayout orientationSection, @NonNull TextView orientationSubtitle,
      @NonNull TextView orientationTitle, @NonNull ImageView passLogo,
      @NonNull ImageView scholarSupportArrow, @NonNull ImageView scholarSupportImage,
      @NonNull ConstraintLayout scholarSupportSection, @NonNull TextView scholarSupportSubtitle,
      @NonNull TextView scholarSupportTitle, @NonNull TextView trialPeriodConditions) {
    this.rootView = rootView;
    this.advantageList = advantageList;
    this.advantagesTitle = advantagesTitle;
    this.catchPhrase = catchPhrase;
    this.cgu = cgu;
    this.cgv = cgv;
    this.digitalPass = digitalPass;
    this.essentialsArrow = essentialsArrow;
    this.essentialsImage = essentialsImage;
    this.essentialsSection = essentialsSection;
    this.essentialsSubtitle = essentialsSubtitle;
    this.essentialsTitle = essentialsTitle;
    this.goPremiumPassLayout = goPremiumPassLayout;
    this.languageArrow = languageArrow;
    this.languageImage = languageImage;
    this.languageSection = languageSection;
    this.languageSubtitle = languageSubtitle;
    this.languageTitle = languageTitle;
    this.orientationArrow = orientationArrow;
    this.orientationImage = orientationImage;
    this.orientationSection = orientationSection;
    this.orientationSubtitle = orientationSubtitle;
    this.orientationTitle = orientationTitle;
    this.passLogo = passLogo;
    this.scholarSupportArrow = scholarSupportArrow;
    this.scholarSupportImage = scholarSupportImage;
    this.scholarSupportSection = scholarSupportSection;
    this.scholarSupportSubtitle = scholarSupportSubtitle;
    this.scholarSupportTitle = scholarSupportTitle;
    this.trialPeriodConditions = trialPeriodConditions;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static FragmentGoPremiumPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoPremiumPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from that parent, but attaching is
    // always false here. Attaching is done separately below so that inflate returns the layout's
    // own root rather than the parent, which bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_go_premium_pass, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required and optional IDs in a fixed order inside the labelled block. A missing
   * required view breaks out with id still holding that view's ID, so the code after the block can
   * name it. Reaching the return at the end of the block means every required view was found.
   */
  @NonNull
  public static FragmentGoPremiumPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed check skip the constructor call with a single break. The code
    // after the block is reached only through such a break.
    missingId: {
      id = R.id.advantage_list;
      View advantageList = ViewBindings.findChildViewById(rootView, id);
      IncludePassAdvantagesBinding binding_advantageList;
      // The nested binding is built only when the included view is present; otherwise the field
      // stays null rather than failing the whole bind.
      if (advantageList != null) {
        binding_advantageList = IncludePassAdvantagesBinding.bind(advantageList);
      }
      else {
        binding_advantageList = null;
      }
      id = R.id.advantages_title;
      TextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first absent required view, so if several are missing only the earliest
      // in this order is reported; for example, with both cgu and cgv absent, the message names
      // cgu.
      if (advantagesTitle == null) {
        break missingId;
      }

      id = R.id.catch_phrase;
      // No null check: catchPhrase is optional and may be absent from the inflated layout without
      // failing bind.
      TextView catchPhrase = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cgu;
      TextView cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.cgv;
      TextView cgv = ViewBindings.findChildViewById(rootView, id);
      if (cgv == null) {
        break missingId;
      }

      id = R.id.digital_pass;
      // digitalPass is likewise optional and is stored as null when not found.
      TextView digitalPass = ViewBindings.findChildViewById(rootView, id);

      id = R.id.essentials_arrow;
      ImageView essentialsArrow = ViewBindings.findChildViewById(rootView, id);
      if (essentialsArrow == null) {
        break missingId;
      }

      id = R.id.essentials_image;
      ImageView essentialsImage = ViewBindings.findChildViewById(rootView, id);
      if (essentialsImage == null) {
        break missingId;
      }

      id = R.id.essentials_section;
      ConstraintLayout essentialsSection = ViewBindings.findChildViewById(rootView, id);
      if (essentialsSection == null) {
        break missingId;
      }

      id = R.id.essentials_subtitle;
      TextView essentialsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (essentialsSubtitle == null) {
        break missingId;
      }

      id = R.id.essentials_title;
      TextView essentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (essentialsTitle == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById looks only below rootView. The cast
      // throws ClassCastException if bind was handed a view other than a ScrollView.
      ScrollView goPremiumPassLayout = (ScrollView) rootView;

      id = R.id.language_arrow;
      ImageView languageArrow = ViewBindings.findChildViewById(rootView, id);
      if (languageArrow == null) {
        break missingId;
      }

      id = R.id.language_image;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.language_section;
      ConstraintLayout languageSection = ViewBindings.findChildViewById(rootView, id);
      if (languageSection == null) {
        break missingId;
      }

      id = R.id.language_subtitle;
      TextView languageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (languageSubtitle == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.orientation_arrow;
      ImageView orientationArrow = ViewBindings.findChildViewById(rootView, id);
      if (orientationArrow == null) {
        break missingId;
      }

      id = R.id.orientation_image;
      ImageView orientationImage = ViewBindings.findChildViewById(rootView, id);
      if (orientationImage == null) {
        break missingId;
      }

      id = R.id.orientation_section;
      ConstraintLayout orientationSection = ViewBindings.findChildViewById(rootView, id);
      if (orientationSection == null) {
        break missingId;
      }

      id = R.id.orientation_subtitle;
      TextView orientationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orientationSubtitle == null) {
        break missingId;
      }

      id = R.id.orientation_title;
      TextView orientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (orientationTitle == null) {
        break missingId;
      }

      id = R.id.pass_logo;
      ImageView passLogo = ViewBindings.findChildViewById(rootView, id);
      if (passLogo == null) {
        break missingId;
      }

      id = R.id.scholar_support_arrow;
      ImageView scholarSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportArrow == null) {
        break missingId;
      }

      id = R.id.scholar_support_image;
      ImageView scholarSupportImage = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportImage == null) {
        break missingId;
      }

      id = R.id.scholar_support_section;
      ConstraintLayout scholarSupportSection = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportSection == null) {
        break missingId;
      }

      id = R.id.scholar_support_subtitle;
      TextView scholarSupportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportSubtitle == null) {
        break missingId;
      }

      id = R.id.scholar_support_title;
      TextView scholarSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportTitle == null) {
        break missingId;
      }

      id = R.id.trial_period_conditions;
      TextView trialPeriodConditions = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodConditions == null) {
        break missingId;
      }

      // The same ScrollView goes in twice, once as the root and once as goPremiumPassLayout.
      return new FragmentGoPremiumPassBinding((ScrollView) rootView, binding_advantageList,
          advantagesTitle, catchPhrase, cgu, cgv, digitalPass, essentialsArrow, essentialsImage,
          essentialsSection, essentialsSubtitle, essentialsTitle, goPremiumPassLayout, languageArrow,
          languageImage, languageSection, languageSubtitle, languageTitle, orientationArrow,
          orientationImage, orientationSection, orientationSubtitle, orientationTitle, passLogo,
          scholarSupportArrow, scholarSupportImage, scholarSupportSection, scholarSupportSubtitle,
          scholarSupportTitle, trialPeriodConditions);
    }
    // Turns the int ID left by the failed check into its resource name, so the message reads like
    // "Missing required view with ID: com.garrino.examen:id/cgu" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return type of bind and of both
    // inflate methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

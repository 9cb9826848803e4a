/*
 * Holds typed references to the views of the item_already_solo_premium layout, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the layout and hands the
 * root to bind. bind resolves each child by id and passes them to the private constructor, which
 * is the only place the final fields are set. Most views are required, and a missing one stops
 * binding with an exception naming its id. The advantages include, the four section containers and
 * the bottom barrier may be absent and are then left null.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemAlreadySoloPremiumBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included advantages layout, or null when no advantage_list view exists under
   * the root, so callers must check it before use.
   */
  @Nullable
  public final IncludePassAdvantagesBinding advantageList;

  @NonNull
  public final TextView advantagesTitle;

  @NonNull
  public final TextView garrinoPass;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView essentialsImage;

  /**
   * May be null, like the other three section containers and the barrier, because bind stores
   * whatever the lookup returns for these ids without requiring a match.
   */
  @Nullable
  public final ConstraintLayout essentialsSection;

  @NonNull
  public final TextView essentialsSubtitle;

  @NonNull
  public final TextView essentialsTitle;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView languageImage;

  @Nullable
  public final ConstraintLayout languageSection;

  @NonNull
  public final TextView languageSubtitle;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final ImageView orientationImage;

  @Nullable
  public final ConstraintLayout orientationSection;

  @NonNull
  public final TextView orientationSubtitle;

  @NonNull
  public final TextView orientationTitle;

  @NonNull
  public final ImageView scholarSupportImage;

  @Nullable
  public final ConstraintLayout scholarSupportSection;

  @NonNull
  public final TextView scholarSupportSubtitle;

  @NonNull
  public final TextView scholarSupportTitle;

  /**
   * Null when no section_list_bottom view is found; bind does not treat it as required.
   */
  @Nullable
  public final Barrier sectionListBottom;

  @NonNull
  public final TextView title;

  /**
   * A required container, looked up and typed as a ConstraintLayout rather than as a button
   * widget.
   */
  @NonNull
  public final ConstraintLayout upgradeButton;

  @NonNull
  public final TextView upgradePeriod;

  @NonNull
  public final TextView upgradePrice;

  @NonNull
  public final TextView upgradeText;

  private ItemAlreadySoloPremiumBinding(@NonNull ConstraintLayout rootView,
      @Nullable IncludePassAdvantagesBinding advantageList,
      @NonNull TextView advantagesTitle, @NonNull TextView garrinoPass, @NonNull View divider,
      @NonNull ImageView essentialsImage, @Nullable ConstraintLayout essentialsSection,
      @NonNull TextView essentialsSubtitle, @NonNull TextView essentialsTitle,
      @NonNull TextView from, @NonNull ImageView languageImage,
      @Nullable ConstraintLayout languageSection, @NonNull TextView languageSubtitle,
      @NonNull TextView languageTitle, @NonNull ImageView orientationImage,
      @Nullable ConstraintLayout orientationSection, @NonNull TextView orientationSubtitle,
      @NonNull TextView orientationTitle, @NonNull ImageView scholarSupportImage,
      @Nullable ConstraintLayout scholarSupportSection, @NonNull TextView scholarSupportSubtitle,
      @NonNull TextView scholarSupportTitle, @Nullable Barrier sectionListBottom,
      @NonNull TextView title, @NonNull ConstraintLayout upgradeButton,
      @NonNull TextView upgradePeriod, @NonNull TextView upgradePrice,
      @NonNull TextView upgradeText) {
    this.rootView = rootView;
    this.advantageList = advantageList;
    this.advantagesTitle = advantagesTitle;
    this.garrinoPass = garrinoPass;
    this.divider = divider;
    this.essentialsImage = essentialsImage;
    this.essentialsSection = essentialsSection;
    this.essentialsSubtitle = essentialsSubtitle;
    this.essentialsTitle = essentialsTitle;
    this.from = from;
    this.languageImage = languageImage;
    this.languageSection = languageSection;
    this.languageSubtitle = languageSubtitle;
    this.languageTitle = languageTitle;
    this.orientationImage = orientationImage;
    this.orientationSection = orientationSection;
    this.orientationSubtitle = orientationSubtitle;
    this.orientationTitle = orientationTitle;
    this.scholarSupportImage = scholarSupportImage;
    this.scholarSupportSection = scholarSupportSection;
    this.scholarSupportSubtitle = scholarSupportSubtitle;
    this.scholarSupportTitle = scholarSupportTitle;
    this.sectionListBottom = sectionListBottom;
    this.title = title;
    this.upgradeButton = upgradeButton;
    this.upgradePeriod = upgradePeriod;
    this.upgradePrice = upgradePrice;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters derived from
   * a container.
   */
  @NonNull
  public static ItemAlreadySoloPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadySoloPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build layout parameters that suit that container.
    View root = inflater.inflate(R.layout.item_already_solo_premium, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadySoloPremiumBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so after a break it names the view that was
    // not found. For example, if advantages_title and title were both missing, the message would
    // name advantages_title, because it is checked first.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below;
    // only a run in which every required lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.advantage_list;
      View advantageList = ViewBindings.findChildViewById(rootView, id);
      IncludePassAdvantagesBinding binding_advantageList;
      // The include is optional: when found it is wrapped in its own binding, and otherwise the
      // field becomes null and binding carries on.
      if (advantageList != null) {
        binding_advantageList = IncludePassAdvantagesBinding.bind(advantageList);
      } else {
        binding_advantageList = null;
      }
      id = R.id.advantages_title;
      TextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }
      id = R.id.garrino_pass;
      TextView garrinoPass = ViewBindings.findChildViewById(rootView, id);
      if (garrinoPass == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.essentials_image;
      ImageView essentialsImage = ViewBindings.findChildViewById(rootView, id);
      if (essentialsImage == null) {
        break missingId;
      }
      // No null check follows, so a missing section container leaves essentialsSection null
      // instead of aborting; languageSection, orientationSection and scholarSupportSection are
      // handled the same way.
      id = R.id.essentials_section;
      ConstraintLayout essentialsSection = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }
      id = R.id.language_image;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }
      id = R.id.language_section;
      ConstraintLayout languageSection = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.orientation_image;
      ImageView orientationImage = ViewBindings.findChildViewById(rootView, id);
      if (orientationImage == null) {
        break missingId;
      }
      id = R.id.orientation_section;
      ConstraintLayout orientationSection = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.scholar_support_image;
      ImageView scholarSupportImage = ViewBindings.findChildViewById(rootView, id);
      if (scholarSupportImage == null) {
        break missingId;
      }
      id = R.id.scholar_support_section;
      ConstraintLayout scholarSupportSection = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.section_list_bottom;
      // Optional like the section containers, so this lookup can never trigger the throw.
      Barrier sectionListBottom = ViewBindings.findChildViewById(rootView, id);
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.upgrade_button;
      ConstraintLayout upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }
      id = R.id.upgrade_period;
      TextView upgradePeriod = ViewBindings.findChildViewById(rootView, id);
      if (upgradePeriod == null) {
        break missingId;
      }
      id = R.id.upgrade_price;
      TextView upgradePrice = ViewBindings.findChildViewById(rootView, id);
      if (upgradePrice == null) {
        break missingId;
      }
      id = R.id.upgrade_text;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type raises
      // ClassCastException here, after all lookups have already passed.
      return new ItemAlreadySoloPremiumBinding((ConstraintLayout) rootView, binding_advantageList,
          advantagesTitle, garrinoPass, divider, essentialsImage, essentialsSection,
          essentialsSubtitle, essentialsTitle, from, languageImage, languageSection,
          languageSubtitle, languageTitle, orientationImage, orientationSection,
          orientationSubtitle, orientationTitle, scholarSupportImage, scholarSupportSection,
          scholarSupportSubtitle, scholarSupportTitle, sectionListBottom, title, upgradeButton,
          upgradePeriod, upgradePrice, upgradeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException rather than a checked exception, so code that wants
    // to recover from a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two-offer bottom sheet layout to typed fields rooted at a ConstraintLayout. Each offer
 * has a ConstraintLayout container plus title, period, price, trial period and conditions text,
 * and a savings text sits alongside them. bottomSheetBar, from and middleGuideline are looked up
 * without a check and may be null. The other thirteen views must exist or bind throws. inflate
 * inflates without attaching, optionally adds the result to the parent, and hands it to bind.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeOffersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound view has no bottom_sheet_bar child, so callers must check before use.
   */
  @Nullable
  public final View bottomSheetBar;

  /**
   * The offer's container is its own field, separate from its text views; the text views are not
   * reached through it.
   */
  @NonNull
  public final ConstraintLayout firstOfferButton;

  @NonNull
  public final TextView firstOfferConditions;

  @NonNull
  public final TextView firstOfferPeriod;

  @NonNull
  public final TextView firstOfferPrice;

  @NonNull
  public final TextView firstOfferTitle;

  @NonNull
  public final TextView firstOfferTrialPeriod;

  /**
   * Nullable like bottomSheetBar: bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final TextView from;

  /**
   * A Guideline only positions other ConstraintLayout children and shows nothing itself. This
   * reference may be null.
   */
  @Nullable
  public final Guideline middleGuideline;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final ConstraintLayout secondOfferButton;

  @NonNull
  public final TextView secondOfferConditions;

  @NonNull
  public final TextView secondOfferPeriod;

  @NonNull
  public final TextView secondOfferPrice;

  @NonNull
  public final TextView secondOfferTitle;

  @NonNull
  public final TextView secondOfferTrialPeriod;

  private IncludeOffersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @Nullable View bottomSheetBar, @NonNull ConstraintLayout firstOfferButton,
      @NonNull TextView firstOfferConditions, @NonNull TextView firstOfferPeriod,
      @NonNull TextView firstOfferPrice, @NonNull TextView firstOfferTitle,
      @NonNull TextView firstOfferTrialPeriod, @Nullable TextView from,
      @Nullable Guideline middleGuideline, @NonNull TextView savingsText,
      @NonNull ConstraintLayout secondOfferButton, @NonNull TextView secondOfferConditions,
      @NonNull TextView secondOfferPeriod, @NonNull TextView secondOfferPrice,
      @NonNull TextView secondOfferTitle, @NonNull TextView secondOfferTrialPeriod) {
    this.rootView = rootView;
    this.bottomSheetBar = bottomSheetBar;
    this.firstOfferButton = firstOfferButton;
    this.firstOfferConditions = firstOfferConditions;
    this.firstOfferPeriod = firstOfferPeriod;
    this.firstOfferPrice = firstOfferPrice;
    this.firstOfferTitle = firstOfferTitle;
    this.firstOfferTrialPeriod = firstOfferTrialPeriod;
    this.from = from;
    this.middleGuideline = middleGuideline;
    this.savingsText = savingsText;
    this.secondOfferButton = secondOfferButton;
    this.secondOfferConditions = secondOfferConditions;
    this.secondOfferPeriod = secondOfferPeriod;
    this.secondOfferPrice = secondOfferPrice;
    this.secondOfferTitle = secondOfferTitle;
    this.secondOfferTrialPeriod = secondOfferTrialPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so here the parent only supplies
    // layout parameters and addView below does the attaching. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.include_offers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOffersBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below;
    // bottomSheetBar, from and middleGuideline are optional.
    int id;
    // Optional lookups never assign id, so at a break id holds the required id just tried. If
    // savings_text is absent, id is R.id.savings_text even though from and middle_guideline were
    // looked up after first_offer_trial_period.
    missingId: {
      // Runs before id is first set. A missing bottom_sheet_bar leaves this null and the lookups
      // carry on.
      View bottomSheetBar = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_bar);
      id = R.id.first_offer_button;
      ConstraintLayout firstOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferButton == null) {
        break missingId;
      }

      id = R.id.first_offer_conditions;
      TextView firstOfferConditions = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferConditions == null) {
        break missingId;
      }

      id = R.id.first_offer_period;
      TextView firstOfferPeriod = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferPeriod == null) {
        break missingId;
      }

      id = R.id.first_offer_price;
      TextView firstOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferPrice == null) {
        break missingId;
      }

      id = R.id.first_offer_title;
      TextView firstOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferTitle == null) {
        break missingId;
      }

      id = R.id.first_offer_trial_period;
      TextView firstOfferTrialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (firstOfferTrialPeriod == null) {
        break missingId;
      }

      TextView from = ViewBindings.findChildViewById(rootView, R.id.from);

      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, R.id.middle_guideline);

      id = R.id.savings_text;
      TextView savingsText = ViewBindings.findChildViewById(rootView, id);
      if (savingsText == null) {
        break missingId;
      }

      id = R.id.second_offer_button;
      ConstraintLayout secondOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferButton == null) {
        break missingId;
      }

      id = R.id.second_offer_conditions;
      TextView secondOfferConditions = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferConditions == null) {
        break missingId;
      }

      id = R.id.second_offer_period;
      TextView secondOfferPeriod = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferPeriod == null) {
        break missingId;
      }

      id = R.id.second_offer_price;
      TextView secondOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferPrice == null) {
        break missingId;
      }

      id = R.id.second_offer_title;
      TextView secondOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferTitle == null) {
        break missingId;
      }

      id = R.id.second_offer_trial_period;
      TextView secondOfferTrialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (secondOfferTrialPeriod == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, which can happen
      // when bind is called directly on some other view.
      return new IncludeOffersBottomSheetBinding((ConstraintLayout) rootView, bottomSheetBar,
          firstOfferButton, firstOfferConditions, firstOfferPeriod, firstOfferPrice,
          firstOfferTitle, firstOfferTrialPeriod, from, middleGuideline, savingsText,
          secondOfferButton, secondOfferConditions, secondOfferPeriod, secondOfferPrice,
          secondOfferTitle, secondOfferTrialPeriod);
    }
    // Only required views reach this point, so the message never names bottom_sheet_bar, from or
    // middle_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

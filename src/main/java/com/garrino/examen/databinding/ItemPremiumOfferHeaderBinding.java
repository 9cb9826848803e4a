/*
 * Binds the item_premium_offer_header layout, a LinearLayout root holding five TextViews, a nested
 * LinearLayout, a ProgressBar, a TabLayout and a ViewPager2. inflate creates the tree from the
 * layout resource and passes it to bind. bind resolves all nine children by id into public final
 * fields, in a fixed order. The class only holds view references and sets no behaviour on them.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.examen.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null.
 */
public final class ItemPremiumOfferHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final TextView cgv;

  @NonNull
  public final TextView noPayment;

  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final ProgressBar offerLoader;

  /**
   * Bound separately from premiumPager; this class does not link the tabs to the pager, so any
   * link must be made by the code that uses the binding.
   */
  @NonNull
  public final TabLayout pagerTabLayout;

  @NonNull
  public final ViewPager2 premiumPager;

  @NonNull
  public final TextView trialPeriod;

  @NonNull
  public final TextView trialPeriodConditions;

  private ItemPremiumOfferHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cgu,
      @NonNull TextView cgv, @NonNull TextView noPayment, @NonNull LinearLayout offerContainer,
      @NonNull ProgressBar offerLoader, @NonNull TabLayout pagerTabLayout,
      @NonNull ViewPager2 premiumPager, @NonNull TextView trialPeriod,
      @NonNull TextView trialPeriodConditions) {
    this.rootView = rootView;
    this.cgu = cgu;
    this.cgv = cgv;
    this.noPayment = noPayment;
    this.offerContainer = offerContainer;
    this.offerLoader = offerLoader;
    this.pagerTabLayout = pagerTabLayout;
    this.premiumPager = premiumPager;
    this.trialPeriod = trialPeriod;
    this.trialPeriodConditions = trialPeriodConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately below so that both
    // paths reach bind the same way.
    View root = inflater.inflate(R.layout.item_premium_offer_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumOfferHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The nine lookups run from cgu through trial_period_conditions in field order, and each runs
    // only if the ones before it succeeded. With both no_payment and premium_pager absent,
    // no_payment is reported.
    missingId: {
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

      id = R.id.no_payment;
      TextView noPayment = ViewBindings.findChildViewById(rootView, id);
      if (noPayment == null) {
        break missingId;
      }

      id = R.id.offer_container;
      LinearLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = R.id.offer_loader;
      ProgressBar offerLoader = ViewBindings.findChildViewById(rootView, id);
      if (offerLoader == null) {
        break missingId;
      }

      // findChildViewById returns the found view already cast to the declared type of the
      // variable, so no explicit cast to TabLayout is needed.
      id = R.id.pager_tab_layout;
      TabLayout pagerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabLayout == null) {
        break missingId;
      }

      id = R.id.premium_pager;
      ViewPager2 premiumPager = ViewBindings.findChildViewById(rootView, id);
      if (premiumPager == null) {
        break missingId;
      }

      id = R.id.trial_period;
      TextView trialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriod == null) {
        break missingId;
      }

      id = R.id.trial_period_conditions;
      TextView trialPeriodConditions = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodConditions == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // even though all nine children were found.
      return new ItemPremiumOfferHeaderBinding((LinearLayout) rootView, cgu, cgv, noPayment,
          offerContainer, offerLoader, pagerTabLayout, premiumPager, trialPeriod,
          trialPeriodConditions);
    }
    // id names the lookup that broke out of the block, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

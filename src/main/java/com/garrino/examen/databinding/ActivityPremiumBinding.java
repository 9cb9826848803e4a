/*
 * Binds the activity_premium layout: a coordinator root holding an app bar with toolbar and tabs,
 * a pager, a loader, a recycler view and two included sub-layouts. The inflate overloads inflate
 * the layout and then call bind. bind looks up each view by ID in a fixed order, and for the two
 * includes it hands the found include root to that include's own binding class, so nested views
 * are resolved too. The first missing view aborts with an exception naming its ID, so a returned
 * instance has every reference set.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrino.examen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_premium.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView alreadyPremiumRecyclerView;

  /**
   * Nested binding for the included anchor-list layout; its own fields reach the views inside the
   * include.
   */
  @NonNull
  public final IncludePremiumAnchorListBinding anchorListLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager2 goPremiumPager;

  @NonNull
  public final ProgressBar loader;

  /**
   * Nested binding for the included offers bottom sheet, built the same way as anchorListLayout.
   */
  @NonNull
  public final IncludeOffersBottomSheetBinding offersLayout;

  @NonNull
  public final TabLayout premiumTabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPremiumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView alreadyPremiumRecyclerView,
      @NonNull IncludePremiumAnchorListBinding anchorListLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager2 goPremiumPager, @NonNull ProgressBar loader,
      @NonNull IncludeOffersBottomSheetBinding offersLayout, @NonNull TabLayout premiumTabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alreadyPremiumRecyclerView = alreadyPremiumRecyclerView;
    this.anchorListLayout = anchorListLayout;
    this.appBarLayout = appBarLayout;
    this.goPremiumPager = goPremiumPager;
    this.loader = loader;
    this.offersLayout = offersLayout;
    this.premiumTabLayout = premiumTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater call but applied by addView instead, so parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on null, leaving id set to the failing lookup for the
    // message below.
    missingId: {
      id = R.id.already_premium_recycler_view;
      RecyclerView alreadyPremiumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPremiumRecyclerView == null) {
        break missingId;
      }

      id = R.id.anchor_list_layout;
      // Looked up as a plain View because only the include's root is needed here; the typed views
      // come from the nested bind.
      View anchorListLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorListLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for a view missing inside the include,
      // before the remaining outer views are checked.
      IncludePremiumAnchorListBinding binding_anchorListLayout = IncludePremiumAnchorListBinding.bind(anchorListLayout);

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.go_premium_pager;
      ViewPager2 goPremiumPager = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumPager == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.offers_layout;
      View offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }
      IncludeOffersBottomSheetBinding binding_offersLayout = IncludeOffersBottomSheetBinding.bind(offersLayout);

      id = R.id.premium_tab_layout;
      TabLayout premiumTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ActivityPremiumBinding((CoordinatorLayout) rootView, alreadyPremiumRecyclerView,
          binding_anchorListLayout, appBarLayout, goPremiumPager, loader, binding_offersLayout,
          premiumTabLayout, toolbar);
    }
    // Converts the last attempted ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

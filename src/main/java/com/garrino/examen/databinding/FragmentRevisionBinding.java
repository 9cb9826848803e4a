/*
 * Binds the revision screen layout, rooted in a ConstraintLayout, to ten typed fields. They cover
 * a loader, a list, a session banner, a filter button, and two banner variants with their titles
 * and an icon. The inflate methods inflate that layout and pass the root to bind. bind checks
 * every child in a fixed order, leaves at the first missing one and throws with its resource name,
 * and builds the instance through the private constructor only when all ten are present.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRevisionBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a View with an id, so bind requires it
   * like any other child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout educationBannerNotPremium;

  @NonNull
  public final TextView educationBannerNotPremiumTitle;

  @NonNull
  public final LinearLayout educationBannerPremium;

  @NonNull
  public final TextView educationBannerPremiumTitle;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final ProgressBar revisionLoader;

  @NonNull
  public final RecyclerView revisionRecyclerView;

  @NonNull
  public final TextView revisionSessionBanner;

  @NonNull
  public final FloatingActionButton topicFilterFab;

  /**
   * Private, so instances exist only after bind has found every one of the ten views.
   */
  private FragmentRevisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout educationBannerNotPremium,
      @NonNull TextView educationBannerNotPremiumTitle,
      @NonNull LinearLayout educationBannerPremium,
      @NonNull TextView educationBannerPremiumTitle, @NonNull ImageView educationIcon,
      @NonNull ProgressBar revisionLoader, @NonNull RecyclerView revisionRecyclerView,
      @NonNull TextView revisionSessionBanner, @NonNull FloatingActionButton topicFilterFab) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.educationBannerNotPremium = educationBannerNotPremium;
    this.educationBannerNotPremiumTitle = educationBannerNotPremiumTitle;
    this.educationBannerPremium = educationBannerPremium;
    this.educationBannerPremiumTitle = educationBannerPremiumTitle;
    this.educationIcon = educationIcon;
    this.revisionLoader = revisionLoader;
    this.revisionRecyclerView = revisionRecyclerView;
    this.revisionSessionBanner = revisionSessionBanner;
    this.topicFilterFab = topicFilterFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params and bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_revision, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup and the block is left at the first null. For example, if
    // education_icon is missing, the five lookups before it succeed, the four after it never run,
    // and the message names education_icon.
    missingId: {
      id = R.id.bottom_barrier;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.education_banner_not_premium;
      ConstraintLayout educationBannerNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (educationBannerNotPremium == null) {
        break missingId;
      }

      id = R.id.education_banner_not_premium_title;
      TextView educationBannerNotPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationBannerNotPremiumTitle == null) {
        break missingId;
      }

      id = R.id.education_banner_premium;
      LinearLayout educationBannerPremium = ViewBindings.findChildViewById(rootView, id);
      if (educationBannerPremium == null) {
        break missingId;
      }

      id = R.id.education_banner_premium_title;
      TextView educationBannerPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationBannerPremiumTitle == null) {
        break missingId;
      }

      id = R.id.education_icon;
      ImageView educationIcon = ViewBindings.findChildViewById(rootView, id);
      if (educationIcon == null) {
        break missingId;
      }

      id = R.id.revision_loader;
      ProgressBar revisionLoader = ViewBindings.findChildViewById(rootView, id);
      if (revisionLoader == null) {
        break missingId;
      }

      id = R.id.revision_recycler_view;
      RecyclerView revisionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (revisionRecyclerView == null) {
        break missingId;
      }

      id = R.id.revision_session_banner;
      TextView revisionSessionBanner = ViewBindings.findChildViewById(rootView, id);
      if (revisionSessionBanner == null) {
        break missingId;
      }

      id = R.id.topic_filter_fab;
      FloatingActionButton topicFilterFab = ViewBindings.findChildViewById(rootView, id);
      if (topicFilterFab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // ten lookups succeed.
      return new FragmentRevisionBinding((ConstraintLayout) rootView, bottomBarrier,
          educationBannerNotPremium, educationBannerNotPremiumTitle, educationBannerPremium,
          educationBannerPremiumTitle, educationIcon, revisionLoader, revisionRecyclerView,
          revisionSessionBanner, topicFilterFab);
    }
    // Converts the failing id into its package:type/name form; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

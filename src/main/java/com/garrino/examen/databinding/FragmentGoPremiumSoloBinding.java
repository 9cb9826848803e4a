/*
 * Binds the fragment_go_premium_solo layout to typed fields. The inflate methods inflate the
 * layout and hand the result to bind, which finds the four required children under a ScrollView
 * root and throws if any is absent. Every public field is therefore non-null once an instance
 * exists, and goPremiumSoloScrollView is the root itself.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentGoPremiumSoloBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final TextView cgv;

  @NonNull
  public final LinearLayout goPremiumSoloLayout;

  /**
   * Same ScrollView object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final ScrollView goPremiumSoloScrollView;

  @NonNull
  public final TextView trialPeriodConditions;

  private FragmentGoPremiumSoloBinding(@NonNull ScrollView rootView, @NonNull TextView cgu,
      @NonNull TextView cgv, @NonNull LinearLayout goPremiumSoloLayout,
      @NonNull ScrollView goPremiumSoloScrollView, @NonNull TextView trialPeriodConditions) {
    this.rootView = rootView;
    this.cgu = cgu;
    this.cgv = cgv;
    this.goPremiumSoloLayout = goPremiumSoloLayout;
    this.goPremiumSoloScrollView = goPremiumSoloScrollView;
    this.trialPeriodConditions = trialPeriodConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoPremiumSoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoPremiumSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's root, which bind
    // casts. The parent still supplies layout parameters, and attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_go_premium_solo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoPremiumSoloBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cgu, cgv, go_premium_solo_layout, trial_period_conditions. The
    // first null leaves its ID in id and breaks to the throw below.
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

      id = R.id.go_premium_solo_layout;
      LinearLayout goPremiumSoloLayout = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumSoloLayout == null) {
        break missingId;
      }

      ScrollView goPremiumSoloScrollView = (ScrollView) rootView;

      id = R.id.trial_period_conditions;
      TextView trialPeriodConditions = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodConditions == null) {
        break missingId;
      }

      return new FragmentGoPremiumSoloBinding((ScrollView) rootView, cgu, cgv, goPremiumSoloLayout,
          goPremiumSoloScrollView, trialPeriodConditions);
    }
    // For example, with cgv absent the exception message ends in the resource name of R.id.cgv,
    // such as "com.garrino.examen:id/cgv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the premium-offer layout, whose root view is itself the recycler view. There are no
 * children to look up, so bind only checks and casts the root.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class FragmentPremiumOfferBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView premiumOfferRecyclerView;

  private FragmentPremiumOfferBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView premiumOfferRecyclerView) {
    this.rootView = rootView;
    this.premiumOfferRecyclerView = premiumOfferRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumOfferBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null root fail here
    // with a NullPointerException instead of yielding a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view object, so getRoot and premiumOfferRecyclerView are
    // interchangeable. A root that is not a RecyclerView fails this cast.
    RecyclerView premiumOfferRecyclerView = (RecyclerView) rootView;

    return new FragmentPremiumOfferBinding((RecyclerView) rootView, premiumOfferRecyclerView);
  }
}

/*
 * Binds fragment_flash_card_list, a FrameLayout root with a loader ProgressBar and a RecyclerView.
 * inflate produces the root and calls bind, which finds both children or throws naming the missing
 * one.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * View binding for fragment_flash_card_list.
 */
public final class FragmentFlashCardListBinding implements ViewBinding {
  /**
   * A FrameLayout root, matching the cast in bind and getRoot's return type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar flashCardListLoader;

  @NonNull
  public final RecyclerView flashCardRecyclerView;

  private FragmentFlashCardListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar flashCardListLoader, @NonNull RecyclerView flashCardRecyclerView) {
    this.rootView = rootView;
    this.flashCardListLoader = flashCardListLoader;
    this.flashCardRecyclerView = flashCardRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately, so bind gets this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_flash_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardListBinding bind(@NonNull View rootView) {
    int id;
    // The loader is looked up before the list, so if both are missing the message names
    // flash_card_list_loader.
    missingId: {
      id = R.id.flash_card_list_loader;
      ProgressBar flashCardListLoader = ViewBindings.findChildViewById(rootView, id);
      if (flashCardListLoader == null) {
        break missingId;
      }

      id = R.id.flash_card_recycler_view;
      RecyclerView flashCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardRecyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires a FrameLayout root.
      return new FragmentFlashCardListBinding((FrameLayout) rootView, flashCardListLoader,
          flashCardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing id's resource name, so a layout mismatch can be
    // traced from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_answer_bottom_sheet_dialog layout as typed fields: a LinearLayout
 * root holding a RecyclerView and an ImageView. Both inflate overloads funnel into bind, which
 * finds each child by id and fails fast if one is absent, so a held instance never has null views.
 * Callers keep the instance and reach views through its fields and getRoot.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * View binding for fragment_answer_bottom_sheet_dialog.
 */
public final class FragmentAnswerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView answerSelectionRecyclerView;

  @NonNull
  public final ImageView closeAnswerBottomSheet;

  private FragmentAnswerBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView answerSelectionRecyclerView,
      @NonNull ImageView closeAnswerBottomSheet) {
    this.rootView = rootView;
    this.answerSelectionRecyclerView = answerSelectionRecyclerView;
    this.closeAnswerBottomSheet = closeAnswerBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here; parent only supplies layout params. Attaching is
    // done below by addView, so bind gets the detached layout root either way.
    View root = inflater.inflate(R.layout.fragment_answer_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, which is why the one-argument
      // overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the id that failed, and the
    // code after the block reports it.
    missingId: {
      id = R.id.answer_selection_recycler_view;
      RecyclerView answerSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_answer_bottom_sheet;
      ImageView closeAnswerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeAnswerBottomSheet == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAnswerBottomSheetDialogBinding((LinearLayout) rootView,
          answerSelectionRecyclerView, closeAnswerBottomSheet);
    }
    // Example: if close_answer_bottom_sheet is absent, id holds that id and the message names its
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

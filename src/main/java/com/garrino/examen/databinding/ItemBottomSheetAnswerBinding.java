/*
 * Wraps the item_bottom_sheet_answer layout: a LinearLayout root holding one required CheckBox.
 * bind finds the CheckBox by id, and the private constructor stores it together with the root.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemBottomSheetAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox answerCheckBox;

  private ItemBottomSheetAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox answerCheckBox) {
    this.rootView = rootView;
    this.answerCheckBox = answerCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the inflater returns it rather than the parent. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetAnswerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the throw below can only be reached when answer_check_box is
    // missing.
    missingId: {
      id = R.id.answer_check_box;
      CheckBox answerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckBox == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemBottomSheetAnswerBinding((LinearLayout) rootView, answerCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

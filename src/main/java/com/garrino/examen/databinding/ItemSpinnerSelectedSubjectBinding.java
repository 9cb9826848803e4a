/*
 * Binds the item_spinner_selected_subject layout: a LinearLayout root holding an ImageView and a
 * TextView found by id. The inflate overloads produce the root view and hand it to bind. bind
 * looks up each child and throws an exception naming the first one it cannot find. If every lookup
 * succeeds, it builds an instance whose public fields give callers direct access to the views.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemSpinnerSelectedSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subjectSpinnerImage;

  @NonNull
  public final TextView subjectSpinnerText;

  private ItemSpinnerSelectedSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subjectSpinnerImage, @NonNull TextView subjectSpinnerText) {
    this.rootView = rootView;
    this.subjectSpinnerImage = subjectSpinnerImage;
    this.subjectSpinnerText = subjectSpinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSelectedSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSelectedSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while attachment stays under this method's control. A null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.item_spinner_selected_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSelectedSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.subject_spinner_image;
      ImageView subjectSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinnerImage == null) {
        break missingId;
      }

      id = R.id.subject_spinner_text;
      TextView subjectSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinnerText == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemSpinnerSelectedSubjectBinding((LinearLayout) rootView, subjectSpinnerImage,
          subjectSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

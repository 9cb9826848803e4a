/*
 * Binds the item_spinner_subject layout, a LinearLayout root with an ImageView and a TextView
 * child, and exposes those children as final public fields. Either inflate overload inflates the
 * layout and delegates to bind. bind searches the root for each child id in turn and either
 * returns a filled instance or throws on the first id that is absent.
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

public final class ItemSpinnerSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subjectSpinnerImage;

  @NonNull
  public final TextView subjectSpinnerText;

  private ItemSpinnerSubjectBinding(@NonNull LinearLayout rootView,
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
  public static ItemSpinnerSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only lets the root get parent-based layout params.
    // Attaching is done explicitly here, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSubjectBinding bind(@NonNull View rootView) {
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

      return new ItemSpinnerSubjectBinding((LinearLayout) rootView, subjectSpinnerImage,
          subjectSpinnerText);
    }
    // Here id still holds the lookup that failed, for example R.id.subject_spinner_text when only
    // the text view is absent. getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the exam info layout's three text views and one image view to typed fields, rooted at a
 * ConstraintLayout. Both inflate overloads end in bind, and callers can also pass an already
 * inflated view straight to bind. bind looks up each child by id and throws if one is absent, so a
 * returned binding never holds a null field.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeExamInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView examHeader;

  @NonNull
  public final ImageView examImage;

  @NonNull
  public final TextView examName;

  private IncludeExamInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView className,
      @NonNull TextView examHeader, @NonNull ImageView examImage, @NonNull TextView examName) {
    this.rootView = rootView;
    this.className = className;
    this.examHeader = examHeader;
    this.examImage = examImage;
    this.examName = examName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view. Attaching is done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.include_exam_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExamInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // Ids are checked in field order, so the exception names the first absent one. With class_name
    // found and exam_header absent, id still holds R.id.exam_header when the block is left.
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.exam_header;
      TextView examHeader = ViewBindings.findChildViewById(rootView, id);
      if (examHeader == null) {
        break missingId;
      }

      id = R.id.exam_image;
      ImageView examImage = ViewBindings.findChildViewById(rootView, id);
      if (examImage == null) {
        break missingId;
      }

      id = R.id.exam_name;
      TextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new IncludeExamInfoBinding((ConstraintLayout) rootView, className, examHeader,
          examImage, examName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

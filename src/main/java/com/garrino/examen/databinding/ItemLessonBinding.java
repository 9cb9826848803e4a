/*
 * Gives typed access to a lesson item: under a CardView root, two text views for the estimated
 * time and title and two image views for status and a premium icon. bind resolves them in a fixed
 * order and throws on the first one absent; both inflate overloads end in bind.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView estimatedTimeLesson;

  @NonNull
  public final ImageView lessonStatus;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final ImageView premiumIcon;

  /**
   * Called only from bind, once every view has been found, so no field is ever null.
   */
  private ItemLessonBinding(@NonNull CardView rootView, @NonNull TextView estimatedTimeLesson,
      @NonNull ImageView lessonStatus, @NonNull TextView lessonTitle,
      @NonNull ImageView premiumIcon) {
    this.rootView = rootView;
    this.estimatedTimeLesson = estimatedTimeLesson;
    this.lessonStatus = lessonStatus;
    this.lessonTitle = lessonTitle;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater uses the parent only for layout params; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Order is estimated time, status, title, premium icon; if only premium_icon were absent,
    // three lookups succeed and the message names a resource ending in id/premium_icon.
    missingId: {
      id = R.id.estimated_time_lesson;
      TextView estimatedTimeLesson = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeLesson == null) {
        break missingId;
      }

      id = R.id.lesson_status;
      ImageView lessonStatus = ViewBindings.findChildViewById(rootView, id);
      if (lessonStatus == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a CardView.
      return new ItemLessonBinding((CardView) rootView, estimatedTimeLesson, lessonStatus,
          lessonTitle, premiumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

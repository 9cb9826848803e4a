/*
 * Wraps the item_chapter layout, whose root is a CardView, and keeps direct references to its
 * three TextViews so callers skip repeated lookups. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order and builds the object only when all three are present.
 * The fields are final and are set once in the private constructor, so inflate or bind is the only
 * way to get an instance.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chapterNumber;

  @NonNull
  public final TextView quizAndLessonTotal;

  @NonNull
  public final TextView titleChapter;

  private ItemChapterBinding(@NonNull CardView rootView, @NonNull TextView chapterNumber,
      @NonNull TextView quizAndLessonTotal, @NonNull TextView titleChapter) {
    this.rootView = rootView;
    this.chapterNumber = chapterNumber;
    this.quizAndLessonTotal = quizAndLessonTotal;
    this.titleChapter = titleChapter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root rather than
    // the parent. A given parent only supplies layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block with id left at the view that was missing, so
    // reaching the return means all three children were found.
    missingId: {
      id = R.id.chapter_number;
      TextView chapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumber == null) {
        break missingId;
      }

      id = R.id.quiz_and_lesson_total;
      TextView quizAndLessonTotal = ViewBindings.findChildViewById(rootView, id);
      if (quizAndLessonTotal == null) {
        break missingId;
      }

      id = R.id.title_chapter;
      TextView titleChapter = ViewBindings.findChildViewById(rootView, id);
      if (titleChapter == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a CardView raises
      // ClassCastException rather than the missing-view error.
      return new ItemChapterBinding((CardView) rootView, chapterNumber, quizAndLessonTotal,
          titleChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by resource name, for example
    // "com.garrino.examen:id/title_chapter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

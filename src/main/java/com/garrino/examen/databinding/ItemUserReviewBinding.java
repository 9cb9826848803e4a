/*
 * Wraps the item_user_review layout, a ConstraintLayout root holding an ImageView and three
 * TextViews, in a typed holder. Both inflate overloads end in bind, which resolves the four
 * children by id. It then returns a binding, or throws a NullPointerException naming the first id
 * it could not find.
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

public final class ItemUserReviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout to fill it, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView userNameText;

  private ItemUserReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView markImage,
      @NonNull TextView markText, @NonNull TextView reviewText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.markImage = markImage;
    this.markText = markText;
    this.reviewText = reviewText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent can still supply layout parameters, and
    // it is added afterwards only on request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Checks run in the order mark_image, mark_text, review_text, user_name_text, and the first
    // null ends the search. For example, a tree lacking both mark_text and user_name_text reports
    // mark_text.
    missingId: {
      id = R.id.mark_image;
      ImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.mark_text;
      TextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // All four children were found, so the only failure left is the cast of the root.
      return new ItemUserReviewBinding((ConstraintLayout) rootView, markImage, markText, reviewText,
          userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

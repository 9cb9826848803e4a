/*
 * Binds the item_likely_subject_header layout. It inflates or accepts a root view, finds four
 * required children by id and keeps them, with the root ConstraintLayout, in final fields. Both
 * inflate overloads end in bind, so a layout that lacks any of those ids fails when the binding is
 * created rather than when a field is first used.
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

public final class ItemLikelySubjectHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageView quoteLeft;

  @NonNull
  public final ImageView quoteRight;

  private ItemLikelySubjectHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull TextView commentTitle, @NonNull ImageView quoteLeft,
      @NonNull ImageView quoteRight) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.quoteLeft = quoteLeft;
    this.quoteRight = quoteRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikelySubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so it can build layout params for the root
   * and still return the layout's own root, which bind needs. addView then attaches the root only
   * when asked, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemLikelySubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_likely_subject_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikelySubjectHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in the order comment, comment_title, quote_left, quote_right. If only
    // quote_left is absent, id holds R.id.quote_left when the break leaves the block.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.quote_left;
      ImageView quoteLeft = ViewBindings.findChildViewById(rootView, id);
      if (quoteLeft == null) {
        break missingId;
      }

      id = R.id.quote_right;
      ImageView quoteRight = ViewBindings.findChildViewById(rootView, id);
      if (quoteRight == null) {
        break missingId;
      }

      return new ItemLikelySubjectHeaderBinding((ConstraintLayout) rootView, comment, commentTitle,
          quoteLeft, quoteRight);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

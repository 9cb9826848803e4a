/*
 * Binds the item_collapsing_card layout, a LinearLayout root with a title TextView and a content
 * TextView, and exposes both as final fields. inflate builds the view tree and hands it to bind.
 * bind checks the content view first, then the title, and throws naming the first one that is
 * absent. Callers read the two TextViews and getRoot from the returned object, which holds no
 * other state.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemCollapsingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapsingCardContent;

  @NonNull
  public final TextView collapsingCardTitle;

  private ItemCollapsingCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsingCardContent, @NonNull TextView collapsingCardTitle) {
    this.rootView = rootView;
    this.collapsingCardContent = collapsingCardContent;
    this.collapsingCardTitle = collapsingCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollapsingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollapsingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the inflater returns the item root itself;
    // a non-null parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_collapsing_card, parent, false);
    // If this flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollapsingCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order only matters for the error: if both children are missing, only
    // collapsing_card_content is reported, because its check runs first.
    missingId: {
      id = R.id.collapsing_card_content;
      TextView collapsingCardContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsingCardContent == null) {
        break missingId;
      }

      id = R.id.collapsing_card_title;
      TextView collapsingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingCardTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // children were already found.
      return new ItemCollapsingCardBinding((LinearLayout) rootView, collapsingCardContent,
          collapsingCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

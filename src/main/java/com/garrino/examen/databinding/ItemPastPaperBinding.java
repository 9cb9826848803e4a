/*
 * Binds the item_past_paper layout: a ConstraintLayout root holding three TextViews and one
 * ImageView. Both inflate overloads turn the layout resource into views and pass the root to bind.
 * bind finds each required child by id and keeps all four in public final fields, alongside the
 * root returned by getRoot. Binding stops with an exception at the first child that cannot be
 * found.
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

public final class ItemPastPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paperDate;

  @NonNull
  public final TextView paperTitle;

  @NonNull
  public final TextView paperType;

  @NonNull
  public final ImageView premiumIcon;

  private ItemPastPaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView paperDate,
      @NonNull TextView paperTitle, @NonNull TextView paperType, @NonNull ImageView premiumIcon) {
    this.rootView = rootView;
    this.paperDate = paperDate;
    this.paperTitle = paperTitle;
    this.paperType = paperType;
    this.premiumIcon = premiumIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; adding to it is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_past_paper, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastPaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The four lookups run in order: paper_date, paper_title, paper_type, premium_icon. A later
    // view is looked up only if every earlier one was found.
    missingId: {
      id = R.id.paper_date;
      TextView paperDate = ViewBindings.findChildViewById(rootView, id);
      if (paperDate == null) {
        break missingId;
      }

      id = R.id.paper_title;
      TextView paperTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle == null) {
        break missingId;
      }

      id = R.id.paper_type;
      TextView paperType = ViewBindings.findChildViewById(rootView, id);
      if (paperType == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException after all four children were found.
      return new ItemPastPaperBinding((ConstraintLayout) rootView, paperDate, paperTitle, paperType,
          premiumIcon);
    }
    // id holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

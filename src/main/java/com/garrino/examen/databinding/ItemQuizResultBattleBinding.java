/*
 * Binds the item_quiz_result_battle layout: a CardView root holding two ImageViews and a TextView.
 * inflate builds the tree from the layout resource and hands it to bind. bind resolves the three
 * children by id into public final fields and throws at the first one it cannot find.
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

public final class ItemQuizResultBattleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView battleImage;

  @NonNull
  public final TextView battleTitle;

  @NonNull
  public final ImageView shareIcon;

  private ItemQuizResultBattleBinding(@NonNull CardView rootView, @NonNull ImageView battleImage,
      @NonNull TextView battleTitle, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.battleImage = battleImage;
    this.battleTitle = battleTitle;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizResultBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizResultBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params here; adding to it happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_quiz_result_battle, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizResultBattleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Checked in the order battle_image, battle_title, share_icon, so shareIcon is looked up only
    // after the first two were found.
    missingId: {
      id = R.id.battle_image;
      ImageView battleImage = ViewBindings.findChildViewById(rootView, id);
      if (battleImage == null) {
        break missingId;
      }

      id = R.id.battle_title;
      TextView battleTitle = ViewBindings.findChildViewById(rootView, id);
      if (battleTitle == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Needs the layout root to be a CardView; another root type throws ClassCastException.
      return new ItemQuizResultBattleBinding((CardView) rootView, battleImage, battleTitle,
          shareIcon);
    }
    // id names the view whose lookup returned null, because it is reassigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

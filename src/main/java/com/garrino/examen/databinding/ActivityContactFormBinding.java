/*
 * Holds typed references to the views of the activity_contact_form layout: a LinearLayout root
 * with a toolbar, two text views and a plain background view. inflate builds the layout and hands
 * its root to bind, which resolves each child by id. A missing child produces a
 * NullPointerException naming its resource id, so a returned binding always has every field set.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ActivityContactFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topText1;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final View whiteBg;

  private ActivityContactFormBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView topText1, @NonNull TextView topText2, @NonNull View whiteBg) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topText1 = topText1;
    this.topText2 = topText2;
    this.whiteBg = whiteBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's root, which bind
    // needs; the parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.activity_contact_form, parent, false);
    // The parent is dereferenced only on this path, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order toolbar, top_text_1, top_text_2, white_bg, and the first null
    // decides which id the error reports.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_text_1;
      TextView topText1 = ViewBindings.findChildViewById(rootView, id);
      if (topText1 == null) {
        break missingId;
      }

      id = R.id.top_text_2;
      TextView topText2 = ViewBindings.findChildViewById(rootView, id);
      if (topText2 == null) {
        break missingId;
      }

      id = R.id.white_bg;
      // white_bg is bound as a plain View, so any view type with that id is accepted.
      View whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityContactFormBinding((LinearLayout) rootView, toolbar, topText1, topText2,
          whiteBg);
    }
    // The numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_lead_funnel_end layout, a button, an image and a text view under a
 * LinearLayout root, to non-null fields. Both inflate overloads build the tree and pass its root
 * to bind. bind checks the three ids in turn and throws a NullPointerException naming the first
 * one absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentLeadFunnelEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backToRevisionButton;

  /**
   * The close control is bound as an ImageView, not a Button, so click handling is attached
   * directly to this image.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView funnelEndMessage;

  /**
   * Private, so bind is the only path to an instance and every field is guaranteed present.
   */
  private FragmentLeadFunnelEndBinding(@NonNull LinearLayout rootView,
      @NonNull Button backToRevisionButton, @NonNull ImageView closeButton,
      @NonNull TextView funnelEndMessage) {
    this.rootView = rootView;
    this.backToRevisionButton = backToRevisionButton;
    this.closeButton = closeButton;
    this.funnelEndMessage = funnelEndMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadFunnelEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadFunnelEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching here. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lead_funnel_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadFunnelEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Failed lookups break here with id preserved. If only funnel_end_message is missing, the
    // first two lookups pass and the message names funnel_end_message.
    missingId: {
      id = R.id.back_to_revision_button;
      Button backToRevisionButton = ViewBindings.findChildViewById(rootView, id);
      if (backToRevisionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.funnel_end_message;
      TextView funnelEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (funnelEndMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentLeadFunnelEndBinding((LinearLayout) rootView, backToRevisionButton,
          closeButton, funnelEndMessage);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

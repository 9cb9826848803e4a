/*
 * Binds the fragment_lead_form_step_1 layout to typed fields: an image, a ConstraintLayout header,
 * two buttons, three text views and a toolbar, all under a LinearLayout root. The inflate
 * overloads produce the view tree and delegate to bind. bind resolves each child by id, throws on
 * the first one absent, and otherwise returns a binding whose fields are all non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentLeadFormStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charlotte;

  /**
   * The header is a container, but the other views are still looked up from the root rather than
   * through it. Moving a view in or out of the header therefore does not affect binding.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Button intentButton;

  @NonNull
  public final TextView intentLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView stepDesc;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter list mixes types, but the two Button parameters and the three TextView
   * parameters can still be swapped without a compile error.
   */
  private FragmentLeadFormStep1Binding(@NonNull LinearLayout rootView, @NonNull ImageView charlotte,
      @NonNull ConstraintLayout header, @NonNull Button intentButton,
      @NonNull TextView intentLabel, @NonNull Button nextButton, @NonNull TextView stepDesc,
      @NonNull TextView stepLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.charlotte = charlotte;
    this.header = header;
    this.intentButton = intentButton;
    this.intentLabel = intentLabel;
    this.nextButton = nextButton;
    this.stepDesc = stepDesc;
    this.stepLabel = stepLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadFormStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadFormStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets it provide layout parameters without attaching.
    // The following addView needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lead_form_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadFormStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the constructor call with id holding the missing view's id. For
    // example, if only next_button is absent, the earlier five lookups succeed and id is
    // R.id.next_button at the throw.
    missingId: {
      id = R.id.charlotte;
      ImageView charlotte = ViewBindings.findChildViewById(rootView, id);
      if (charlotte == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.intent_button;
      Button intentButton = ViewBindings.findChildViewById(rootView, id);
      if (intentButton == null) {
        break missingId;
      }

      id = R.id.intent_label;
      TextView intentLabel = ViewBindings.findChildViewById(rootView, id);
      if (intentLabel == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.step_desc;
      TextView stepDesc = ViewBindings.findChildViewById(rootView, id);
      if (stepDesc == null) {
        break missingId;
      }

      id = R.id.step_label;
      TextView stepLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepLabel == null) {
        break missingId;
      }

      // The toolbar lookup comes last, so its absence is reported only when every earlier view
      // exists.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLeadFormStep1Binding((LinearLayout) rootView, charlotte, header,
          intentButton, intentLabel, nextButton, stepDesc, stepLabel, toolbar);
    }
    // getResourceName converts the failing id to a package:type/entry string. It would itself
    // throw if the id had no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

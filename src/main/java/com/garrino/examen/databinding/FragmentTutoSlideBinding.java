/*
 * Binds the tutorial slide layout to typed final fields: a ConstraintLayout root with two images,
 * a FrameLayout and a description text. inflate builds the tree and delegates to bind. bind
 * resolves each child by id in a fixed order and throws for the first one it cannot find.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentTutoSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Holds the same object as rootView, because bind stores the cast root in both fields. Both
   * names therefore refer to one view.
   */
  @NonNull
  public final ConstraintLayout sliderContent;

  @NonNull
  public final TextView sliderDesc;

  private FragmentTutoSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView frontImage,
      @NonNull FrameLayout imageLayout, @NonNull ConstraintLayout sliderContent,
      @NonNull TextView sliderDesc) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.imageLayout = imageLayout;
    this.sliderContent = sliderContent;
    this.sliderDesc = sliderDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutoSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutoSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent supplies layout parameters without receiving the
    // view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tuto_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutoSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_image;
      // findChildViewById searches only below the root. Its result is cast to ImageView at this
      // assignment, so a view with this id of another class throws ClassCastException.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.front_image;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root itself serves as sliderContent. No id is recorded, so this step can never be
      // reported as a missing view.
      ConstraintLayout sliderContent = (ConstraintLayout) rootView;

      id = R.id.slider_desc;
      TextView sliderDesc = ViewBindings.findChildViewById(rootView, id);
      if (sliderDesc == null) {
        break missingId;
      }

      return new FragmentTutoSlideBinding((ConstraintLayout) rootView, backImage, frontImage,
          imageLayout, sliderContent, sliderDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for example, it ends in id/slider_desc when only the description is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

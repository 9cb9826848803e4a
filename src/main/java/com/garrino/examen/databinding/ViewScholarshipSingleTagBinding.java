/*
 * Binds the view_scholarship_single_tag layout, whose root is a TextView exposed both through
 * getRoot and as title. inflate creates the view detached, attaches it to parent only on request,
 * and then binds it.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class ViewScholarshipSingleTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ViewScholarshipSingleTagBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScholarshipSingleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScholarshipSingleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scholarship_single_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScholarshipSingleTagBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title itself, so no lookup by ID happens; a root that is not a TextView
    // throws ClassCastException.
    TextView title = (TextView) rootView;

    return new ViewScholarshipSingleTagBinding((TextView) rootView, title);
  }
}

/*
 * Binds a layout whose only view is an EditText that is also the root, so there are no children to
 * look up. bind checks for null and returns a binding in which the root and the one field are the
 * same object.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrino.examen.R;

public final class FragmentDialogMissingTextBinding implements ViewBinding {
  /**
   * The root view itself, the same instance as missingTextDialogEditText.
   */
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText missingTextDialogEditText;

  private FragmentDialogMissingTextBinding(@NonNull EditText rootView,
      @NonNull EditText missingTextDialogEditText) {
    this.rootView = rootView;
    this.missingTextDialogEditText = missingTextDialogEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMissingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller places the EditText into a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMissingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the EditText itself, because the layout has nothing wrapping it.
    View root = inflater.inflate(R.layout.fragment_dialog_missing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMissingTextBinding bind(@NonNull View rootView) {
    // This null check stands in for the id lookups other bindings use, since there are no children
    // to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is cast twice and stored in both fields. A root that is not an EditText throws
    // a ClassCastException here.
    return new FragmentDialogMissingTextBinding((EditText) rootView, (EditText) rootView);
  }
}

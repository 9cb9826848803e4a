/*
 * Binds a LinearLayout root and the single TextView it must contain, by id. inflate produces the
 * views and passes them to bind, which checks that the text view exists before building the
 * instance. getRoot and loadingDialogText then give direct access without further lookups.
 */
package com.garrino.api.digiAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.R;

/**
 * A view binding class for the resource {@code layout/fragment_dialog_loading.xml}.
 *
 * @see FragmentDialogLoadingBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FragmentDialogLoadingBinding#bind(View)
 * @see FragmentDialogLoadingBinding#inflate(LayoutInflater)
 */
public final class FragmentDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null because the private constructor is reached only after bind found this
   * view.
   */
  @NonNull
  public final TextView loadingDialogText;

  private FragmentDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingDialogText) {
    this.rootView = rootView;
    this.loadingDialogText = loadingDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is not used for attachment here; it matters only for how the root's layout attributes
    // are resolved.
    View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so a failure always reports this id in the NullPointerException
      // message.
      id = R.id.loading_dialog_text;
      TextView loadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogText == null) {
        break missingId;
      }

      return new FragmentDialogLoadingBinding((LinearLayout) rootView, loadingDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

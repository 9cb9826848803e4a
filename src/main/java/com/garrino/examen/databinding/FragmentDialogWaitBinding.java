/*
 * Binds fragment_dialog_wait, a LinearLayout root with one TextView for a message. Both inflate
 * overloads end in bind, which finds that TextView or throws naming its id, so message is never
 * null on a built binding.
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

/**
 * View binding for fragment_dialog_wait.
 */
public final class FragmentDialogWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private FragmentDialogWaitBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no layout params from one, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here and is applied by addView below; a true flag with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWaitBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be message when the block is left by break.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentDialogWaitBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

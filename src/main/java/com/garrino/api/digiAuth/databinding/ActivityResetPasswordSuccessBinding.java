/*
 * Wraps a FrameLayout root together with a close button and two background images. Both inflate
 * overloads end in bind, which finds each child by id under the root and throws if any is missing.
 * A constructed instance therefore never holds a null view, and callers reach the views through
 * getRoot and the public fields without further lookups.
 */
package com.garrino.api.digiAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.api.digiAuth.R;

/**
 * A view binding class for the resource {@code layout/activity_reset_password_success.xml}.
 *
 * @see ActivityResetPasswordSuccessBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ActivityResetPasswordSuccessBinding#bind(View)
 * @see ActivityResetPasswordSuccessBinding#inflate(LayoutInflater)
 */
public final class ActivityResetPasswordSuccessBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as FrameLayout; bind casts the passed view, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView resetPasswordSuccessCloseButton;

  @NonNull
  public final ImageView validationBackgroundEnd;

  @NonNull
  public final ImageView validationBackgroundStart;

  private ActivityResetPasswordSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView resetPasswordSuccessCloseButton, @NonNull ImageView validationBackgroundEnd,
      @NonNull ImageView validationBackgroundStart) {
    this.rootView = rootView;
    this.resetPasswordSuccessCloseButton = resetPasswordSuccessCloseButton;
    this.validationBackgroundEnd = validationBackgroundEnd;
    this.validationBackgroundStart = validationBackgroundStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachment happens
    // separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_reset_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close button, end background, start background; if two are missing,
    // the message names only the first, e.g. an absent close button gives a name ending in
    // reset_password_success_close_button.
    missingId: {
      id = R.id.reset_password_success_close_button;
      ImageView resetPasswordSuccessCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSuccessCloseButton == null) {
        break missingId;
      }

      id = R.id.validation_background_end;
      ImageView validationBackgroundEnd = ViewBindings.findChildViewById(rootView, id);
      if (validationBackgroundEnd == null) {
        break missingId;
      }

      id = R.id.validation_background_start;
      ImageView validationBackgroundStart = ViewBindings.findChildViewById(rootView, id);
      if (validationBackgroundStart == null) {
        break missingId;
      }

      return new ActivityResetPasswordSuccessBinding((FrameLayout) rootView,
          resetPasswordSuccessCloseButton, validationBackgroundEnd, validationBackgroundStart);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_contact_attachment layout, a LinearLayout row holding an attachment label and an
 * ImageButton, and exposes both as final fields. The inflate overloads create the row and pass it
 * to bind. bind finds the TextView and then the ImageButton by id, and throws a
 * NullPointerException naming the first id that is absent. No listeners are set here; the binding
 * only holds view references.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemContactAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final ImageButton removeAttachmentButton;

  private ItemContactAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentText, @NonNull ImageButton removeAttachmentButton) {
    this.rootView = rootView;
    this.attachmentText = attachmentText;
    this.removeAttachmentButton = removeAttachmentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_attachment, parent, false);
    // attachToParent true needs a non-null parent; otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactAttachmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.remove_attachment_button;
      // findChildViewById is generic, so no cast is written here. A view of another type under
      // this id would still throw ClassCastException at this assignment.
      ImageButton removeAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButton == null) {
        break missingId;
      }

      return new ItemContactAttachmentBinding((LinearLayout) rootView, attachmentText,
          removeAttachmentButton);
    }
    // getResourceName turns the int id back into its package:type/name form, for example
    // com.garrino.examen:id/remove_attachment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

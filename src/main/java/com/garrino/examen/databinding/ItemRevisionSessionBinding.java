/*
 * Binds the item_revision_session layout, whose root is a ConstraintLayout holding a title, a
 * description and an icon. The inflate methods produce the tree and hand it to bind. bind checks
 * the children in the order desc, icon, title, and only builds the holder when all three exist.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class ItemRevisionSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView revisionSessionDesc;

  @NonNull
  public final ImageView revisionSessionIcon;

  @NonNull
  public final TextView revisionSessionTitle;

  private ItemRevisionSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView revisionSessionDesc, @NonNull ImageView revisionSessionIcon,
      @NonNull TextView revisionSessionTitle) {
    this.rootView = rootView;
    this.revisionSessionDesc = revisionSessionDesc;
    this.revisionSessionIcon = revisionSessionIcon;
    this.revisionSessionTitle = revisionSessionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout parameters from a container, and it is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. The manual
    // addView below then calls parent and requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_revision_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.revision_session_desc;
      // The lookup goes through the views below rootView. A null result means the layout in use
      // has no view with this id.
      TextView revisionSessionDesc = ViewBindings.findChildViewById(rootView, id);
      if (revisionSessionDesc == null) {
        break missingId;
      }

      id = R.id.revision_session_icon;
      ImageView revisionSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (revisionSessionIcon == null) {
        break missingId;
      }

      id = R.id.revision_session_title;
      TextView revisionSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (revisionSessionTitle == null) {
        break missingId;
      }

      // The casts here and at each assignment throw ClassCastException when a view exists but has
      // a different type.
      return new ItemRevisionSessionBinding((ConstraintLayout) rootView, revisionSessionDesc,
          revisionSessionIcon, revisionSessionTitle);
    }
    // The lookup order decides which name appears: with the title and desc both gone, the message
    // names revision_session_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

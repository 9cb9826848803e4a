/*
 * Binds a confirmation layout made of an OK button, a ConstraintLayout Group, an image and two
 * text views. inflate adds the layout's views directly into the given parent and binds that
 * parent, so getRoot returns the caller's own view group. bind can also be called on any view that
 * already contains these ids.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeGroupContactFormSentBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so anything done to getRoot acts on the caller's
   * whole container, not just these five views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button contactFormSentOkButton;

  /**
   * A Group only relays visibility to the views it references; it does not contain them.
   */
  @NonNull
  public final Group formSentGroup;

  @NonNull
  public final ImageView formSentImage;

  @NonNull
  public final TextView formSentMessage;

  @NonNull
  public final TextView formSentTitle;

  private IncludeGroupContactFormSentBinding(@NonNull View rootView,
      @NonNull Button contactFormSentOkButton, @NonNull Group formSentGroup,
      @NonNull ImageView formSentImage, @NonNull TextView formSentMessage,
      @NonNull TextView formSentTitle) {
    this.rootView = rootView;
    this.contactFormSentOkButton = contactFormSentOkButton;
    this.formSentGroup = formSentGroup;
    this.formSentImage = formSentImage;
    this.formSentMessage = formSentMessage;
    this.formSentTitle = formSentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupContactFormSentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since the @NonNull annotation alone does not stop a null
    // argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the views to parent, and bind
    // below searches parent for them.
    inflater.inflate(R.layout.include_group_contact_form_sent, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeGroupContactFormSentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // With contact_form_sent_ok_button found and form_sent_image absent, id holds
    // R.id.form_sent_image at the break, so that name appears in the exception.
    missingId: {
      id = R.id.contact_form_sent_ok_button;
      Button contactFormSentOkButton = ViewBindings.findChildViewById(rootView, id);
      if (contactFormSentOkButton == null) {
        break missingId;
      }

      id = R.id.form_sent_group;
      Group formSentGroup = ViewBindings.findChildViewById(rootView, id);
      if (formSentGroup == null) {
        break missingId;
      }

      id = R.id.form_sent_image;
      ImageView formSentImage = ViewBindings.findChildViewById(rootView, id);
      if (formSentImage == null) {
        break missingId;
      }

      id = R.id.form_sent_message;
      TextView formSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (formSentMessage == null) {
        break missingId;
      }

      id = R.id.form_sent_title;
      TextView formSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (formSentTitle == null) {
        break missingId;
      }

      return new IncludeGroupContactFormSentBinding(rootView, contactFormSentOkButton,
          formSentGroup, formSentImage, formSentMessage, formSentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

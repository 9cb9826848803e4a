/*
 * Binds the signed-out prompt layout: a Group, register and sign-in buttons, and a title and a
 * message text view. The layout is inflated into the caller's parent, which then becomes the
 * binding's root. bind fills five final fields after checking each id in turn, and throws a
 * NullPointerException naming the first one absent.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeGroupContactLoggedOutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Setting this Group's visibility changes the visibility of every view it references in the
   * layout. Those views are set in the layout and are not listed here.
   */
  @NonNull
  public final Group loggedOutGroup;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInMessage;

  @NonNull
  public final TextView signInTitle;

  private IncludeGroupContactLoggedOutBinding(@NonNull View rootView,
      @NonNull Group loggedOutGroup, @NonNull Button registerButton, @NonNull Button signInButton,
      @NonNull TextView signInMessage, @NonNull TextView signInTitle) {
    this.rootView = rootView;
    this.loggedOutGroup = loggedOutGroup;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
    this.signInMessage = signInMessage;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupContactLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent before anything is inflated, because the
    // annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_group_contact_logged_out, parent);
    // Since parent is what gets searched, inflating twice into one parent leaves duplicate ids,
    // and the lookups can then return views from the first call.
    return bind(parent);
  }

  @NonNull
  public static IncludeGroupContactLoggedOutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.logged_out_group;
      Group loggedOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutGroup == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_message;
      TextView signInMessage = ViewBindings.findChildViewById(rootView, id);
      if (signInMessage == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field of the new binding is non-null.
      return new IncludeGroupContactLoggedOutBinding(rootView, loggedOutGroup, registerButton,
          signInButton, signInMessage, signInTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

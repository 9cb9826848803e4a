/*
 * Binds the contact form layout, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. inflate adds the views to that parent and then binds the
 * parent itself, so getRoot returns the parent and every lookup in bind searches all of its
 * children. bind resolves nineteen required views and throws on the first one absent: text views,
 * an editable comment field, radio buttons with two RadioGroups, two ConstraintLayout Group
 * helpers and a send button. Fields are final and set once in the private constructor.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class IncludeGroupContactFormBinding implements ViewBinding {
  /**
   * Holds whichever view was handed to bind. After inflate this is the caller's parent, not a view
   * this layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView attachmentError;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextView contactAttachmentMessage;

  @NonNull
  public final TextView contactAttachmentTitle;

  @NonNull
  public final EditText contactComment;

  @NonNull
  public final TextView contactCommentMessage;

  @NonNull
  public final TextView contactCommentTitle;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; it is not their
   * parent view, so the referenced views are not reached through it.
   */
  @NonNull
  public final Group contactFormGroup;

  @NonNull
  public final TextView question1;

  @NonNull
  public final RadioButton question1Account;

  @NonNull
  public final RadioButton question1Lesson;

  @NonNull
  public final RadioButton question1Premium;

  @NonNull
  public final RadioButton question1Quiz;

  /**
   * question1RadioGroup and question2RadioGroup are plain RadioGroup fields. Reading a selection
   * with getCheckedRadioButtonId returns -1 while nothing is checked.
   */
  @NonNull
  public final RadioGroup question1RadioGroup;

  @NonNull
  public final TextView question2;

  /**
   * A second, separate Group helper. The layout, not this class, decides which views it
   * references.
   */
  @NonNull
  public final Group question2Group;

  @NonNull
  public final RadioGroup question2RadioGroup;

  @NonNull
  public final TextView questionIntro;

  @NonNull
  public final Button sendContactFormButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private IncludeGroupContactFormBinding(@NonNull View rootView,
      @NonNull TextView attachmentError, @NonNull LinearLayout attachmentLayout,
      @NonNull TextView contactAttachmentMessage, @NonNull TextView contactAttachmentTitle,
      @NonNull EditText contactComment, @NonNull TextView contactCommentMessage,
      @NonNull TextView contactCommentTitle, @NonNull Group contactFormGroup,
      @NonNull TextView question1, @NonNull RadioButton question1Account,
      @NonNull RadioButton question1Lesson, @NonNull RadioButton question1Premium,
      @NonNull RadioButton question1Quiz, @NonNull RadioGroup question1RadioGroup,
      @NonNull TextView question2, @NonNull Group question2Group,
      @NonNull RadioGroup question2RadioGroup, @NonNull TextView questionIntro,
      @NonNull Button sendContactFormButton) {
    this.rootView = rootView;
    this.attachmentError = attachmentError;
    this.attachmentLayout = attachmentLayout;
    this.contactAttachmentMessage = contactAttachmentMessage;
    this.contactAttachmentTitle = contactAttachmentTitle;
    this.contactComment = contactComment;
    this.contactCommentMessage = contactCommentMessage;
    this.contactCommentTitle = contactCommentTitle;
    this.contactFormGroup = contactFormGroup;
    this.question1 = question1;
    this.question1Account = question1Account;
    this.question1Lesson = question1Lesson;
    this.question1Premium = question1Premium;
    this.question1Quiz = question1Quiz;
    this.question1RadioGroup = question1RadioGroup;
    this.question2 = question2;
    this.question2Group = question2Group;
    this.question2RadioGroup = question2RadioGroup;
    this.questionIntro = questionIntro;
    this.sendContactFormButton = sendContactFormButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with
    // the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent. Its return value is not needed because bind works on parent.
    inflater.inflate(R.layout.include_group_contact_form, parent);
    // Because parent is what gets searched, another child of parent with one of these ids may be
    // found in place of the view just added.
    return bind(parent);
  }

  @NonNull
  public static IncludeGroupContactFormBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in alphabetical id order. When several views are absent, the error names
    // whichever comes first in this list, for example attachment_error before
    // send_contact_form_button.
    missingId: {
      id = R.id.attachment_error;
      TextView attachmentError = ViewBindings.findChildViewById(rootView, id);
      if (attachmentError == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.contact_attachment_message;
      TextView contactAttachmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactAttachmentMessage == null) {
        break missingId;
      }

      id = R.id.contact_attachment_title;
      TextView contactAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.contact_comment;
      EditText contactComment = ViewBindings.findChildViewById(rootView, id);
      if (contactComment == null) {
        break missingId;
      }

      id = R.id.contact_comment_message;
      TextView contactCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactCommentMessage == null) {
        break missingId;
      }

      id = R.id.contact_comment_title;
      TextView contactCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactCommentTitle == null) {
        break missingId;
      }

      id = R.id.contact_form_group;
      Group contactFormGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactFormGroup == null) {
        break missingId;
      }

      id = R.id.question_1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question_1_account;
      RadioButton question1Account = ViewBindings.findChildViewById(rootView, id);
      if (question1Account == null) {
        break missingId;
      }

      id = R.id.question_1_lesson;
      RadioButton question1Lesson = ViewBindings.findChildViewById(rootView, id);
      if (question1Lesson == null) {
        break missingId;
      }

      id = R.id.question_1_premium;
      RadioButton question1Premium = ViewBindings.findChildViewById(rootView, id);
      if (question1Premium == null) {
        break missingId;
      }

      id = R.id.question_1_quiz;
      RadioButton question1Quiz = ViewBindings.findChildViewById(rootView, id);
      if (question1Quiz == null) {
        break missingId;
      }

      id = R.id.question_1_radio_group;
      RadioGroup question1RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (question1RadioGroup == null) {
        break missingId;
      }

      id = R.id.question_2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question_2_group;
      Group question2Group = ViewBindings.findChildViewById(rootView, id);
      if (question2Group == null) {
        break missingId;
      }

      id = R.id.question_2_radio_group;
      RadioGroup question2RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (question2RadioGroup == null) {
        break missingId;
      }

      id = R.id.question_intro;
      TextView questionIntro = ViewBindings.findChildViewById(rootView, id);
      if (questionIntro == null) {
        break missingId;
      }

      id = R.id.send_contact_form_button;
      Button sendContactFormButton = ViewBindings.findChildViewById(rootView, id);
      if (sendContactFormButton == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass. rootView stays a plain View, so no cast can
      // fail here.
      return new IncludeGroupContactFormBinding(rootView, attachmentError, attachmentLayout,
          contactAttachmentMessage, contactAttachmentTitle, contactComment, contactCommentMessage,
          contactCommentTitle, contactFormGroup, question1, question1Account, question1Lesson,
          question1Premium, question1Quiz, question1RadioGroup, question2, question2Group,
          question2RadioGroup, questionIntro, sendContactFormButton);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message shows
    // a name such as id/question_2_group rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

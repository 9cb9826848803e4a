/*
 * Binds the report-issue dialog layout, whose FrameLayout root holds a scrollable form, a progress
 * bar, a reason spinner, a comment input, and cancel and send buttons. inflate builds the tree and
 * passes it to bind. bind looks up six required children in a fixed order and throws, naming the
 * first absent one, before any binding exists. Switching between the form and the progress bar,
 * and reading the spinner and comment, is left to the binding's holder.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDialogReportIssueBinding implements ViewBinding {
  /**
   * The root type is FrameLayout, which getRoot returns without a cast on the caller's side.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * The form's scroll container is bound separately from the fields inside it, so it can be acted
   * on as a whole.
   */
  @NonNull
  public final ScrollView formScrollView;

  /**
   * The Material TextInputLayout wrapper, not the inner text field; the entered text is reached
   * through the wrapper's getEditText().
   */
  @NonNull
  public final TextInputLayout reportIssueComment;

  /**
   * A Spinner for the reason; its choices come from whatever adapter the holder sets.
   */
  @NonNull
  public final Spinner reportIssueReason;

  /**
   * The progress bar sits beside the form under the same FrameLayout root.
   */
  @NonNull
  public final ProgressBar reportProgressBar;

  @NonNull
  public final Button sendIssueButton;

  private FragmentDialogReportIssueBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull ScrollView formScrollView,
      @NonNull TextInputLayout reportIssueComment, @NonNull Spinner reportIssueReason,
      @NonNull ProgressBar reportProgressBar, @NonNull Button sendIssueButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.formScrollView = formScrollView;
    this.reportIssueComment = reportIssueComment;
    this.reportIssueReason = reportIssueReason;
    this.reportProgressBar = reportProgressBar;
    this.sendIssueButton = sendIssueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps this call's result as the FrameLayout root bind needs,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_dialog_report_issue, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReportIssueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookup order is cancel_button, form_scroll_view, report_issue_comment, report_issue_reason,
    // report_progress_bar, send_issue_button. If the comment and the spinner are both absent, only
    // report_issue_comment is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.form_scroll_view;
      ScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.report_issue_comment;
      TextInputLayout reportIssueComment = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueComment == null) {
        break missingId;
      }

      id = R.id.report_issue_reason;
      Spinner reportIssueReason = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueReason == null) {
        break missingId;
      }

      id = R.id.report_progress_bar;
      ProgressBar reportProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reportProgressBar == null) {
        break missingId;
      }

      id = R.id.send_issue_button;
      Button sendIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (sendIssueButton == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragmentDialogReportIssueBinding((FrameLayout) rootView, cancelButton,
          formScrollView, reportIssueComment, reportIssueReason, reportProgressBar,
          sendIssueButton);
    }
    // The message carries the full resource name, e.g. "com.garrino.examen:id/cancel_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile screen layout, a LinearLayout root holding plain views (buttons, texts, a
 * card, a divider, a progress bar) and several included sections that each get their own nested
 * binding. inflate builds the tree and delegates to bind, which walks the IDs in a fixed order and
 * binds each included section as soon as its container is found. The returned holder exposes
 * included sections as binding objects rather than views. A failure anywhere, in this layout or
 * inside an included section, aborts the whole bind with an exception.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cgu;

  @NonNull
  public final Button deleteProfileButton;

  /**
   * Included sections are held as their own binding objects, so their child views are reached
   * through these fields rather than looked up again.
   */
  @NonNull
  public final IncludeExamInfoBinding examInfo;

  @NonNull
  public final IncludeSettingsAboutBinding itemAbout;

  @NonNull
  public final IncludeSettingsClassChoiceBinding itemClassChoice;

  @NonNull
  public final ItemSettingsCleanBinding itemClean;

  @NonNull
  public final IncludeSettingsContactBinding itemContact;

  @NonNull
  public final IncludeSettingsEvaluateAppBinding itemEvaluateApp;

  @NonNull
  public final IncludeSettingsFaqBinding itemFaq;

  @NonNull
  public final ItemSettingsPremiumBinding itemPremium;

  @NonNull
  public final ItemRevisionSessionBinding itemRevisionSession;

  @NonNull
  public final IncludeSettingsThemeModeBinding itemThemeMode;

  @NonNull
  public final IncludeSettingsUserBinding itemUserInfo;

  /**
   * Unlike the included sections, the divider is kept as a plain View with no nested binding; bind
   * checks only that it exists.
   */
  @NonNull
  public final View itemUserInfoDivider;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final CardView orientationLayout;

  @NonNull
  public final ProgressBar profileLoader;

  @NonNull
  public final TextView userEmail;

  /**
   * Parameters arrive in the same order bind finds them. The constructor only stores them and does
   * no checks of its own.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView cgu,
      @NonNull Button deleteProfileButton, @NonNull IncludeExamInfoBinding examInfo,
      @NonNull IncludeSettingsAboutBinding itemAbout,
      @NonNull IncludeSettingsClassChoiceBinding itemClassChoice,
      @NonNull ItemSettingsCleanBinding itemClean,
      @NonNull IncludeSettingsContactBinding itemContact,
      @NonNull IncludeSettingsEvaluateAppBinding itemEvaluateApp,
      @NonNull IncludeSettingsFaqBinding itemFaq, @NonNull ItemSettingsPremiumBinding itemPremium,
      @NonNull ItemRevisionSessionBinding itemRevisionSession,
      @NonNull IncludeSettingsThemeModeBinding itemThemeMode,
      @NonNull IncludeSettingsUserBinding itemUserInfo, @NonNull View itemUserInfoDivider,
      @NonNull Button logInButton, @NonNull Button logOutButton,
      @NonNull CardView orientationLayout, @NonNull ProgressBar profileLoader,
      @NonNull TextView userEmail) {
    this.rootView = rootView;
    this.cgu = cgu;
    this.deleteProfileButton = deleteProfileButton;
    this.examInfo = examInfo;
    this.itemAbout = itemAbout;
    this.itemClassChoice = itemClassChoice;
    this.itemClean = itemClean;
    this.itemContact = itemContact;
    this.itemEvaluateApp = itemEvaluateApp;
    this.itemFaq = itemFaq;
    this.itemPremium = itemPremium;
    this.itemRevisionSession = itemRevisionSession;
    this.itemThemeMode = itemThemeMode;
    this.itemUserInfo = itemUserInfo;
    this.itemUserInfoDivider = itemUserInfoDivider;
    this.logInButton = logInButton;
    this.logOutButton = logOutButton;
    this.orientationLayout = orientationLayout;
    this.profileLoader = profileLoader;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself, which bind needs.
    // When attachToParent is true the root is added to the parent afterwards, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // The IDs are checked in the order the fields are declared, cgu first and user email last, so
    // the reported ID depends on this order as well as on the layout.
    missingId: {
      id = R.id.cgu;
      TextView cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.delete_profile_button;
      Button deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
        break missingId;
      }

      // The include's container is looked up as a plain View and then handed to the section's own
      // bind, which checks that section's children.
      id = R.id.exam_info;
      View examInfo = ViewBindings.findChildViewById(rootView, id);
      if (examInfo == null) {
        break missingId;
      }
      // Binding happens right after the lookup. Any exception thrown from inside this section's
      // bind therefore stops the walk before any later ID here is checked, and it comes from that
      // bind, not from the missing-ID path below.
      IncludeExamInfoBinding binding_examInfo = IncludeExamInfoBinding.bind(examInfo);

      id = R.id.item_about;
      View itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }
      IncludeSettingsAboutBinding binding_itemAbout = IncludeSettingsAboutBinding.bind(itemAbout);

      id = R.id.item_class_choice;
      View itemClassChoice = ViewBindings.findChildViewById(rootView, id);
      if (itemClassChoice == null) {
        break missingId;
      }
      IncludeSettingsClassChoiceBinding binding_itemClassChoice = IncludeSettingsClassChoiceBinding.bind(itemClassChoice);

      id = R.id.item_clean;
      View itemClean = ViewBindings.findChildViewById(rootView, id);
      if (itemClean == null) {
        break missingId;
      }
      ItemSettingsCleanBinding binding_itemClean = ItemSettingsCleanBinding.bind(itemClean);

      id = R.id.item_contact;
      View itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }
      IncludeSettingsContactBinding binding_itemContact = IncludeSettingsContactBinding.bind(itemContact);

      id = R.id.item_evaluate_app;
      View itemEvaluateApp = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateApp == null) {
        break missingId;
      }
      IncludeSettingsEvaluateAppBinding binding_itemEvaluateApp = IncludeSettingsEvaluateAppBinding.bind(itemEvaluateApp);

      id = R.id.item_faq;
      View itemFaq = ViewBindings.findChildViewById(rootView, id);
      if (itemFaq == null) {
        break missingId;
      }
      IncludeSettingsFaqBinding binding_itemFaq = IncludeSettingsFaqBinding.bind(itemFaq);

      id = R.id.item_premium;
      View itemPremium = ViewBindings.findChildViewById(rootView, id);
      if (itemPremium == null) {
        break missingId;
      }
      ItemSettingsPremiumBinding binding_itemPremium = ItemSettingsPremiumBinding.bind(itemPremium);

      id = R.id.item_revision_session;
      View itemRevisionSession = ViewBindings.findChildViewById(rootView, id);
      if (itemRevisionSession == null) {
        break missingId;
      }
      ItemRevisionSessionBinding binding_itemRevisionSession = ItemRevisionSessionBinding.bind(itemRevisionSession);

      id = R.id.item_theme_mode;
      View itemThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeMode == null) {
        break missingId;
      }
      IncludeSettingsThemeModeBinding binding_itemThemeMode = IncludeSettingsThemeModeBinding.bind(itemThemeMode);

      id = R.id.item_user_info;
      View itemUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfo == null) {
        break missingId;
      }
      IncludeSettingsUserBinding binding_itemUserInfo = IncludeSettingsUserBinding.bind(itemUserInfo);

      // The divider is the first lookup after the included sections that is not passed to a nested
      // bind.
      id = R.id.item_user_info_divider;
      View itemUserInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfoDivider == null) {
        break missingId;
      }

      id = R.id.log_in_button;
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.log_out_button;
      Button logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.orientation_layout;
      // findChildViewById's generic return type is inferred from the declared variable. A view
      // with this ID that is not a CardView throws a ClassCastException here rather than returning
      // null.
      CardView orientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = R.id.profile_loader;
      ProgressBar profileLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so none of the arguments is null. The root cast
      // still fails with a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, cgu, deleteProfileButton,
          binding_examInfo, binding_itemAbout, binding_itemClassChoice, binding_itemClean,
          binding_itemContact, binding_itemEvaluateApp, binding_itemFaq, binding_itemPremium,
          binding_itemRevisionSession, binding_itemThemeMode, binding_itemUserInfo,
          itemUserInfoDivider, logInButton, logOutButton, orientationLayout, profileLoader,
          userEmail);
    }
    // Only lookups of this layout's own IDs break to here. The message names the first one absent,
    // for example the log-out button when everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

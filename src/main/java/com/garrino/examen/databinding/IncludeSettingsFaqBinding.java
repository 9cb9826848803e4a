/*
 * Binds the FAQ description, icon and title views of the include_settings_faq layout to final
 * fields over a ConstraintLayout root. inflate inflates the layout and hands the root to bind.
 * bind finds each view by id and throws on the first missing one instead of returning a partial
 * binding.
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

public final class IncludeSettingsFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView faqDesc;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView faqTitle;

  private IncludeSettingsFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView faqDesc,
      @NonNull ImageView faqIcon, @NonNull TextView faqTitle) {
    this.rootView = rootView;
    this.faqDesc = faqDesc;
    this.faqIcon = faqIcon;
    this.faqTitle = faqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, which bind cast from the view given to it.
    return rootView;
  }

  @NonNull
  public static IncludeSettingsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the faq layout's root, which bind casts.
    // Attaching is left to the step below.
    View root = inflater.inflate(R.layout.include_settings_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsFaqBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // If faq_desc and faq_icon are found but faq_title is not, the break leaves id equal to
    // faq_title, and that name appears in the exception.
    missingId: {
      id = R.id.faq_desc;
      TextView faqDesc = ViewBindings.findChildViewById(rootView, id);
      if (faqDesc == null) {
        break missingId;
      }

      id = R.id.faq_icon;
      ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqIcon == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      return new IncludeSettingsFaqBinding((ConstraintLayout) rootView, faqDesc, faqIcon, faqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the school list layout, rooted in a LinearLayout, to nine typed fields: a toolbar, a step
 * title and description, a list, an empty-state scroll view, an image view and three buttons.
 * inflate builds that layout and hands the root to bind. bind checks each child in turn and throws
 * naming the first one missing, and the private constructor runs only when all nine are found.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentSchoolListBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charlotte;

  @NonNull
  public final ScrollView emptyState;

  @NonNull
  public final Button newSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schoolListDesc;

  @NonNull
  public final Button sendContactInfoButton;

  @NonNull
  public final Button sendSchoolsButton;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FragmentSchoolListBinding(@NonNull LinearLayout rootView, @NonNull ImageView charlotte,
      @NonNull ScrollView emptyState, @NonNull Button newSearchButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView schoolListDesc,
      @NonNull Button sendContactInfoButton, @NonNull Button sendSchoolsButton,
      @NonNull TextView stepTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.charlotte = charlotte;
    this.emptyState = emptyState;
    this.newSearchButton = newSearchButton;
    this.recyclerView = recyclerView;
    this.schoolListDesc = schoolListDesc;
    this.sendContactInfoButton = sendContactInfoButton;
    this.sendSchoolsButton = sendSchoolsButton;
    this.stepTitle = stepTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_school_list, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, it holds the first failing id when the block
    // ends. For example, if new_search_button and step_title are both missing, only
    // new_search_button is reported.
    missingId: {
      id = R.id.charlotte;
      ImageView charlotte = ViewBindings.findChildViewById(rootView, id);
      if (charlotte == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ScrollView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.new_search_button;
      Button newSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (newSearchButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_list_desc;
      TextView schoolListDesc = ViewBindings.findChildViewById(rootView, id);
      if (schoolListDesc == null) {
        break missingId;
      }

      id = R.id.send_contact_info_button;
      Button sendContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (sendContactInfoButton == null) {
        break missingId;
      }

      id = R.id.send_schools_button;
      Button sendSchoolsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSchoolsButton == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported only when the eight views before it were all
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSchoolListBinding((LinearLayout) rootView, charlotte, emptyState,
          newSearchButton, recyclerView, schoolListDesc, sendContactInfoButton, sendSchoolsButton,
          stepTitle, toolbar);
    }
    // getResourceName gives the package:type/name form of the failing id, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_kit layout: a ScrollView root holding eight CardViews, each exposed as a
 * final field. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the cards by id in a fixed order and builds the binding only when all eight exist. The
 * first absent card stops the search and is reported in a NullPointerException carrying its
 * resource name.
 */
package com.garrino.examen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

public final class FragmentKitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * None of the card fields can be null, because the private constructor runs only after bind has
   * checked all of them.
   */
  @NonNull
  public final CardView definitionsCard;

  @NonNull
  public final CardView examDateCard;

  @NonNull
  public final CardView exerciseCard;

  @NonNull
  public final CardView likelySubjectCard;

  @NonNull
  public final CardView pastPaperCard;

  @NonNull
  public final CardView revisionPlanningCard;

  @NonNull
  public final CardView simulatorCard;

  @NonNull
  public final CardView videoCard;

  /**
   * Arguments map to fields by position, and every card parameter has the same CardView type.
   * Swapping two arguments therefore compiles but binds the wrong cards.
   */
  private FragmentKitBinding(@NonNull ScrollView rootView, @NonNull CardView definitionsCard,
      @NonNull CardView examDateCard, @NonNull CardView exerciseCard,
      @NonNull CardView likelySubjectCard, @NonNull CardView pastPaperCard,
      @NonNull CardView revisionPlanningCard, @NonNull CardView simulatorCard,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.definitionsCard = definitionsCard;
    this.examDateCard = examDateCard;
    this.exerciseCard = exerciseCard;
    this.likelySubjectCard = likelySubjectCard;
    this.pastPaperCard = pastPaperCard;
    this.revisionPlanningCard = revisionPlanningCard;
    this.simulatorCard = simulatorCard;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters. Attaching happens through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach; the lookups search only under root, so attaching does
    // not change their result.
    return bind(root);
  }

  @NonNull
  public static FragmentKitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so only the first missing card is reported. If
    // exam_date_card and video_card were both absent, id would hold R.id.exam_date_card at the
    // break and video_card would never be checked.
    missingId: {
      id = R.id.definitions_card;
      CardView definitionsCard = ViewBindings.findChildViewById(rootView, id);
      if (definitionsCard == null) {
        break missingId;
      }

      id = R.id.exam_date_card;
      CardView examDateCard = ViewBindings.findChildViewById(rootView, id);
      if (examDateCard == null) {
        break missingId;
      }

      id = R.id.exercise_card;
      CardView exerciseCard = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCard == null) {
        break missingId;
      }

      id = R.id.likely_subject_card;
      CardView likelySubjectCard = ViewBindings.findChildViewById(rootView, id);
      if (likelySubjectCard == null) {
        break missingId;
      }

      id = R.id.past_paper_card;
      CardView pastPaperCard = ViewBindings.findChildViewById(rootView, id);
      if (pastPaperCard == null) {
        break missingId;
      }

      id = R.id.revision_planning_card;
      CardView revisionPlanningCard = ViewBindings.findChildViewById(rootView, id);
      if (revisionPlanningCard == null) {
        break missingId;
      }

      id = R.id.simulator_card;
      CardView simulatorCard = ViewBindings.findChildViewById(rootView, id);
      if (simulatorCard == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type fails here with
      // ClassCastException.
      return new FragmentKitBinding((ScrollView) rootView, definitionsCard, examDateCard,
          exerciseCard, likelySubjectCard, pastPaperCard, revisionPlanningCard, simulatorCard,
          videoCard);
    }
    // The id left by the failed lookup is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the fragment_coach layout into final fields so that callers reach each
 * view through a field instead of a lookup. An instance is made in one of two ways: inflate loads
 * the layout and passes its root to bind, or bind is called directly on a view tree that was
 * inflated some other way. bind looks up all 58 child views by id in a fixed order. Only when
 * every lookup succeeds does it call the private constructor, which stores them. The first id that
 * cannot be found stops the lookups and is reported by name in a NullPointerException.
 */
package com.garrino.examen.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrino.examen.R;

/**
 * Implements ViewBinding, whose single contract is getRoot. Instances are created only through
 * bind, because the constructor is private, so every field of a live instance refers to a view
 * that was found in the tree.
 */
public final class FragmentCoachBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to NestedScrollView. The layout's root element
   * must therefore be a NestedScrollView, or bind fails with a ClassCastException. It is exposed
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is bound from the id whose snake_case name matches it. For example,
   * arm_image becomes armImage. Fields are final and assigned once, so re-inflating the layout
   * needs a new binding instance.
   */
  @NonNull
  public final ImageView armImage;

  /**
   * Typed as plain View, so the element with id average_divider may be any view class. bind
   * requests nothing more specific.
   */
  @NonNull
  public final View averageDivider;

  @NonNull
  public final ImageView charlotte;

  @NonNull
  public final LinearLayout coachIntro;

  @NonNull
  public final ImageView completedGoalImage;

  @NonNull
  public final LinearLayout consecutiveRevisionDaysLayout;

  @NonNull
  public final TextView consecutiveRevisionDaysText;

  /**
   * A ConstraintLayout Group is a helper view that is never drawn itself. Changing its visibility
   * applies that visibility to all the views it references.
   */
  @NonNull
  public final Group contentTimeStats;

  @NonNull
  public final CardView diplomaEntry;

  @NonNull
  public final ImageView emptyFailedQuizImage;

  @NonNull
  public final TextView emptyFailedQuizText;

  @NonNull
  public final ImageView emptySubjectImage;

  @NonNull
  public final TextView emptySubjectText;

  @NonNull
  public final Button failedExerciseQuizButton;

  @NonNull
  public final TextView failedExerciseQuizCatchPhrase;

  @NonNull
  public final TextView failedExerciseQuizMessage;

  @NonNull
  public final ProgressBar failedQuizLoader;

  /**
   * Only located here. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView failedQuizRecyclerView;

  @NonNull
  public final TextView globalAverage;

  @NonNull
  public final TextView globalAverageLabel;

  @NonNull
  public final TextView globalAverageMax;

  /**
   * Bound from intro_text_1. The underscore before the digit disappears in the field name.
   */
  @NonNull
  public final TextView introText1;

  @NonNull
  public final CardView jobEntry;

  @NonNull
  public final TextView lessonLabel;

  @NonNull
  public final LinearLayout lessonStats;

  @NonNull
  public final ProgressBar lessonTimeLoader;

  @NonNull
  public final TextView lessonTimeText;

  @NonNull
  public final ProgressBar mainTimeLoader;

  @NonNull
  public final TextView mainTimeText;

  @NonNull
  public final TextView nbLessonDone;

  @NonNull
  public final TextView nbQuizDone;

  /**
   * A ConstraintLayout Barrier is a virtual guide placed at the outer edge of the views it
   * references. It is found and stored like any other view, even though nothing is drawn for it.
   */
  @NonNull
  public final Barrier orientationHeaderBottom;

  @NonNull
  public final ConstraintLayout orientationLayout;

  @NonNull
  public final TextView orientationTitle;

  @NonNull
  public final TextView periodIntro;

  /**
   * bind attaches neither an adapter nor a selection listener to this spinner, and neither does
   * the constructor.
   */
  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final TextView quizLabel;

  @NonNull
  public final LinearLayout quizStats;

  @NonNull
  public final ProgressBar quizTimeLoader;

  @NonNull
  public final TextView quizTimeText;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final Button startRandomQuizButton;

  /**
   * This Group and subjectFilledStateGroup are two separate helpers. Each controls the visibility
   * of its own set of referenced views.
   */
  @NonNull
  public final Group subjectEmptyStateGroup;

  @NonNull
  public final Group subjectFilledStateGroup;

  @NonNull
  public final ProgressBar subjectLoader;

  @NonNull
  public final ProgressBar subjectProgressBar;

  @NonNull
  public final TextView subjectProgressText;

  @NonNull
  public final TextView subjectProgressTitle;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final ConstraintLayout timeStatCard;

  /**
   * Bound from time_stat_delimitator_1 and, like averageDivider, typed only as View.
   */
  @NonNull
  public final View timeStatDelimitator1;

  @NonNull
  public final ConstraintLayout todaysQuizLayout;

  @NonNull
  public final TextView todaysQuizMessage;

  @NonNull
  public final ProgressBar todaysQuizProgressBar;

  @NonNull
  public final TextView todaysQuizProgressText;

  @NonNull
  public final TextView todaysQuizTitle;

  @NonNull
  public final TextView topicAverage;

  @NonNull
  public final TextView topicAverageMax;

  /**
   * The parameter order here must match the argument order in bind's constructor call. Many
   * parameters share a type, such as TextView or ProgressBar, so swapping two of them would still
   * compile but would store the views in the wrong fields.
   */
  private FragmentCoachBinding(@NonNull NestedScrollView rootView, @NonNull ImageView armImage,
      @NonNull View averageDivider, @NonNull ImageView charlotte,
      @NonNull LinearLayout coachIntro, @NonNull ImageView completedGoalImage,
      @NonNull LinearLayout consecutiveRevisionDaysLayout,
      @NonNull TextView consecutiveRevisionDaysText, @NonNull Group contentTimeStats,
      @NonNull CardView diplomaEntry, @NonNull ImageView emptyFailedQuizImage,
      @NonNull TextView emptyFailedQuizText, @NonNull ImageView emptySubjectImage,
      @NonNull TextView emptySubjectText, @NonNull Button failedExerciseQuizButton,
      @NonNull TextView failedExerciseQuizCatchPhrase, @NonNull TextView failedExerciseQuizMessage,
      @NonNull ProgressBar failedQuizLoader, @NonNull RecyclerView failedQuizRecyclerView,
      @NonNull TextView globalAverage, @NonNull TextView globalAverageLabel,
      @NonNull TextView globalAverageMax, @NonNull TextView introText1, @NonNull CardView jobEntry,
      @NonNull TextView lessonLabel, @NonNull LinearLayout lessonStats,
      @NonNull ProgressBar lessonTimeLoader, @NonNull TextView lessonTimeText,
      @NonNull ProgressBar mainTimeLoader, @NonNull TextView mainTimeText,
      @NonNull TextView nbLessonDone, @NonNull TextView nbQuizDone,
      @NonNull Barrier orientationHeaderBottom, @NonNull ConstraintLayout orientationLayout,
      @NonNull TextView orientationTitle, @NonNull TextView periodIntro,
      @NonNull Spinner periodSpinner, @NonNull TextView quizLabel, @NonNull LinearLayout quizStats,
      @NonNull ProgressBar quizTimeLoader, @NonNull TextView quizTimeText,
      @NonNull TextView recordText, @NonNull Button startRandomQuizButton,
      @NonNull Group subjectEmptyStateGroup, @NonNull Group subjectFilledStateGroup,
      @NonNull ProgressBar subjectLoader, @NonNull ProgressBar subjectProgressBar,
      @NonNull TextView subjectProgressText, @NonNull TextView subjectProgressTitle,
      @NonNull Spinner subjectSpinner, @NonNull ConstraintLayout timeStatCard,
      @NonNull View timeStatDelimitator1, @NonNull ConstraintLayout todaysQuizLayout,
      @NonNull TextView todaysQuizMessage, @NonNull ProgressBar todaysQuizProgressBar,
      @NonNull TextView todaysQuizProgressText, @NonNull TextView todaysQuizTitle,
      @NonNull TextView topicAverage, @NonNull TextView topicAverageMax) {
    // No null checks are made here. The constructor relies on bind having verified every view
    // before the call.
    this.rootView = rootView;
    this.armImage = armImage;
    this.averageDivider = averageDivider;
    this.charlotte = charlotte;
    this.coachIntro = coachIntro;
    this.completedGoalImage = completedGoalImage;
    this.consecutiveRevisionDaysLayout = consecutiveRevisionDaysLayout;
    this.consecutiveRevisionDaysText = consecutiveRevisionDaysText;
    this.contentTimeStats = contentTimeStats;
    this.diplomaEntry = diplomaEntry;
    this.emptyFailedQuizImage = emptyFailedQuizImage;
    this.emptyFailedQuizText = emptyFailedQuizText;
    this.emptySubjectImage = emptySubjectImage;
    this.emptySubjectText = emptySubjectText;
    this.failedExerciseQuizButton = failedExerciseQuizButton;
    this.failedExerciseQuizCatchPhrase = failedExerciseQuizCatchPhrase;
    this.failedExerciseQuizMessage = failedExerciseQuizMessage;
    this.failedQuizLoader = failedQuizLoader;
    this.failedQuizRecyclerView = failedQuizRecyclerView;
    this.globalAverage = globalAverage;
    this.globalAverageLabel = globalAverageLabel;
    this.globalAverageMax = globalAverageMax;
    this.introText1 = introText1;
    this.jobEntry = jobEntry;
    this.lessonLabel = lessonLabel;
    this.lessonStats = lessonStats;
    this.lessonTimeLoader = lessonTimeLoader;
    this.lessonTimeText = lessonTimeText;
    this.mainTimeLoader = mainTimeLoader;
    this.mainTimeText = mainTimeText;
    this.nbLessonDone = nbLessonDone;
    this.nbQuizDone = nbQuizDone;
    this.orientationHeaderBottom = orientationHeaderBottom;
    this.orientationLayout = orientationLayout;
    this.orientationTitle = orientationTitle;
    this.periodIntro = periodIntro;
    this.periodSpinner = periodSpinner;
    this.quizLabel = quizLabel;
    this.quizStats = quizStats;
    this.quizTimeLoader = quizTimeLoader;
    this.quizTimeText = quizTimeText;
    this.recordText = recordText;
    this.startRandomQuizButton = startRandomQuizButton;
    this.subjectEmptyStateGroup = subjectEmptyStateGroup;
    this.subjectFilledStateGroup = subjectFilledStateGroup;
    this.subjectLoader = subjectLoader;
    this.subjectProgressBar = subjectProgressBar;
    this.subjectProgressText = subjectProgressText;
    this.subjectProgressTitle = subjectProgressTitle;
    this.subjectSpinner = subjectSpinner;
    this.timeStatCard = timeStatCard;
    this.timeStatDelimitator1 = timeStatDelimitator1;
    this.todaysQuizLayout = todaysQuizLayout;
    this.todaysQuizMessage = todaysQuizMessage;
    this.todaysQuizProgressBar = todaysQuizProgressBar;
    this.todaysQuizProgressText = todaysQuizProgressText;
    this.todaysQuizTitle = todaysQuizTitle;
    this.topicAverage = topicAverage;
    this.topicAverageMax = topicAverageMax;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call. No new view is created.
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, the inflater cannot create
   * layout params for the root, so layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent may be null and serves only to supply layout params.
   */
  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. A non-null parent still lets
    // the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_coach, parent, false);
    // Attaching with addView after inflating gives the same end result as letting the inflater
    // attach. This way, though, inflate always has the root view itself to pass to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when the root is already attached, bind searches from this root, not from the parent.
    return bind(root);
  }

  /**
   * Silences lint's ResourceType check for this method. This has no effect at runtime.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentCoachBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The block only completes normally by returning a binding. Every break jumps past it to the
    // exception code at the end of the method.
    missingId: {
      // Each step assigns id before its lookup, and that order matters. If the assignment came
      // after the lookup, a failed lookup would report the previous id.
      id = R.id.arm_image;
      // findChildViewById searches the views below rootView. The generic result is cast to the
      // variable's type, so a view with this id but another class raises ClassCastException rather
      // than returning null.
      ImageView armImage = ViewBindings.findChildViewById(rootView, id);
      if (armImage == null) {
        break missingId;
      }

      id = R.id.average_divider;
      // Any view class passes here, because the target type is View.
      View averageDivider = ViewBindings.findChildViewById(rootView, id);
      if (averageDivider == null) {
        break missingId;
      }

      id = R.id.charlotte;
      ImageView charlotte = ViewBindings.findChildViewById(rootView, id);
      if (charlotte == null) {
        break missingId;
      }

      id = R.id.coach_intro;
      LinearLayout coachIntro = ViewBindings.findChildViewById(rootView, id);
      if (coachIntro == null) {
        break missingId;
      }

      id = R.id.completed_goal_image;
      ImageView completedGoalImage = ViewBindings.findChildViewById(rootView, id);
      if (completedGoalImage == null) {
        break missingId;
      }

      id = R.id.consecutive_revision_days_layout;
      LinearLayout consecutiveRevisionDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveRevisionDaysLayout == null) {
        break missingId;
      }

      id = R.id.consecutive_revision_days_text;
      TextView consecutiveRevisionDaysText = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveRevisionDaysText == null) {
        break missingId;
      }

      // A Group is a View in the tree, so it is found by id exactly like a drawn widget.
      id = R.id.content_time_stats;
      Group contentTimeStats = ViewBindings.findChildViewById(rootView, id);
      if (contentTimeStats == null) {
        break missingId;
      }

      id = R.id.diploma_entry;
      CardView diplomaEntry = ViewBindings.findChildViewById(rootView, id);
      if (diplomaEntry == null) {
        break missingId;
      }

      id = R.id.empty_failed_quiz_image;
      ImageView emptyFailedQuizImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFailedQuizImage == null) {
        break missingId;
      }

      id = R.id.empty_failed_quiz_text;
      TextView emptyFailedQuizText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFailedQuizText == null) {
        break missingId;
      }

      id = R.id.empty_subject_image;
      ImageView emptySubjectImage = ViewBindings.findChildViewById(rootView, id);
      if (emptySubjectImage == null) {
        break missingId;
      }

      id = R.id.empty_subject_text;
      TextView emptySubjectText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubjectText == null) {
        break missingId;
      }

      id = R.id.failed_exercise_quiz_button;
      Button failedExerciseQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (failedExerciseQuizButton == null) {
        break missingId;
      }

      id = R.id.failed_exercise_quiz_catch_phrase;
      TextView failedExerciseQuizCatchPhrase = ViewBindings.findChildViewById(rootView, id);
      if (failedExerciseQuizCatchPhrase == null) {
        break missingId;
      }

      id = R.id.failed_exercise_quiz_message;
      TextView failedExerciseQuizMessage = ViewBindings.findChildViewById(rootView, id);
      if (failedExerciseQuizMessage == null) {
        break missingId;
      }

      id = R.id.failed_quiz_loader;
      ProgressBar failedQuizLoader = ViewBindings.findChildViewById(rootView, id);
      if (failedQuizLoader == null) {
        break missingId;
      }

      // As with every lookup, only presence is checked. The view's contents and state are left
      // untouched.
      id = R.id.failed_quiz_recycler_view;
      RecyclerView failedQuizRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (failedQuizRecyclerView == null) {
        break missingId;
      }

      id = R.id.global_average;
      TextView globalAverage = ViewBindings.findChildViewById(rootView, id);
      if (globalAverage == null) {
        break missingId;
      }

      id = R.id.global_average_label;
      TextView globalAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (globalAverageLabel == null) {
        break missingId;
      }

      id = R.id.global_average_max;
      TextView globalAverageMax = ViewBindings.findChildViewById(rootView, id);
      if (globalAverageMax == null) {
        break missingId;
      }

      // Note the mapping between the id intro_text_1 and the local name introText1. A renamed id
      // changes the generated field name.
      id = R.id.intro_text_1;
      TextView introText1 = ViewBindings.findChildViewById(rootView, id);
      if (introText1 == null) {
        break missingId;
      }

      id = R.id.job_entry;
      CardView jobEntry = ViewBindings.findChildViewById(rootView, id);
      if (jobEntry == null) {
        break missingId;
      }

      id = R.id.lesson_label;
      TextView lessonLabel = ViewBindings.findChildViewById(rootView, id);
      if (lessonLabel == null) {
        break missingId;
      }

      id = R.id.lesson_stats;
      LinearLayout lessonStats = ViewBindings.findChildViewById(rootView, id);
      if (lessonStats == null) {
        break missingId;
      }

      id = R.id.lesson_time_loader;
      ProgressBar lessonTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (lessonTimeLoader == null) {
        break missingId;
      }

      id = R.id.lesson_time_text;
      TextView lessonTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lessonTimeText == null) {
        break missingId;
      }

      id = R.id.main_time_loader;
      ProgressBar mainTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (mainTimeLoader == null) {
        break missingId;
      }

      id = R.id.main_time_text;
      TextView mainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (mainTimeText == null) {
        break missingId;
      }

      id = R.id.nb_lesson_done;
      TextView nbLessonDone = ViewBindings.findChildViewById(rootView, id);
      if (nbLessonDone == null) {
        break missingId;
      }

      id = R.id.nb_quiz_done;
      TextView nbQuizDone = ViewBindings.findChildViewById(rootView, id);
      if (nbQuizDone == null) {
        break missingId;
      }

      // A Barrier is looked up the same way, since it is a View in the tree.
      id = R.id.orientation_header_bottom;
      Barrier orientationHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (orientationHeaderBottom == null) {
        break missingId;
      }

      id = R.id.orientation_layout;
      ConstraintLayout orientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = R.id.orientation_title;
      TextView orientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (orientationTitle == null) {
        break missingId;
      }

      id = R.id.period_intro;
      TextView periodIntro = ViewBindings.findChildViewById(rootView, id);
      if (periodIntro == null) {
        break missingId;
      }

      id = R.id.period_spinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.quiz_label;
      TextView quizLabel = ViewBindings.findChildViewById(rootView, id);
      if (quizLabel == null) {
        break missingId;
      }

      id = R.id.quiz_stats;
      LinearLayout quizStats = ViewBindings.findChildViewById(rootView, id);
      if (quizStats == null) {
        break missingId;
      }

      id = R.id.quiz_time_loader;
      ProgressBar quizTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (quizTimeLoader == null) {
        break missingId;
      }

      id = R.id.quiz_time_text;
      TextView quizTimeText = ViewBindings.findChildViewById(rootView, id);
      if (quizTimeText == null) {
        break missingId;
      }

      id = R.id.record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.start_random_quiz_button;
      Button startRandomQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (startRandomQuizButton == null) {
        break missingId;
      }

      // The two Group lookups are independent. Both must be present in the layout even if only one
      // is ever visible at a time.
      id = R.id.subject_empty_state_group;
      Group subjectEmptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (subjectEmptyStateGroup == null) {
        break missingId;
      }

      id = R.id.subject_filled_state_group;
      Group subjectFilledStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (subjectFilledStateGroup == null) {
        break missingId;
      }

      id = R.id.subject_loader;
      ProgressBar subjectLoader = ViewBindings.findChildViewById(rootView, id);
      if (subjectLoader == null) {
        break missingId;
      }

      id = R.id.subject_progress_bar;
      ProgressBar subjectProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subjectProgressBar == null) {
        break missingId;
      }

      id = R.id.subject_progress_text;
      TextView subjectProgressText = ViewBindings.findChildViewById(rootView, id);
      if (subjectProgressText == null) {
        break missingId;
      }

      id = R.id.subject_progress_title;
      TextView subjectProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectProgressTitle == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.time_stat_card;
      ConstraintLayout timeStatCard = ViewBindings.findChildViewById(rootView, id);
      if (timeStatCard == null) {
        break missingId;
      }

      // The last plain-View lookup. Like average_divider, its class is not constrained.
      id = R.id.time_stat_delimitator_1;
      View timeStatDelimitator1 = ViewBindings.findChildViewById(rootView, id);
      if (timeStatDelimitator1 == null) {
        break missingId;
      }

      id = R.id.todays_quiz_layout;
      ConstraintLayout todaysQuizLayout = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuizLayout == null) {
        break missingId;
      }

      id = R.id.todays_quiz_message;
      TextView todaysQuizMessage = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuizMessage == null) {
        break missingId;
      }

      id = R.id.todays_quiz_progress_bar;
      ProgressBar todaysQuizProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuizProgressBar == null) {
        break missingId;
      }

      id = R.id.todays_quiz_progress_text;
      TextView todaysQuizProgressText = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuizProgressText == null) {
        break missingId;
      }

      id = R.id.todays_quiz_title;
      TextView todaysQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuizTitle == null) {
        break missingId;
      }

      id = R.id.topic_average;
      TextView topicAverage = ViewBindings.findChildViewById(rootView, id);
      if (topicAverage == null) {
        break missingId;
      }

      // This is the last of the 58 lookups. Reaching the line after this check means every id was
      // found.
      id = R.id.topic_average_max;
      TextView topicAverageMax = ViewBindings.findChildViewById(rootView, id);
      if (topicAverageMax == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups succeed. A layout with the
      // wrong root type therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      return new FragmentCoachBinding((NestedScrollView) rootView, armImage, averageDivider,
          charlotte, coachIntro, completedGoalImage, consecutiveRevisionDaysLayout,
          consecutiveRevisionDaysText, contentTimeStats, diplomaEntry, emptyFailedQuizImage,
          emptyFailedQuizText, emptySubjectImage, emptySubjectText, failedExerciseQuizButton,
          failedExerciseQuizCatchPhrase, failedExerciseQuizMessage, failedQuizLoader,
          failedQuizRecyclerView, globalAverage, globalAverageLabel, globalAverageMax, introText1,
          jobEntry, lessonLabel, lessonStats, lessonTimeLoader, lessonTimeText, mainTimeLoader,
          mainTimeText, nbLessonDone, nbQuizDone, orientationHeaderBottom, orientationLayout,
          orientationTitle, periodIntro, periodSpinner, quizLabel, quizStats, quizTimeLoader,
          quizTimeText, recordText, startRandomQuizButton, subjectEmptyStateGroup,
          subjectFilledStateGroup, subjectLoader, subjectProgressBar, subjectProgressText,
          subjectProgressTitle, subjectSpinner, timeStatCard, timeStatDelimitator1, todaysQuizLayout,
          todaysQuizMessage, todaysQuizProgressBar, todaysQuizProgressText, todaysQuizTitle,
          topicAverage, topicAverageMax);
    }
    // Reached only through a break. Example: if both arm_image and average_divider exist but
    // charlotte does not, id equals R.id.charlotte, and getResourceName returns a name of the form
    // package:id/charlotte.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several are absent, fixing one may reveal the next
    // on the following run. The message then reads: Missing required view with ID:
    // package:id/charlotte.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

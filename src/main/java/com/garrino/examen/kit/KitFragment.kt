/*
 * Shows the exam kit menu, a screen of cards that each open one kit section. Tapping a card either
 * swaps in that section's fragment through displayFragmentReplace or, for revision planning,
 * starts PlanningActivity. The arguments bundle built by newInstance carries two things: values
 * for the circular reveal animation played on the inflated view, and an optional deep link whose
 * second path segment opens a section at once. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.garrino.examen.kit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrino.examen.databinding.FragmentKitBinding
import com.garrino.examen.definition.DefinitionsFragment
import com.garrino.examen.domain.ExamType
import com.garrino.examen.examdates.ExamDatesFragment
import com.garrino.examen.exercises.ExerciseCategoryListFragment
import com.garrino.examen.gradesimulator.GradeSimulatorFragment
import com.garrino.examen.likelysubject.LikelySubjectCategoryListFragment
import com.garrino.examen.live.LiveFragment
import com.garrino.examen.pastpaper.PastPaperCategoryListFragment
import com.garrino.examen.planning.PlanningActivity
import com.garrino.examen.utils.displayFragmentReplace
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.RevealCircleAnimatorHelper

class KitFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
   */
  private var binding: FragmentKitBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentKitBinding.inflate(inflater, container, false)
    // The reveal animation reads the values that newInstance stored in the arguments through
    // RevealCircleAnimatorHelper.addValues.
    RevealCircleAnimatorHelper.create(this).start(binding!!.root)

    binding?.revisionPlanningCard?.setOnClickListener { displayRevisionPlanning() }
    binding?.examDateCard?.setOnClickListener { displayExamDates() }
    binding?.likelySubjectCard?.setOnClickListener { displayLikelySubject() }
    binding?.simulatorCard?.setOnClickListener { displaySimulator() }
    binding?.pastPaperCard?.setOnClickListener { displayPastPaper() }
    binding?.exerciseCard?.setOnClickListener { displayExercises() }
    binding?.definitionsCard?.setOnClickListener { displayDefinitions() }
    binding?.videoCard?.setOnClickListener { displayVideos() }

    // For BAC the definitions card shows and the exercises card hides; every other exam type gets
    // the reverse, so exactly one of the two cards is visible.
    binding?.definitionsCard?.visibility = if (examType == ExamType.BAC) {
      View.VISIBLE
    } else {
      View.GONE
    }
    binding?.exerciseCard?.visibility = if (examType == ExamType.BAC) {
      View.GONE
    } else {
      View.VISIBLE
    }

    // The second path segment of the deep link selects the kit section to open
    val deepLink = arguments?.getParcelable<Uri>(KEY_DEEPLINK)
    // For example, path segments ["kit", "annales"] give "annales" at index 1 and open the past
    // papers. A missing link, a path with fewer than two segments or an unmatched segment opens
    // nothing and leaves the menu showing.
    when (deepLink?.pathSegments?.getOrNull(1)) {
      "dates" -> displayExamDates()
      "annales" -> displayPastPaper()
      "simulateur" -> displaySimulator()
      "pronostics" -> displayLikelySubject()
      "videos" -> displayVideos()
    }

    // Arguments outlive the view, so without this removal every later onCreateView, such as one on
    // returning from the back stack, would follow the same link again.
    arguments?.remove(KEY_DEEPLINK)

    return binding?.root
  }

  private fun displayPastPaper() {
    displayFragmentReplace(
      requireActivity(),
      PastPaperCategoryListFragment.TAG,
      PastPaperCategoryListFragment.newInstance()
    )
  }

  private fun displayExercises() {
    displayFragmentReplace(
      requireActivity(),
      ExerciseCategoryListFragment.TAG,
      ExerciseCategoryListFragment.newInstance()
    )
  }

  private fun displayDefinitions() {
    displayFragmentReplace(
      requireActivity(),
      DefinitionsFragment.TAG,
      DefinitionsFragment.newInstance()
    )
  }

  private fun displayVideos() {
    displayFragmentReplace(requireActivity(), LiveFragment.TAG, LiveFragment.newInstance())
  }

  private fun displaySimulator() {
    displayFragmentReplace(
      requireActivity(),
      GradeSimulatorFragment.TAG,
      GradeSimulatorFragment.newInstance()
    )
  }

  private fun displayLikelySubject() {
    displayFragmentReplace(
      requireActivity(),
      LikelySubjectCategoryListFragment.TAG,
      LikelySubjectCategoryListFragment.newInstance()
    )
  }

  private fun displayExamDates() {
    displayFragmentReplace(
      requireActivity(),
      ExamDatesFragment.TAG,
      ExamDatesFragment.newInstance()
    )
  }

  /**
   * Revision planning opens as a separate activity rather than a fragment swap, and nothing
   * happens if the fragment is not attached and context is null.
   */
  private fun displayRevisionPlanning() {
    context?.let {
      startActivity(PlanningActivity.buildIntent(it))
    }
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  companion object {

    @JvmField
    val TAG = KitFragment::class.java.simpleName

    private const val KEY_DEEPLINK = "DEEPLINK"

    /**
     * sourceView is the view the reveal animation starts from; a null deepLink is stored as null
     * and makes the deep-link switch do nothing.
     */
    @JvmStatic
    fun newInstance(sourceView: View, deepLink: Uri?): KitFragment {
      return KitFragment().apply {
        arguments = Bundle().apply {
          RevealCircleAnimatorHelper.addValues(this, sourceView)
          putParcelable(KEY_DEEPLINK, deepLink)
        }
      }
    }
  }
}

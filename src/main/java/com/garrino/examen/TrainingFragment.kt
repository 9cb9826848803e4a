/*
 * Shows the training menu, with cards for super quiz, sudden death and flashcards. The two quiz
 * modes add a SuperQuizConfigurationFragment that differs only by its QuizType, while flashcards
 * start a separate activity. The section returned by GetSection decides whether the quiz cards are
 * hidden. An optional deep-link Uri passed through newInstance opens one mode directly, once. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.garrino.examen

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentTrainingBinding
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.GetSection
import com.garrino.examen.flashcards.FlashcardTrainingActivity
import com.garrino.examen.training.SuperQuizConfigurationFragment
import com.garrino.examen.utils.RevealCircleAnimatorHelper
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displayFragmentAdd
import com.garrino.examen.utils.examType

class TrainingFragment : Fragment() {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: FragmentTrainingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrainingBinding.inflate(inflater, container, false)

        val getSectionInteractor = GetSection(app.sectionRepository)
        val currentSection = getSectionInteractor.execute(examType)

        // For bac pro both quiz cards are hidden, leaving flashcards as the only card in the menu.
        if (currentSection == Section.BAC_PRO) {
            binding?.apply {
                suddenDeathCard.root.visibility = View.GONE
                superQuizCard.root.visibility = View.GONE
            }
        }

        binding?.superQuizCard?.root?.setOnClickListener {
            displaySuperQuiz()
        }

        binding?.suddenDeathCard?.root?.setOnClickListener {
            context?.let {
                AnalyticsEngine.logEvent(it, "jeu_mort_subite")
            }
            displaySuddenDeath()
        }

        binding?.flashcardsCard?.root?.setOnClickListener {
            displayFlashCards()
        }

        // The second path segment picks the mode, e.g. a path /x/flashcards gives "flashcards"; a
        // missing or unknown segment opens nothing.
        arguments?.getParcelable<Uri>(KEY_DEEPLINK)?.let { deeplink ->
            when (deeplink.pathSegments.getOrNull(1)) {
                "super_quiz" -> displaySuperQuiz()
                "mort_subite" -> displaySuddenDeath()
                "flashcards" -> displayFlashCards()
            }
        }
        // Removing the link after use stops it from reopening the same mode when the view is
        // created again from the same arguments, e.g. on return from the back stack.
        arguments?.remove(KEY_DEEPLINK)

        return binding?.root
    }

    private fun displaySuperQuiz() {
        activity?.let {
            val fragment = SuperQuizConfigurationFragment.newInstance(QuizType.SUPER_QUIZ)
            // Both quiz modes use the same tag, so only the QuizType argument tells them apart.
            displayFragmentAdd(it, SuperQuizConfigurationFragment.TAG, fragment)
        }
    }

    private fun displaySuddenDeath() {
        activity?.let {
            val fragment = SuperQuizConfigurationFragment.newInstance(QuizType.SUDDEN_DEATH)
            displayFragmentAdd(it, SuperQuizConfigurationFragment.TAG, fragment)
        }
    }

    private fun displayFlashCards() {
        context?.let {
            startActivity(FlashcardTrainingActivity.buildIntent(it))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = TrainingFragment::class.java.simpleName
        private const val KEY_DEEPLINK = "DEEPLINK"

        fun newInstance(sourceView: View, deepLink: Uri?): TrainingFragment {
            val fragment = TrainingFragment()
            val args = Bundle()
            // Reveal-animation values taken from sourceView go into the same arguments bundle as
            // the deep link.
            RevealCircleAnimatorHelper.addValues(args, sourceView)
            // A null deep link is stored as null and skipped in onCreateView.
            args.putParcelable(KEY_DEEPLINK, deepLink)
            fragment.arguments = args
            return fragment
        }
    }
}

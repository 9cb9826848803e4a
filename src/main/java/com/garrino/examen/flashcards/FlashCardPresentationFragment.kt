/*
 * Shows the introduction page for one flash card subject. The subject arrives as a serializable
 * argument set by newInstance, and it selects a description string and a Lottie animation for the
 * inflated layout. The start button then opens the quiz activity for that same subject. The
 * binding is held from onCreateView until onDestroy, and every access to it goes through a safe
 * call.
 */
package com.garrino.examen.flashcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentFlashcardPresentationBinding
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.flashcards.quiz.FlashCardQuizActivity

class FlashCardPresentationFragment : BaseFragment() {

    private var binding: FragmentFlashcardPresentationBinding? = null
    /**
     * Read once, on first use. requireArguments throws if the fragment was not created with
     * arguments, so instances should come from newInstance.
     */
    private val exerciseType by lazy {
        this.requireArguments().getSerializable(KEY_EXERCISE_TYPE) as FlashCardType
    }

    companion object {
        private const val KEY_EXERCISE_TYPE = "EXERCISE_TYPE"

        /**
         * Putting the subject in the arguments Bundle rather than a constructor lets the framework
         * restore it when it recreates the fragment.
         */
        fun newInstance(type: FlashCardType): FlashCardPresentationFragment =
            FlashCardPresentationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_EXERCISE_TYPE, type)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = FragmentFlashcardPresentationBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each subject maps to one pair: a text resource and a raw Lottie animation resource, both
        // passed to fillView.
        when (exerciseType) {
            FlashCardType.HISTORY -> fillView(
                R.string.flashcard_presentation_description_history,
                R.raw.anim_lottie_flashcards_history
            )
            FlashCardType.PHILOSOPHY -> fillView(
                R.string.flashcard_presentation_description_philo,
                R.raw.anim_lottie_flashcards_philo
            )
            FlashCardType.FRENCH -> fillView(
                R.string.flashcard_presentation_description_french,
                R.raw.anim_lottie_flashcards_french
            )
            FlashCardType.PHYSICS -> fillView(
                R.string.flashcard_presentation_description_physics,
                R.raw.anim_lottie_flashcards_physics
            )
        }

        // context is null once the fragment is detached, in which case the click does nothing.
        binding?.startFlashcardButton?.setOnClickListener {
            context?.let {
                startActivity(FlashCardQuizActivity.buildIntent(it, exerciseType))
            }
        }
    }

    /**
     * Both resource ids must be valid for this fragment's resources, because getString throws on
     * an unknown id.
     */
    private fun fillView(presentationTextResId: Int, lottieRes: Int) {
        binding?.presentationText?.text = getString(presentationTextResId)
        binding?.lottieView?.setAnimation(lottieRes)
    }

    /**
     * The binding is released here, after the view has already been torn down.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}

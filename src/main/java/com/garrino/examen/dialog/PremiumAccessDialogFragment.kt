/*
 * Shows a dialog offering premium access, with one button that opens the premium offers screen and
 * one that closes the dialog. newInstance stores the Source in the arguments. trackAnswer reads it
 * back and maps each source and answer pair to an analytics event name, logging nothing for OTHER.
 * Both buttons log their answer before dismissing.
 */
package com.garrino.examen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentPremiumAccessDialogBinding
import com.garrino.examen.premium.PremiumActivity
import kotlin.jvm.JvmStatic

class PremiumAccessDialogFragment : BaseDialogFragment() {

    /**
     * Lazy, so it is first read on a button click, after newInstance has set the arguments.
     * requireArguments throws if the fragment was created without them.
     */
    private val source: Source by lazy {
        requireArguments().getSerializable(KEY_SOURCE) as Source
    }

    private var binding: FragmentPremiumAccessDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentPremiumAccessDialogBinding.inflate(inflater, container, false)

        binding?.cancelButton?.setOnClickListener {
            trackAnswer(false)
            dismiss()
        }

        binding?.seeOffersButton?.setOnClickListener {
            trackAnswer(true)
            // The premium activity is started only while the fragment has a context, but the
            // dialog is dismissed either way.
            context?.let {
                startActivity(
                    PremiumActivity.buildIntent(it)
                )
            }
            dismiss()
        }

        return binding?.root
    }

    private fun trackAnswer(isAnswerPositive: Boolean) {
        // The when is exhaustive over the enum, so adding a Source forces a new branch here. For
        // example, LESSON with a positive answer logs "modale_cours_premium_oui".
        val event: String? = when (source) {
            Source.QUIZ -> {
                when (isAnswerPositive) {
                    true -> "modale_quiz_premium_oui"
                    false -> "modale_quiz_premium_non"
                }
            }
            Source.SUDDEN_DEATH -> {
                when (isAnswerPositive) {
                    true -> "modale_mort_subite_premium_oui"
                    false -> "modale_mort_subite_premium_non"
                }
            }
            Source.FLASHCARDS -> {
                when (isAnswerPositive) {
                    true -> "modale_flashcards_premium_oui"
                    false -> "modale_flashcards_premium_non"
                }
            }
            Source.LESSON -> {
                when (isAnswerPositive) {
                    true -> "modale_cours_premium_oui"
                    false -> "modale_cours_premium_non"
                }
            }
            Source.FAILED_EXERCISE_QUIZ -> {
                when (isAnswerPositive) {
                    true -> "quiz_questions_ratees_premium_oui"
                    false -> "quiz_questions_ratees_premium_non"
                }
            }
            Source.OTHER -> null
        }

        // Nothing is logged when the source is OTHER or when the fragment is detached from its
        // context.
        event?.let {
            context?.let { AnalyticsEngine.logEvent(it, event) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "PremiumAccessDialogFragment"
        private const val KEY_SOURCE = "SOURCE"

        @JvmStatic
        fun newInstance(source: Source): PremiumAccessDialogFragment {
            val fragment = PremiumAccessDialogFragment()
            val args = Bundle()
            args.putSerializable(KEY_SOURCE, source)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passed through the arguments bundle as a Serializable, which enum classes are by default.
     */
    enum class Source {
        QUIZ,
        SUDDEN_DEATH,
        FLASHCARDS,
        LESSON,
        FAILED_EXERCISE_QUIZ,
        OTHER
    }
}

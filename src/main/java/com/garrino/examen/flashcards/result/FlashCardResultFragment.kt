/*
 * Shows the result of a flashcard quiz: the score as "correct/total" with the correct count
 * styled, a list of the answered cards, a try-again button, and a one-time dialog once every
 * flashcard is learned. The card type and card list travel from newInstance through the argument
 * bundle into lazy properties, which feed both the adapter and the score. The completion dialog
 * takes two steps: if the stored flag is not set, the view model is asked to check, and its
 * LiveData emission shows the dialog. Showing the dialog also sets that flag.
 */
package com.garrino.examen.flashcards.result

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentFlashCardResultBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.flashcards.quiz.FlashCardModel
import com.garrino.examen.flashcards.quiz.FlashCardQuizActivity
import com.garrino.examen.utils.areFlashcardsCompleted
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.setFlashcardsCompleted

class FlashCardResultFragment : Fragment() {

    companion object {
        val TAG: String = FlashCardResultFragment::class.java.simpleName
        private const val KEY_FLASHCARD_TYPE = "FLASHCARD_TYPE"
        private const val KEY_FLASH_CARD_LIST = "FLASH_CARD_LIST"
        /**
         * Request code given to AlertDialogFragment to identify the "all flashcards learned"
         * dialog.
         */
        private const val REQUEST_ALL_FLASHCARDS_LEARNED_DIALOG = 7777

        /**
         * Use this to create the fragment: the lazy properties call requireArguments() and cast
         * the values, so a fragment created without these arguments throws on first access.
         */
        fun newInstance(
            flashCardType: FlashCardType,
            flashcardList: ArrayList<FlashCardModel>
        ): FlashCardResultFragment =
            FlashCardResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_FLASHCARD_TYPE, flashCardType)
                    putSerializable(KEY_FLASH_CARD_LIST, flashcardList)
                }
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep views
     * after they are destroyed.
     */
    private var binding: FragmentFlashCardResultBinding? = null

    private val flashCardType: FlashCardType by lazy {
        requireArguments().getSerializable(KEY_FLASHCARD_TYPE) as FlashCardType
    }

    private val flashCardList: ArrayList<FlashCardModel> by lazy {
        requireArguments().getSerializable(KEY_FLASH_CARD_LIST) as ArrayList<FlashCardModel>
    }

    private val viewModel: FlashCardResultViewModel by viewModels { FlashCardResultViewModel.Factory(getApp()) }

    private val adapter: FlashCardResultAdapter by lazy {
        FlashCardResultAdapter(requireContext(), flashCardType, flashCardList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFlashCardResultBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            // The binding was assigned just above, so the non-null assertion holds here.
            setSupportActionBar(binding!!.flashCardResultToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.flashcardResultRecyclerView?.adapter = adapter

        displayScore()

        binding?.flashCardTryAgainButton?.setOnClickListener {
            (activity as? FlashCardQuizActivity)?.restartQuiz()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is checked again on each emission so the dialog is not shown after the flag was
        // set, for example after an earlier emission. Observing with viewLifecycleOwner removes
        // the observer when the view is destroyed.
        viewModel.displayFlashCardsCompletedDialog.observe(viewLifecycleOwner) {
            if (!requireContext().areFlashcardsCompleted()) {
                displayFlashCardsCompletedDialog()
            }
        }

        // The check is skipped once the flag is stored, so the dialog appears at most once per
        // stored flag.
        if (!requireContext().areFlashcardsCompleted()) {
            viewModel.checkIfFlashCardsCompleted(flashCardType, examType)
        }
    }

    private fun displayScore() {
        // Only cards whose correctlyAnswered is exactly true are counted; false and null both
        // count as wrong. For example, 3 true out of 5 cards gives "3/5".
        val score = flashCardList.asSequence().filter { it.correctlyAnswered == true }.count()
        val scoreString = String.format("%d/%d", score, flashCardList.size)

        val spannable = SpannableString(scoreString)
        // The style spans only the score digits: "3/5" covers 0..1 and "12/20" covers 0..2.
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.FlashCardResultScore),
            0,
            score.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.flashCardScore?.text = spannable
    }

    private fun displayFlashCardsCompletedDialog() {
        context?.let {
            AnalyticsEngine.logEvent(it, "flashcards_completed")
            // The flag is stored before the dialog is shown, so later checks in onViewCreated and
            // the observer skip it.
            it.setFlashcardsCompleted()
        }

        val dialogTitle = getString(R.string.all_flashcards_learned_dialog_title)
        val dialogContent = getString(R.string.all_flashcards_learned_dialog_message)
        val validateCaption = getString(R.string.ok)
        // Shown on childFragmentManager so the dialog belongs to this fragment.
        AlertDialogFragment.newInstance(
            REQUEST_ALL_FLASHCARDS_LEARNED_DIALOG, dialogTitle, dialogContent, validateCaption, null
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

/*
 * Runs one flash-card quiz session. It asks the view model for a list of cards and shows each
 * card's question side. On request it flips the card to the answer side, then records the user's
 * right or wrong verdict before moving on. The card list, current index and revealed flag are
 * written in onSaveInstanceState and read back by restoreState before any view setup, so
 * onViewCreated can either fetch a new list or redraw the current card. Each flip is a scale
 * animation whose end listener swaps the visible views while the card is squeezed flat. After the
 * last card is judged, the whole list with its per-card answers goes to the hosting
 * FlashCardQuizActivity.
 */
package com.garrino.examen.flashcards.quiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Outline
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentFlashCardQuestionBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.setHtml
import com.garrino.examen.utils.toPx
import kotlin.random.Random

/**
 * Acts as the AlertDialogFragment click listener so the informational dialog shown from this
 * fragment has a receiver, even though clicks are ignored.
 */
class FlashCardQuestionFragment : BaseFragment(), AlertDialogFragment.OnAlertButtonClickListener {

    companion object {

        val TAG: String = FlashCardQuestionFragment::class.java.simpleName

        /**
         * Keys for the quiz state saved across recreation. The list, index and revealed flag are
         * always written and read together.
         */
        private const val STATE_FLASH_CARD_LIST = "STATE_FLASH_CARD_LIST"
        private const val STATE_CURRENT_CARD_INDEX = "STATE_CURRENT_CARD_INDEX"
        private const val STATE_CURRENT_CARD_REVEALED = "STATE_CURRENT_CARD_REVEALED"

        /**
         * Argument keys written by newInstance. The type is read lazily, while the other two are
         * read only when a new list is requested.
         */
        private const val KEY_FLASH_CARD_TYPE = "FLASH_CARD_TYPE"
        private const val KEY_CARD_COUNT = "CARD_COUNT"
        private const val KEY_SHOW_LEARNED_CARDS = "SHOW_LEARNED_CARDS"

        /**
         * Request code passed to the not-enough-cards dialog. onAlertButtonClick does not act on
         * it.
         */
        private const val REQUEST_NOT_ENOUGH_FLASHCARDS_LEFT_DIALOG = 5554

        /**
         * Build the fragment through this method. flashCardType, showLearnedCards and cardCount
         * are read back from the arguments and passed straight to viewModel.getFlashCardList.
         */
        fun newInstance(
            flashCardType: FlashCardType, cardCount: Int,
            showLearnedCards: Boolean
        ): FlashCardQuestionFragment {
            val fragment = FlashCardQuestionFragment()
            val args = Bundle()
            args.putSerializable(KEY_FLASH_CARD_TYPE, flashCardType)
            args.putInt(KEY_CARD_COUNT, cardCount)
            args.putBoolean(KEY_SHOW_LEARNED_CARDS, showLearnedCards)
            fragment.arguments = args
            return fragment
        }

    }

    private val viewModel: FlashCardQuestionViewModel by viewModels { FlashCardQuestionViewModel.Factory(app) }

    /**
     * Reads the type from the arguments on first use. A fragment created without newInstance
     * arguments fails here, on the first read in onCreateView.
     */
    private val flashCardType: FlashCardType by lazy {
        requireArguments().getSerializable(KEY_FLASH_CARD_TYPE) as FlashCardType
    }

    /**
     * The session's cards. restoreState or renderFlashCardList fills it, and validateFlashCard
     * mutates the cards' answer fields in place, so the saved state also carries the answers given
     * so far.
     */
    private val flashcardList: ArrayList<FlashCardModel> = ArrayList()

    /**
     * Position in flashcardList of the card on screen. After the last verdict it equals the list
     * size.
     */
    private var currentCardIndex = 0

    /**
     * True once the answer side is shown. onViewCreated uses it to choose which side to redraw
     * after recreation.
     */
    private var currentCardRevealed = false

    /**
     * Non-null only between onCreateView and onDestroyView. The animation end listeners check it,
     * because a 200 ms animation can outlive the view.
     */
    private var binding: FragmentFlashCardQuestionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFlashCardQuestionBinding.inflate(inflater, container, false)

        // Must run before onViewCreated, which treats a non-empty list as a restored session and
        // skips the fetch.
        restoreState(savedInstanceState)

        // History flash cards use a smaller question text size.
        if (flashCardType == FlashCardType.HISTORY) {
            binding?.questionBlueText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.history_flash_card_text_size)
            )
        }

        // The toolbar becomes the action bar only when the host is an AppCompatActivity. Otherwise
        // no up button is shown.
        val flashCardQuizActivity = activity as? AppCompatActivity
        flashCardQuizActivity?.setSupportActionBar(binding!!.flashcardQuestionToolbar)

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initOutlineForShadow()

        binding?.flashcardRevealButton?.setOnClickListener { revealFlashCard() }

        binding?.rightAnswerButton?.setOnClickListener { animateFlashCardValidation(true) }

        binding?.wrongAnswerButton?.setOnClickListener { animateFlashCardValidation(false) }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading shows the spinner. Success replaces the list and restarts at the first card,
        // while an error shows the message only when its content is non-null.
        viewModel.flashCardListRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when(requestStatus) {
                is ErrorStatus -> {
                    hideLoading()

                    requestStatus.message.content?.let { message ->
                        activity?.run { displaySnackbarMessage(this, message) }
                    }
                }
                is LoadingStatus -> {
                    showLoading()
                }
                is SuccessStatus -> {
                    hideLoading()

                    renderFlashCardList(requestStatus.result)
                }
            }
        }

        // Fresh start - we retrieve the flash card list from viewModel.
        // Otherwise (from a restored state), we directly show the flash card at the current index.
        if (flashcardList.isEmpty()) {
            viewModel.getFlashCardList(
                flashCardType, requireArguments().getBoolean(KEY_SHOW_LEARNED_CARDS),
                requireArguments().getInt(KEY_CARD_COUNT)
            )
        } else {
            // fillFlashCard must run first, because displayValidationLayout reads the question
            // image and composition visibilities that fillFlashCardText sets. The random
            // image-or-composition choice is made again here.
            if (currentCardRevealed) {
                fillFlashCard()
                displayValidationLayout()
            } else {
                displayFlashCard()
            }
        }
    }

    /**
     * Copies the saved list into the existing field rather than replacing it. With no saved bundle
     * the index stays 0 and the card is unrevealed.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_FLASH_CARD_LIST)) {
                flashcardList.clear()
                val flashCardList =
                    savedInstanceState.getSerializable(STATE_FLASH_CARD_LIST) as ArrayList<FlashCardModel>
                flashcardList.addAll(flashCardList)
            }
            currentCardIndex = savedInstanceState.getInt(STATE_CURRENT_CARD_INDEX)
            currentCardRevealed = savedInstanceState.getBoolean(STATE_CURRENT_CARD_REVEALED)
        }
    }

    /**
     * Clips both verdict buttons to an oval matching each view's current size, so their shadow and
     * content follow a round shape.
     */
    private fun initOutlineForShadow() {
        binding?.rightAnswerButton?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        binding?.rightAnswerButton?.clipToOutline = true

        binding?.wrongAnswerButton?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        binding?.wrongAnswerButton?.clipToOutline = true
    }

    /**
     * Replaces any previous list and starts over at index 0 before drawing. The dialog is shown
     * after the first card so it appears over a filled card.
     */
    private fun renderFlashCardList(generatedList: GeneratedFlashCardListModel) {
        flashcardList.clear()
        flashcardList.addAll(generatedList.flashCardList)

        currentCardIndex = 0
        displayFlashCard()

        // Not enough flash cards left: learned cards are included, so tell the user.
        if (generatedList.showLearnedCardDialog) {
            displayLearnedCardsInsideMessage()
        }
    }

    /**
     * The dialog has a single OK button; the null is passed in the slot after it.
     */
    private fun displayLearnedCardsInsideMessage() {
        val title = getString(R.string.not_enough_flashcards_left_title)
        val message = getString(R.string.not_enough_flashcards_left_message)
        val buttonOk = getString(R.string.ok)

        AlertDialogFragment.newInstance(
            REQUEST_NOT_ENOUGH_FLASHCARDS_LEFT_DIALOG, title,
            message, buttonOk, null
        )
            .show(
                childFragmentManager,
                AlertDialogFragment.TAG
            )
    }

    /**
     * Resets the revealed flag and hides every answer view first. fillFlashCardText then overrides
     * the visibility of the question example, image and composition for the new card.
     */
    private fun displayFlashCard() {
        currentCardRevealed = false

        displayGuessLayout()

        fillFlashCard()
    }

    private fun displayGuessLayout() {
        binding?.questionBlueText?.visibility = View.VISIBLE
        binding?.questionExampleText?.visibility = View.GONE
        binding?.answerExampleText?.visibility = View.GONE
        binding?.answerBlueText?.visibility = View.GONE
        binding?.answerBlackText?.visibility = View.GONE
        binding?.answerComposition?.visibility = View.GONE
        binding?.answerImage?.visibility = View.GONE

        binding?.flashcardRevealButton?.visibility = View.VISIBLE
        binding?.rightAnswerButton?.visibility = View.GONE
        binding?.wrongAnswerButton?.visibility = View.GONE
    }

    /**
     * The counter is 1-based: index 2 of 10 cards reads "3/10". The progress target is index times
     * 1000 over size, so index 2 of 10 animates to 200, the first card goes to 0 and the last of
     * 10 to 900.
     */
    private fun fillFlashCard() {
        binding?.flashcardCounterTextView?.text =
            "%d/%d".format(currentCardIndex + 1, flashcardList.size)

        val animation =
            ObjectAnimator.ofInt(
                binding!!.flashcardQuizProgressBar,
                "progress",
                (currentCardIndex * 1000f / flashcardList.size).toInt()
            );
        animation.duration = 500 // 0.5 second
        animation.interpolator = DecelerateInterpolator()
        animation.start()

        // Each card type maps its own fields to question and answer. A card of any other type
        // leaves the views showing the previous card's content.
        when (val currentFlashCardModel = flashcardList[currentCardIndex]) {
            is HistoryFlashCardModel ->
                fillFlashCardText(
                    questionText = currentFlashCardModel.date,
                    answerText = currentFlashCardModel.event
                )
            is PhilosophyFlashCardModel ->
                fillFlashCardText(
                    questionText = currentFlashCardModel.quote,
                    answerText = currentFlashCardModel.author
                )
            is FrenchFlashCardModel ->
                fillFlashCardText(
                    questionText = currentFlashCardModel.definition,
                    answerText = currentFlashCardModel.stylisticDevice,
                    exampleText = currentFlashCardModel.example
                )
            is PhysicsFlashCardModel ->
                fillFlashCardText(
                    questionText = currentFlashCardModel.name,
                    answerText = currentFlashCardModel.formula,
                    imageUrl = currentFlashCardModel.model,
                    compositionText = currentFlashCardModel.composition
                )
            else -> {
            }
        }
    }

    /**
     * answerBlackText receives the question text, so the answer side shows the question beside the
     * answer. Example, image and composition are optional, and only physics cards supply the last
     * two.
     */
    private fun fillFlashCardText(
        questionText: String, answerText: String, exampleText: String? = null,
        imageUrl: String? = null, compositionText: String? = null
    ) {
        binding?.questionBlueText?.setHtml(questionText)
        binding?.answerBlueText?.setHtml(answerText)
        binding?.answerBlackText?.setHtml(questionText)
        binding?.questionExampleText?.setHtml(exampleText)
        binding?.answerExampleText?.setHtml(exampleText)
        // The image is loaded only when a URL is given. Otherwise the views keep any earlier
        // image, which stays hidden by the visibility rules below.
        imageUrl?.let {
            binding?.questionImage?.loadOkulusImage(
                it, width = 83.toPx
            )

            binding?.answerImage?.loadOkulusImage(
                it, width = 83.toPx
            )
        }
        binding?.questionComposition?.text = compositionText
        binding?.answerComposition?.text = compositionText

        binding?.questionExampleText?.visibility =
            if (exampleText.isNullOrBlank()) View.GONE else View.VISIBLE

        // When a card has both an image and a composition, a coin flip picks which one appears as
        // the question hint. displayValidationLayout then shows both on the answer side.
        if (imageUrl != null && compositionText != null) {
            val showImage = Random.nextBoolean()
            binding?.questionImage?.visibility = if (showImage) View.VISIBLE else View.GONE
            binding?.questionComposition?.visibility = if (showImage) View.GONE else View.VISIBLE
        } else {
            binding?.questionImage?.visibility = View.GONE
            binding?.questionComposition?.visibility = View.GONE
        }
    }

    /**
     * Sets the flag at once, so a state save during the flip restores the answer side. The card
     * then shrinks horizontally to zero over 200 ms and expands back over another 200 ms.
     */
    private fun revealFlashCard() {
        currentCardRevealed = true

        val scaleXDownAnimator = ObjectAnimator.ofFloat(binding!!.flashCard, "scaleX", 1f, 0f)
        scaleXDownAnimator.interpolator = DecelerateInterpolator()
        scaleXDownAnimator.duration = 200

        val scaleXUpAnimator = ObjectAnimator.ofFloat(binding!!.flashCard, "scaleX", 0f, 1f)
        scaleXUpAnimator.interpolator = AccelerateDecelerateInterpolator()
        scaleXUpAnimator.duration = 200

        scaleXDownAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Skips the swap and the second half if the view was destroyed during the first
                // half.
                if (binding == null) return

                displayValidationLayout()
                scaleXUpAnimator.start()
            }
        })

        scaleXDownAnimator.start()
    }

    /**
     * Turns the guess layout into the answer layout. The order of steps matters: the answer
     * example copies the question example's visibility before that one is hidden.
     */
    private fun displayValidationLayout() {
        binding?.questionBlueText?.visibility = View.GONE
        binding?.answerExampleText?.visibility = binding!!.questionExampleText.visibility
        binding?.questionExampleText?.visibility = View.GONE
        binding?.answerBlueText?.visibility = View.VISIBLE
        binding?.answerBlackText?.visibility = View.VISIBLE

        // Shows the answer image and composition together only when one of them was visible as the
        // hint, so cards without them keep both hidden.
        if (binding!!.questionImage.visibility == View.VISIBLE ||
            binding!!.questionComposition.visibility == View.VISIBLE
        ) {
            binding?.answerImage?.visibility = View.VISIBLE
            binding?.answerComposition?.visibility = View.VISIBLE
        } else {
            binding?.answerImage?.visibility = View.GONE
            binding?.answerComposition?.visibility = View.GONE
        }
        binding?.questionImage?.visibility = View.GONE
        binding?.questionComposition?.visibility = View.GONE

        binding?.flashcardRevealButton?.visibility = View.GONE
        binding?.rightAnswerButton?.visibility = View.VISIBLE
        binding?.wrongAnswerButton?.visibility = View.VISIBLE
    }

    /**
     * Hides the verdict buttons before animating, so they cannot be tapped again while the card
     * shrinks and the next one loads.
     */
    private fun animateFlashCardValidation(rightAnswer: Boolean) {
        binding?.rightAnswerButton?.visibility = View.GONE
        binding?.wrongAnswerButton?.visibility = View.GONE

        val scaleXDownAnimator = ObjectAnimator.ofFloat(binding!!.flashCard, "scaleX", 1f, 0f)
        scaleXDownAnimator.interpolator = DecelerateInterpolator()
        scaleXDownAnimator.duration = 200

        val scaleYDownAnimator = ObjectAnimator.ofFloat(binding!!.flashCard, "scaleY", 1f, 0f)
        scaleYDownAnimator.interpolator = DecelerateInterpolator()
        scaleYDownAnimator.duration = 200

        // Shrinks the card on both axes at the same time, then grows it back the same way after
        // the next card is drawn.
        val scaleDownSet = AnimatorSet()
        scaleDownSet.play(scaleXDownAnimator).with(scaleYDownAnimator)

        val scaleXUpAnimator = ObjectAnimator.ofFloat(binding!!.flashCard, "scaleX", 0f, 1f)
        scaleXUpAnimator.interpolator = AccelerateDecelerateInterpolator()
        scaleXUpAnimator.duration = 200

        val scaleYUpAnimator = ObjectAnimator.ofFloat(binding!!.flashCard, "scaleY", 0f, 1f)
        scaleYUpAnimator.interpolator = AccelerateDecelerateInterpolator()
        scaleYUpAnimator.duration = 200

        val scaleUpSet = AnimatorSet()
        scaleUpSet.play(scaleXUpAnimator).with(scaleYUpAnimator)

        scaleDownSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding == null) return

                // Moves to the next card, or to the results, while the card is at zero size, so
                // the new content appears as the card grows back.
                validateFlashCard(rightAnswer)

                scaleUpSet.start()
            }
        })

        scaleDownSet.start()
    }

    /**
     * The index guard makes a late call after the end do nothing. Only a right answer raises
     * recognitionCount and saves it through the view model, while a wrong answer just records
     * correctlyAnswered as false.
     */
    private fun validateFlashCard(isRightAnswer: Boolean) {
        if (currentCardIndex < flashcardList.size) {
            val currentFlashCard = flashcardList[currentCardIndex]
            currentFlashCard.correctlyAnswered = isRightAnswer

            if (isRightAnswer) {
                currentFlashCard.recognitionCount = currentFlashCard.recognitionCount + 1

                viewModel.updateFlashCardRecognitionCount(
                    currentFlashCard.id,
                    currentFlashCard.recognitionCount
                )
            }

            // Advancing to the list size ends the quiz: the whole list, with each card's
            // correctlyAnswered set, goes to FlashCardQuizActivity if that is the host.
            currentCardIndex++

            if (currentCardIndex < flashcardList.size) {
                displayFlashCard()
            } else {
                (activity as? FlashCardQuizActivity)?.displayResult(flashcardList)
            }
        }
    }

    private fun showLoading() {
        binding?.flashcardQuizLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.flashcardQuizLoader?.visibility = View.GONE
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        // Nothing to do.
    }

    /**
     * Saves the list itself, cards included, so per-card answers and recognition counts survive
     * recreation along with the position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STATE_FLASH_CARD_LIST, flashcardList)
        outState.putInt(STATE_CURRENT_CARD_INDEX, currentCardIndex)
        outState.putBoolean(STATE_CURRENT_CARD_REVEALED, currentCardRevealed)

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Cleared before super so pending animation listeners see null and stop, instead of
        // touching views of a destroyed layout.
        binding = null

        super.onDestroyView()
    }

}

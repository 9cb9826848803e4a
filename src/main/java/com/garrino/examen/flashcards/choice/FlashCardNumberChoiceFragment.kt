/*
 * Lets the user choose how many flash cards a quiz holds and whether it uses only learned signs,
 * then starts the quiz if the user is premium. The FlashCardType comes from the fragment
 * arguments. A number picker is built over a fixed list of counts. The start button launches a
 * coroutine that asks IsUserPremium: premium users go to FlashCardQuizActivity.startQuiz, while
 * non-premium users or a failed check get the premium access dialog. The picker index and switch
 * state are saved and restored across recreation, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.garrino.examen.flashcards.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentFlashcardNumberChoiceBinding
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.flashcards.quiz.FlashCardQuizActivity
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FlashCardNumberChoiceFragment : BaseFragment() {

    private var binding: FragmentFlashcardNumberChoiceBinding? = null

    /**
     * Read lazily from the arguments, so the fragment must be built through newInstance. A missing
     * bundle makes requireArguments throw, and a value of another type fails the cast.
     */
    private val flashCardType by lazy {
        requireArguments().getSerializable(KEY_FLASH_CARD_TYPE) as FlashCardType
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFlashcardNumberChoiceBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding!!.flashcardNumberChoiceToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.numberPicker?.apply {
            // The picker holds indexes 0..size-1 and shows the matching numberValues string, which
            // is also its content description. The default value 1 selects "20".
            setContentDescriptionFormatter { numberValues[it] }
            minValue = 0
            maxValue = numberValues.size - 1
            displayedValues = numberValues
            value = 1
        }

        binding?.learnedSignsSwitchLayout
            ?.setOnClickListener {
                // Tapping the whole row flips the switch, so the row acts like the switch itself.
                binding?.learnedSignsSwitch?.isChecked = !binding!!.learnedSignsSwitch.isChecked
            }

        binding?.startFlashcardQuizButton?.setOnClickListener { onStartQuizButtonClick() }

        // Physics quizzes hide the switch and force it checked, so their quiz starts with
        // onlyLearnedSigns true.
        if (flashCardType == FlashCardType.PHYSICS) {
            binding?.learnedSignsSwitchLayout?.visibility = View.GONE
            binding?.learnedSignsSwitch?.isChecked = true
        }

        return binding?.root
    }

    private fun onStartQuizButtonClick() {
        // The coroutine runs in the lifecycle scope. Any exception from the premium check shows
        // its message, or the generic error, and then the premium dialog, so a failed check ends
        // the same way as a non-premium user.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, exception ->
                log(TAG, exception)

                activity?.displaySnackbarMessage(exception.message ?: getString(R.string.error_generic))

                displayPremiumAccessDialog()
            }
        ) {
            // Check if user is premium
            val isUserPremiumInteractor = IsUserPremium(app.userRepository)
            if (isUserPremiumInteractor.execute()) {
                openFlashCardQuiz()
            } else {
                displayPremiumAccessDialog()
            }
        }
    }

    private fun openFlashCardQuiz() {
        // The analytics event is logged only while a context exists. The quiz starts only when the
        // host activity is a FlashCardQuizActivity.
        context?.let { AnalyticsEngine.logEvent(it, "jeu_flashcards") }

        (activity as? FlashCardQuizActivity)?.apply {
            // The picker value is an index into numberValues. For example, index 2 gives "30",
            // which becomes 30 signs.
            val nbOfSigns = numberValues[binding!!.numberPicker.value].toInt()
            val onlyLearnedSigns = binding!!.learnedSignsSwitch.isChecked

            startQuiz(nbOfSigns, onlyLearnedSigns)
        }
    }

    @VisibleForTesting
    internal fun displayPremiumAccessDialog() {
        // The dialog is shown on the child fragment manager under the dialog's own TAG.
        PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.FLASHCARDS)
            .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This stores the picker index, not the count, so a restore puts back the same entry of
        // numberValues.
        outState.putInt(STATE_NUMBER_PICKED_INDEX, binding!!.numberPicker.value)
        outState.putBoolean(STATE_SWITCH_CHECKED, binding!!.learnedSignsSwitch.isChecked)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            // This runs after onCreateView, so saved values replace the default index 1 and the
            // physics forced check.
            binding?.numberPicker?.value = getInt(STATE_NUMBER_PICKED_INDEX)
            binding?.learnedSignsSwitch?.isChecked = getBoolean(STATE_SWITCH_CHECKED)
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to views after its view is gone.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = FlashCardNumberChoiceFragment::class.java.simpleName

        private const val STATE_NUMBER_PICKED_INDEX = "STATE_NUMBER_PICKED_INDEX"
        private const val STATE_SWITCH_CHECKED = "STATE_SWITCH_CHECKED"
        private const val KEY_FLASH_CARD_TYPE = "FLASH_CARD_TYPE"

        /**
         * These are the counts offered, shared by all instances. Changing this array changes both
         * the picker range and the quiz size.
         */
        private val numberValues = arrayOf("10", "20", "30")

        /**
         * This is the only place that stores the type argument that flashCardType reads back.
         */
        fun newInstance(flashCardType: FlashCardType): FlashCardNumberChoiceFragment {
            return FlashCardNumberChoiceFragment().apply {
                arguments = bundleOf(KEY_FLASH_CARD_TYPE to flashCardType)
            }
        }
    }

}

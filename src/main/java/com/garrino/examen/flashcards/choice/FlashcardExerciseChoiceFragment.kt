/*
 * Lists the flash card exercise categories and opens the chosen one. Once the view exists, it sets
 * the toolbar as the action bar. Each category card gets a click listener that replaces the
 * current fragment with FlashcardExerciseFragment for that FlashCardType. Philosophy is made
 * visible for the BAC exam type and physics for any other.
 */
package com.garrino.examen.flashcards.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentFlashcardExerciseChoiceBinding
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.flashcards.FlashcardExerciseFragment
import com.garrino.examen.utils.displayFragmentReplace
import com.garrino.examen.utils.examType

class FlashcardExerciseChoiceFragment : BaseFragment() {

    private var binding: FragmentFlashcardExerciseChoiceBinding? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFlashcardExerciseChoiceBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Action Bar
        (activity as? AppCompatActivity)?.apply {
            // The binding is set in onCreateView, which always runs before onViewCreated.
            setSupportActionBar(binding!!.flashcardToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        }

        // Bind cards
        binding?.exerciseHistory?.setOnClickListener { openExercise(FlashCardType.HISTORY) }
        binding?.exercisePhilosophy?.setOnClickListener { openExercise(FlashCardType.PHILOSOPHY) }
        binding?.exerciseFrench?.setOnClickListener { openExercise(FlashCardType.FRENCH) }
        binding?.exercisePhysics?.setOnClickListener { openExercise(FlashCardType.PHYSICS) }

        // Only one of the two cards is switched to visible here; the other keeps the visibility
        // from its layout. Both cards still have click listeners.
        if (examType == ExamType.BAC) {
            binding?.exercisePhilosophy?.visibility = View.VISIBLE
        } else {
            binding?.exercisePhysics?.visibility = View.VISIBLE
        }
    }

    private fun openExercise(exercise: FlashCardType) {
        // If the fragment has no activity, the tap does nothing. Otherwise the exercise fragment
        // replaces this one under its TAG.
        activity?.let {
            it.displayFragmentReplace(
                FlashcardExerciseFragment.TAG,
                FlashcardExerciseFragment.newInstance(exercise)
            )
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = FlashcardExerciseChoiceFragment::class.java.simpleName

        /**
         * Takes no arguments, because the category is chosen by the user after the fragment is
         * shown.
         */
        fun newInstance(): FlashcardExerciseChoiceFragment = FlashcardExerciseChoiceFragment()
    }

}

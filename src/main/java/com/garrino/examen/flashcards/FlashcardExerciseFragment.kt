/*
 * Hosts a two-page tabbed screen for one flash card subject. onCreateView inflates the layout,
 * installs its toolbar as the activity's action bar with a title chosen by subject, and gives the
 * ViewPager2 an adapter whose page 0 is the presentation and page 1 the card list.
 * TabLayoutMediator then labels the tabs by the same positions, so the item count of 2 and both
 * when blocks must change together. The binding lives between onCreateView and onDestroyView.
 */
package com.garrino.examen.flashcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentFlashcardExerciseBinding
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.flashcards.list.FlashCardListFragment
import com.google.android.material.tabs.TabLayoutMediator

class FlashcardExerciseFragment : BaseFragment() {

    private var binding: FragmentFlashcardExerciseBinding? = null

    private val exerciseType: FlashCardType by lazy {
        this.requireArguments().getSerializable(KEY_EXERCISE_TYPE) as FlashCardType
    }

    companion object {
        private const val KEY_EXERCISE_TYPE = "EXERCISE_TYPE"
        fun newInstance(type: FlashCardType): FlashcardExerciseFragment = FlashcardExerciseFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_EXERCISE_TYPE, type)
            }
        }

        /**
         * Class simple name, available as a tag for fragment transactions.
         */
        val TAG: String = FlashcardExerciseFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFlashcardExerciseBinding.inflate(inflater, container, false)

        val flashcardExerciseTitle = when (exerciseType) {
            FlashCardType.HISTORY -> getString(R.string.exercise_history)
            FlashCardType.PHILOSOPHY -> getString(R.string.exercise_philosophy)
            FlashCardType.FRENCH -> getString(R.string.exercise_french)
            FlashCardType.PHYSICS -> getString(R.string.exercise_physics)
        }

        (activity as? AppCompatActivity)?.let {
            // Runs only when the host is an AppCompatActivity. The up arrow relies on the host
            // activity handling navigate-up.
            it.setSupportActionBar(binding!!.flashcardToolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.title = flashcardExerciseTitle
        }

        // Passing this fragment ties the pages to its child fragment manager and lifecycle, so
        // they are recreated along with it.
        binding?.flashcardViewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // The else branch cannot be reached while getItemCount returns 2.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> FlashCardPresentationFragment.newInstance(exerciseType)
                1 -> FlashCardListFragment.newInstance(exerciseType)
                else -> throw IllegalStateException("Unhandled page")
            }
        }
        // attach must come after the adapter is set, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter. Here, position 0 gets the flash card title and position 1 the
        // list title.
        TabLayoutMediator(binding!!.flashcardTabLayout, binding!!.flashcardViewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.flashcards_title)
                1 -> getString(R.string.flash_card_list_title)
                else -> throw IllegalStateException("Unhandled page position")
            }
        }.attach()

        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

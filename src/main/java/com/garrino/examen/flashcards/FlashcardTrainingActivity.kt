/*
 * Hosts the flash card training flow. onCreate picks a night or day theme without an action bar,
 * sets the layout and, on a fresh start only, adds the exercise choice fragment to the container.
 * onSupportNavigateUp pops the fragment back stack when it has entries and otherwise finishes the
 * activity.
 */
package com.garrino.examen.flashcards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.flashcards.choice.FlashcardExerciseChoiceFragment
import com.garrino.examen.utils.isDarkMode

class FlashcardTrainingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun buildIntent(context: Context): Intent = Intent(context, FlashcardTrainingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView, so the layout inflates with the chosen theme.
        if(this.isDarkMode()){
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }
        setContentView(R.layout.activity_flashcard_training)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, FlashcardExerciseChoiceFragment.newInstance(), FlashcardExerciseChoiceFragment.TAG)
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        // Returning true reports the up navigation as handled in both branches.
        return true
    }
}

/*
 * Decides whether to show the rating dialog, using counters kept in private SharedPreferences.
 * Each call counts one event of the given kind. The first time that kind's counter reaches 3, the
 * call stores a displayed flag and returns true. Every later call returns false.
 */
package com.garrino.examen.data.rating

import android.content.Context
import android.content.SharedPreferences
import com.garrino.examen.domain.rating.RatingCheck
import com.garrino.examen.domain.rating.repository.RatingRepository

private const val PREFERENCES = "PREFERENCES_RATING"
private const val RATING_DISPLAYED = "RATING_DISPLAYED"
private const val NB_LESSON_CHECK = "NB_LESSON_CHECK"
private const val NB_QUIZ_CHECK = "NB_QUIZ_CHECK"
private const val NB_APP_START_CHECK = "NB_APP_START_CHECK"

class RatingRepositoryImpl(private val context: Context) : RatingRepository {

    override fun shouldDisplayRatingDialog(ratingCheck: RatingCheck): Boolean {
        val hasAlreadyBeenDisplayed = sharedPreferences.getBoolean(RATING_DISPLAYED, false)
        // Because && short-circuits, checkType is skipped once the flag is set, so the counters
        // stop growing after the dialog has been shown.
        val shouldDisplay = !hasAlreadyBeenDisplayed && checkType(ratingCheck)

        // The flag is written before returning true, which guarantees a later call never returns
        // true again.
        if (shouldDisplay) sharedPreferences.edit().putBoolean(RATING_DISPLAYED, true).apply()

        return shouldDisplay
    }

    private fun checkType(ratingCheck: RatingCheck): Boolean {
        return when (ratingCheck) {
            RatingCheck.APP_START -> {
                addAppStartCheck()
                // The counter is incremented before it is read. On the third APP_START call it
                // goes from 2 to 3, and 3 >= 3f is true.
                nbAppStartCheck >= 3f
            }
            RatingCheck.LESSON -> {
                addLessonCheck()
                nbLessonCheck >= 3f
            }
            RatingCheck.QUIZ -> {
                addQuizCheck()
                nbQuizCheck >= 3f
            }
        }
    }

    /**
     * Lazy, so the preferences file is opened on first use rather than at construction.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    private val nbLessonCheck: Int
        get() = sharedPreferences.getInt(NB_LESSON_CHECK, 0)

    /**
     * apply updates the in-memory value at once, so the getter read right after this sees the new
     * count.
     */
    private fun addLessonCheck() {
        sharedPreferences
            .edit()
            .putInt(NB_LESSON_CHECK, nbLessonCheck + 1)
            .apply()
    }

    private val nbQuizCheck: Int
        get() = sharedPreferences.getInt(NB_QUIZ_CHECK, 0)

    private fun addQuizCheck() {
        sharedPreferences
            .edit()
            .putInt(NB_QUIZ_CHECK, nbQuizCheck + 1)
            .apply()
    }

    private val nbAppStartCheck: Int
        get() = sharedPreferences.getInt(NB_APP_START_CHECK, 0)

    private fun addAppStartCheck() {
        sharedPreferences
            .edit()
            .putInt(NB_APP_START_CHECK, nbAppStartCheck + 1)
            .apply()
    }
}

/*
 * Saves two pending activities, reads them back in saving order, removes the first, and checks
 * that only the second remains with the key the database gave it.
 */
package com.garrino.time

import android.app.Application
import com.garrino.time.model.DbActivityType
import com.garrino.time.model.TimeDbActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeDatabaseHelperTest {

    @Test
    fun pendingActivitiesStayUntilRemovedAsUploaded() {
        val timeDbHelper = TimeDatabaseHelper(RuntimeEnvironment.getApplication(), isTest = true)
        // The key, the first argument, is null when saving; the key read back later is used to
        // compare.
        timeDbHelper.savePendingActivity(TimeDbActivity(null, DbActivityType.QUIZ, null, 1000, 1060))
        timeDbHelper.savePendingActivity(TimeDbActivity(null, DbActivityType.LESSON, null, 2000, 2300))

        val pending = timeDbHelper.getAllPendingActivities()
        assertEquals(listOf(DbActivityType.QUIZ, DbActivityType.LESSON), pending.map { it.dbActivityType })

        // TimeRepositoryImpl removes an activity once its upload went through.
        timeDbHelper.removeActivityList(listOf(pending[0]))
        // List equality uses TimeDbActivity's equals, so the expected entry carries the lesson's
        // read-back key and the same values it was saved with.
        assertEquals(listOf(TimeDbActivity(pending[1].primaryKey, DbActivityType.LESSON, null, 2000, 2300)),
            timeDbHelper.getAllPendingActivities())
    }
}

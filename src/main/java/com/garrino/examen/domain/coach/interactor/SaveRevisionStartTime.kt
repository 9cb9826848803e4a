package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.coach.CoachRepository
import com.garrino.examen.domain.notifications.NotificationRepository
import com.garrino.examen.domain.revisionsession.RevisionSessionRepository
import java.util.Calendar

class SaveRevisionStartTime(
    private val coachRepository: CoachRepository,
    private val revisionSessionRepository: RevisionSessionRepository,
    private val notificationRepository: NotificationRepository
) {

    suspend fun execute(timestampInMs: Long) {
        // The repository stores seconds, so milliseconds are divided by 1000, e.g. 1700000000123
        // becomes 1700000000.
        coachRepository.addRevisionStartTimestamp(timestampInMs / 1000L)

        val config = revisionSessionRepository.getRevisionSessionConfig()

        // When sessions are enabled or the streak is below two days, any pending streak
        // notification is cancelled rather than scheduled.
        if (config?.isEnabled == true || coachRepository.getCurrentConsecutiveRevisionDaysCount() < 2) {
            notificationRepository.cancelConsecutiveRevisionDaysNotification()
            return
        }

        val notificationTimeInMs = getNotificationTimeInMs(timestampInMs)

        notificationRepository.scheduleConsecutiveRevisionDaysNotification(notificationTimeInMs)
    }

    /**
     * Determines the notification time based on the revision start time.
     *
     * The logic is as follows:
     * <ul>
     *     <li>If the revision started at or before 7 PM (19:00), schedule the notification for tomorrow at 7 PM.</li>
     *     <li>Otherwise, schedule the notification for tomorrow at the same time plus 30 minutes,
     *     or at the same time if adding 30 minutes would move it to another day.</li>
     * </ul>
     */
    private fun getNotificationTimeInMs(timestampInMs: Long): Long {
        val revisionTime: Calendar = Calendar.getInstance()
        revisionTime.timeInMillis = timestampInMs
        // Moves the same calendar day to 19:00:00.000 in the default time zone, the cut-off for
        // choosing the reminder time.
        revisionTime[Calendar.HOUR_OF_DAY] = 19
        revisionTime[Calendar.MINUTE] = 0
        revisionTime[Calendar.SECOND] = 0
        revisionTime[Calendar.MILLISECOND] = 0

        // A start at exactly 19:00 still takes this branch, giving tomorrow at 19:00.
        val timeInMillis: Long = if (timestampInMs <= revisionTime.timeInMillis) {
            revisionTime.add(Calendar.DAY_OF_YEAR, 1)
            revisionTime.timeInMillis
        } else {
            val tomorrow = Calendar.getInstance()
            tomorrow.timeInMillis = timestampInMs
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)

            val tomorrowAnd30Min = Calendar.getInstance()
            tomorrowAnd30Min.timeInMillis = tomorrow.timeInMillis
            tomorrowAnd30Min.add(Calendar.MINUTE, 30)

            // When adding 30 minutes crosses midnight, e.g. 23:45 to 00:15, the plain tomorrow
            // time is used to stay on that day.
            if (tomorrowAnd30Min[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR]) {
                tomorrowAnd30Min.timeInMillis
            } else {
                tomorrow.timeInMillis
            }
        }
        return timeInMillis
    }
}

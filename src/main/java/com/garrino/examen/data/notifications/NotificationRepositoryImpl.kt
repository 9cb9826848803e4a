/*
 * Turns planning slots, the recurring revision-session config and a stored
 * consecutive-revision-days time into notification requests and cancellations, published on two
 * shared flows for a collector to act on. rescheduleAllNotifications rebuilds the whole set with
 * three concurrent jobs, while the other public methods each emit one change. The consecutive-days
 * time is the one value kept in private SharedPreferences, so that a later full reschedule can
 * emit it again. Work runs on Dispatchers.IO.
 */
package com.garrino.examen.data.notifications

import android.content.Context
import androidx.core.content.edit
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.notifications.NotificationRepository
import com.garrino.examen.domain.notifications.model.ConsecutiveRevisionDaysNotification
import com.garrino.examen.domain.notifications.model.ConsecutiveRevisionDaysNotificationCancellation
import com.garrino.examen.domain.notifications.model.Notification
import com.garrino.examen.domain.notifications.model.NotificationCancellation
import com.garrino.examen.domain.notifications.model.PlanningNotification
import com.garrino.examen.domain.notifications.model.PlanningNotificationCancellation
import com.garrino.examen.domain.notifications.model.RecurringRevisionSessionNotification
import com.garrino.examen.domain.notifications.model.RecurringRevisionSessionNotificationCancellation
import com.garrino.examen.domain.planning.PlanningRepository
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.domain.revisionsession.RevisionSessionConfig
import com.garrino.examen.domain.revisionsession.RevisionSessionRepository
import java.time.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NotificationRepositoryImpl(
    private val context: Context,
    private val planningRepository: PlanningRepository,
    private val revisionSessionRepository: RevisionSessionRepository
) : NotificationRepository {
    /**
     * Made with no replay and no buffer: emit suspends until every current subscriber has taken
     * the value, and with no subscriber the value is dropped, so notifications emitted before
     * collection starts are lost.
     */
    private val _notificationsToSend = MutableSharedFlow<Notification>()
    override val notificationsToSend: SharedFlow<Notification> = _notificationsToSend

    private val _notificationsToCancel = MutableSharedFlow<NotificationCancellation>()
    override val notificationsToCancel: SharedFlow<NotificationCancellation> = _notificationsToCancel

    /**
     * Emits only schedule requests and never cancels anything, so requests already acted on stay
     * in place and the collector gets them again.
     */
    override suspend fun rescheduleAllNotifications(examType: ExamType) {
        withContext(Dispatchers.IO) {
            val planningScheduleJob = async {
                // The period starts at the current time in seconds, for example 1_700_000_000_123
                // ms becomes 1_700_000_000. Only slots with sendNotification set produce a
                // request.
                planningRepository.getRevisionSlotListForPeriod(examType, System.currentTimeMillis() / 1000, null)
                    .filter { it.sendNotification }
                    .forEach {
                        _notificationsToSend.emit(PlanningNotification(it))
                    }
            }
            val revisionSessionScheduleJob = async {
                val revisionSessionConfig = revisionSessionRepository.getRevisionSessionConfig()
                emitNotificationsForRevisionSessionConfig(revisionSessionConfig)
            }
            val consecutiveRevisionDaysJob = async {
                // A null result means no time was stored, so nothing is emitted.
                getConsecutiveRevisionDaysNotificationTime()?.let {
                    _notificationsToSend.emit(
                        ConsecutiveRevisionDaysNotification(
                            it
                        )
                    )
                }
            }
            try {
                // Waits for all three jobs; a failure is logged under TAG.
                awaitAll(planningScheduleJob, revisionSessionScheduleJob, consecutiveRevisionDaysJob)
            } catch (throwable: Throwable) {
                log(TAG, "Error scheduling notifications", throwable)
            }
        }
    }

    /**
     * Stores the time before emitting it, so rescheduleAllNotifications can emit it again later.
     */
    override suspend fun scheduleConsecutiveRevisionDaysNotification(timestampInMs: Long) = withContext(Dispatchers.IO) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit {
                putLong(KEY_CONSECUTIVE_REVISION_DAYS_NOTIF_TIME, timestampInMs)
            }
        _notificationsToSend.emit(ConsecutiveRevisionDaysNotification(timestampInMs))
    }

    /**
     * Removes the stored time as well as emitting the cancellation, so a later full reschedule
     * does not bring the notification back.
     */
    override suspend fun cancelConsecutiveRevisionDaysNotification() = withContext(Dispatchers.IO) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit {
                remove(KEY_CONSECUTIVE_REVISION_DAYS_NOTIF_TIME)
            }
        _notificationsToCancel.emit(ConsecutiveRevisionDaysNotificationCancellation)
    }

    override suspend fun schedulePlanningNotification(slot: RevisionSlot) = withContext(Dispatchers.IO) {
        _notificationsToSend.emit(PlanningNotification(slot))
    }

    override suspend fun cancelPlanningNotification(slotId: Int) = withContext(Dispatchers.IO) {
        _notificationsToCancel.emit(PlanningNotificationCancellation(slotId))
    }

    /**
     * Cancels all seven weekdays before emitting for the new config, so a day dropped from the
     * config loses its recurring notification. Reversing the order would cancel what was just
     * scheduled.
     */
    override suspend fun updateRevisionSessionNotificationConfig(revisionSessionConfig: RevisionSessionConfig) = withContext(Dispatchers.IO) {
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.MONDAY))
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.TUESDAY))
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.WEDNESDAY))
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.THURSDAY))
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.FRIDAY))
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.SATURDAY))
        _notificationsToCancel.emit(RecurringRevisionSessionNotificationCancellation(DayOfWeek.SUNDAY))
        emitNotificationsForRevisionSessionConfig(revisionSessionConfig)
    }

    /**
     * The -1 default and any stored value of 0 or below both become null. For example, 0 gives
     * null and 1_700_000_000_000 is returned unchanged.
     */
    private suspend fun getConsecutiveRevisionDaysNotificationTime(): Long? = withContext(Dispatchers.IO) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getLong(KEY_CONSECUTIVE_REVISION_DAYS_NOTIF_TIME, -1)
            .takeIf { it > 0 }
    }

    private suspend fun emitNotificationsForRevisionSessionConfig(revisionSessionConfig: RevisionSessionConfig?) {
        val hour = revisionSessionConfig?.hour
        val minutes = revisionSessionConfig?.minutes
        // A missing config, hour or minutes emits nothing, so after
        // updateRevisionSessionNotificationConfig no day has a recurring notification.
        if (revisionSessionConfig == null || hour == null || minutes == null)
            return
        // Emits one request per entry in dayList, so a day listed twice is emitted twice.
        for (day in revisionSessionConfig.dayList) {
            _notificationsToSend.emit(RecurringRevisionSessionNotification(day, hour, minutes))
        }
    }

    /**
     * The preference file name and key are shared by the store, remove and read methods above;
     * changing either leaves a previously stored time unread.
     */
    companion object {
        private const val TAG = "NotificationRepositoryImpl"
        private const val PREF = "NOTIF_PREF"
        private const val KEY_CONSECUTIVE_REVISION_DAYS_NOTIF_TIME = "CONSECUTIVE_REVISION_DAYS_NOTIF_TIME"
    }
}

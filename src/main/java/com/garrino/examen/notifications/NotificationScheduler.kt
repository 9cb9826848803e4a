/*
 * Turns the notification repository's schedule and cancel streams into exact AlarmManager alarms,
 * each firing a broadcast to a receiver. The public collect method starts two background
 * collectors that pass each item to sendNotification or cancelNotification, which pick a
 * scheduling or cancelling helper by the item's type. Each alarm is a PendingIntent named by its
 * receiver class and a request code, so a later schedule with the same pair replaces the earlier
 * alarm. A cancel builds the same pair without extras to find that alarm. Weekly revision sessions
 * chain forward by putting the next week's time into their intent extras, which match the public
 * overload's parameters.
 */
package com.garrino.examen.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.garrino.examen.coach.CoachNotificationReceiver
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.notifications.NotificationRepository
import com.garrino.examen.domain.notifications.model.ConsecutiveRevisionDaysNotification
import com.garrino.examen.domain.notifications.model.ConsecutiveRevisionDaysNotificationCancellation
import com.garrino.examen.domain.notifications.model.Notification
import com.garrino.examen.domain.notifications.model.NotificationCancellation
import com.garrino.examen.domain.notifications.model.PlanningNotification
import com.garrino.examen.domain.notifications.model.PlanningNotificationCancellation
import com.garrino.examen.domain.notifications.model.RecurringRevisionSessionNotification
import com.garrino.examen.domain.notifications.model.RecurringRevisionSessionNotificationCancellation
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.planning.PlanningNotificationReceiver
import com.garrino.examen.revisionsession.RevisionSessionNotificationReceiver
import java.time.DayOfWeek
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.THURSDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds only the Context; it keeps no record of which alarms are set, so the system's
 * PendingIntent store is the only record.
 */
class NotificationScheduler(private val context: Context) {

    /**
     * Each collector runs in its own GlobalScope coroutine with its own handler, so an error ends
     * only that stream's collection and is logged, while the other keeps running.
     */
    fun collectNotificationScheduleFlows(notificationRepository: NotificationRepository) {
        GlobalScope.launch(
            CoroutineExceptionHandler { _, exception ->
                log(TAG, "Error collecting notifications to send", exception)
            }
        ) {
            notificationRepository.notificationsToSend.collect { notification ->
                sendNotification(notification)
            }
        }

        GlobalScope.launch(
            CoroutineExceptionHandler { _, exception ->
                log(TAG, "Error collecting notifications to cancel", exception)
            }
        ) {
            notificationRepository.notificationsToCancel.collect { notification ->
                cancelNotification(notification)
            }
        }
    }

    /**
     * The boot receiver is enabled on every schedule and never disabled in this class.
     */
    internal fun sendNotification(notification: Notification) {
        context.enableBootReceiver()

        when (notification) {
            is ConsecutiveRevisionDaysNotification -> scheduleConsecutiveRevisionDaysNotification(notification.notificationTimeInMs)

            is PlanningNotification -> schedulePlanningNotification(notification.revisionSlot)

            is RecurringRevisionSessionNotification -> scheduleRevisionSessionNotification(
                notification.day,
                notification.hour,
                notification.minutes
            )
        }
    }

    internal fun cancelNotification(notification: NotificationCancellation) {
        when {
            // Compared by equality rather than a type check, so only that exact value matches.
            notification == ConsecutiveRevisionDaysNotificationCancellation -> cancelConsecutiveRevisionDaysNotification()

            notification is PlanningNotificationCancellation -> cancelPlanningNotification(notification.revisionSlotId)

            notification is RecurringRevisionSessionNotificationCancellation -> cancelRevisionSessionNotification(
                notification.sessionDay
            )
        }
    }

    /**
     * DONT_KILL_APP keeps the app's process running while the component state changes.
     */
    private fun Context.enableBootReceiver() {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, BootReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun scheduleConsecutiveRevisionDaysNotification(notificationTimeInMs: Long) {
        context.enableBootReceiver()

        val intent = Intent(context, CoachNotificationReceiver::class.java).apply {
            putExtra(
                "NOTIFICATION_TYPE",
                CoachNotificationReceiver.NotificationType.CONSECUTIVE_REVISION_DAYS_REMINDER.name
            )
        }
        // The request code is fixed, so there is at most one such reminder, and
        // FLAG_UPDATE_CURRENT swaps in the new extras when a new time replaces the old one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            CoachNotificationReceiver.NotificationType.CONSECUTIVE_REVISION_DAYS_REMINDER.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads the time as wall-clock milliseconds and wakes the device to deliver it.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            notificationTimeInMs,
            pendingIntent
        )
    }

    private fun cancelConsecutiveRevisionDaysNotification() {
        // FLAG_NO_CREATE returns null when nothing matches, so cancelling a reminder that was
        // never set does nothing. Intent matching ignores extras, so a bare intent finds the
        // scheduled one.
        PendingIntent.getBroadcast(
            context,
            CoachNotificationReceiver.NotificationType.CONSECUTIVE_REVISION_DAYS_REMINDER.id,
            Intent(context, CoachNotificationReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let { pendingIntent ->
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * The slot id is the request code, so each slot has its own alarm and rescheduling a slot
     * replaces it.
     */
    private fun schedulePlanningNotification(revisionSlot: RevisionSlot) {
        val intent = Intent(context, PlanningNotificationReceiver::class.java).apply {
            putExtra(
                "CATEGORY_GUTENBERG_ID",
                revisionSlot.category.id
            )
            putExtra(
                "CATEGORY_NAME",
                revisionSlot.category.name
            )
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The start time is given in seconds, so it is scaled to milliseconds; for example, 1,000
        // s becomes 1,000,000 ms. A slot with a null id uses request code -1, so all such slots
        // share a single alarm.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            revisionSlot.startTimestampInSec * 1000,
            PendingIntent.getBroadcast(
                context,
                revisionSlot.id ?: -1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * slotId must equal the id used when the slot was scheduled, or nothing is found.
     */
    private fun cancelPlanningNotification(slotId: Int) {
        PendingIntent.getBroadcast(
            context,
            slotId,
            Intent(context, PlanningNotificationReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let { pendingIntent ->
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Builds a Calendar for the given weekday and time and moves it a week ahead if that moment
     * has already passed. It then sets an alarm for that moment and stores the following week's
     * time in the intent.
     */
    private fun scheduleRevisionSessionNotification(week: DayOfWeek, hour: Int, minutes: Int) {
        // Calendar and DayOfWeek values are not similar
        val calendarDayOfWeek = when (week) {
            // java.time numbers Monday as 1 and Sunday as 7, while Calendar numbers Sunday as 1
            // and Saturday as 7, so each day is mapped by name.
            MONDAY -> Calendar.MONDAY
            TUESDAY -> Calendar.TUESDAY
            WEDNESDAY -> Calendar.WEDNESDAY
            THURSDAY -> Calendar.THURSDAY
            FRIDAY -> Calendar.FRIDAY
            SATURDAY -> Calendar.SATURDAY
            SUNDAY -> Calendar.SUNDAY
        }

        // Starts from the current moment, so the day is set within the current Calendar week and
        // seconds and milliseconds are kept from now.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, calendarDayOfWeek)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minutes)
        }

        // For example, if it is Wednesday 10:00 and the target is Monday 09:00, this week's Monday
        // is past, so the alarm moves to the next Monday.
        calendar.timeInMillis.let { sessionTimestamp ->
            if (sessionTimestamp < System.currentTimeMillis()) {
                // The revision session should happen the next week.
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
            }
        }
        val revisionSessionTimeInMs = calendar.timeInMillis
        // We add 1 week to the current revision session timestamp to calculate the next revision session timestamp
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        // The calendar already holds the alarm time, so this is exactly one week after it.
        val nextWeekRevisionSessionTimeInMs = calendar.timeInMillis
        // One request code per weekday, so each day has at most one session alarm and setting a
        // day again replaces it.
        val requestCode = getRevisionSessionNotificationId(week)
        val intent = Intent(context, RevisionSessionNotificationReceiver::class.java).apply {
            putExtra(
                "NEXT_WEEK_REVISION_SESSION_TIMESTAMP_IN_MS",
                nextWeekRevisionSessionTimeInMs
            )
            putExtra(
                "REQUEST_CODE",
                requestCode
            )
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            revisionSessionTimeInMs,
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Schedule the next revision session notification.
     */
    fun scheduleRevisionSessionNotification(timeInMs: Long, requestCode: Int) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timeInMs
            // Adding WEEK_OF_YEAR uses calendar arithmetic, so the result keeps the same local
            // time of day across a clock change, unlike adding a fixed number of milliseconds.
            add(Calendar.WEEK_OF_YEAR, 1)
        }
        val nextWeekRevisionSessionTimeInMs = calendar.timeInMillis
        val intent = Intent(context, RevisionSessionNotificationReceiver::class.java).apply {
            putExtra(
                "NEXT_WEEK_REVISION_SESSION_TIMESTAMP_IN_MS",
                nextWeekRevisionSessionTimeInMs
            )
            putExtra(
                "REQUEST_CODE",
                requestCode
            )
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Reusing requestCode with FLAG_UPDATE_CURRENT replaces that day's alarm and its extras in
        // place.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            timeInMs,
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    private fun cancelRevisionSessionNotification(week: DayOfWeek) {
        PendingIntent.getBroadcast(
            context,
            getRevisionSessionNotificationId(week),
            Intent(context, RevisionSessionNotificationReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let { pendingIntent ->
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Codes 1 to 7 can equal planning slot ids without clashing, because the intents target
     * different receiver classes and so never match.
     */
    private fun getRevisionSessionNotificationId(week: DayOfWeek) = when (week) {
        MONDAY -> 1
        TUESDAY -> 2
        WEDNESDAY -> 3
        THURSDAY -> 4
        FRIDAY -> 5
        SATURDAY -> 6
        SUNDAY -> 7
    }

    companion object {
        /**
         * Tag passed to log by both collectors' error handlers.
         */
        val TAG = NotificationScheduler::class.java.simpleName
    }
}

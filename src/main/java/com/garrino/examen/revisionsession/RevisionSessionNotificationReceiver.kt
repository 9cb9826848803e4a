/*
 * Posts a revision-session notification whenever the broadcast arrives, then schedules the next
 * one. The title and message come from a randomly picked pair of string resources, and tapping the
 * notification opens the revision deep link. The notification is sent on the channel named by the
 * revision-session channel id resource. When the intent carries a positive next-week timestamp and
 * a positive request code, that timestamp is moved forward to a future time. It is then handed
 * back to NotificationScheduler, so each broadcast sets up the following one.
 */
package com.garrino.examen.revisionsession

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garrino.examen.R
import com.garrino.examen.notifications.NotificationScheduler
import com.garrino.examen.utils.getRevisionDeepLink
import java.util.Calendar
import kotlin.random.Random

class RevisionSessionNotificationReceiver : BroadcastReceiver() {

    /**
     * Each pair holds a title resource and the message resource that goes with it, so the two
     * always match; one pair is picked anew on every broadcast.
     */
    private val notificationContentList =
        listOf(
            Pair(R.string.notif_revision_session_title_1, R.string.notif_revision_session_message_1),
            Pair(R.string.notif_revision_session_title_2, R.string.notif_revision_session_message_2),
            Pair(R.string.notif_revision_session_title_3, R.string.notif_revision_session_message_3)
        )

    override fun onReceive(context: Context, intent: Intent) {
        val (title, message) = notificationContentList.random()
        val titleString = context.getString(title)
        val messageString = context.getString(message)

        val notification =
            NotificationCompat.Builder(context, context.getString(R.string.notification_revision_session_channel_id))
                .setContentTitle(titleString)
                .setContentText(messageString)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(Intent.ACTION_VIEW, Uri.parse(getRevisionDeepLink())),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(messageString)
                    .setBigContentTitle(titleString))
                .build()

        // A random id means a new notification does not normally replace one that is still
        // showing, since only notifications with the same id replace each other.
        NotificationManagerCompat.from(context).notify(Random.nextInt(), notification)

        // Both extras default to -1, so an intent without them fails the check below and no
        // further notification is scheduled.
        val nextWeekRevisionSessionTimestampInMs =
            intent.getLongExtra(KEY_NEXT_WEEK_REVISION_SESSION_TIMESTAMP_IN_MS, -1)
        val requestCode = intent.getIntExtra(KEY_REQUEST_CODE, -1)

        // A request code of 0 is also rejected, so only strictly positive codes keep the weekly
        // chain going.
        if (nextWeekRevisionSessionTimestampInMs > 0 && requestCode > 0) {
            // Example: a timestamp for Monday 18:00 two and a half weeks ago gets three weeks
            // added and lands on next Monday 18:00, keeping the same weekday and time of day.
            val nextWeekCalendar = Calendar.getInstance().apply {
                timeInMillis = nextWeekRevisionSessionTimestampInMs
                // advance by whole weeks until the date is in the future
                while (timeInMillis <= System.currentTimeMillis()) {
                    add(Calendar.WEEK_OF_YEAR, 1)
                }
            }

            // The request code received in the intent is passed on unchanged with the new time.
            NotificationScheduler(context).scheduleRevisionSessionNotification(
                nextWeekCalendar.timeInMillis,
                requestCode
            )
        }
    }

    companion object {
        /**
         * The sender of this broadcast must put its extras under these keys, because onReceive
         * reads them by these names.
         */
        const val KEY_NEXT_WEEK_REVISION_SESSION_TIMESTAMP_IN_MS = "NEXT_WEEK_REVISION_SESSION_TIMESTAMP_IN_MS"
        const val KEY_REQUEST_CODE = "REQUEST_CODE"
    }
}

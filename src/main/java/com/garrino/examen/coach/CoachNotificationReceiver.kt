/*
 * Turns a broadcast that names a notification type into a coach notification on the device.
 * onReceive resolves the name against NotificationType. For the consecutive-revision-days
 * reminder, it fetches the user's current streak in a coroutine and passes it to sendNotification
 * as the title's format argument. sendNotification picks one of the type's contents at random and
 * posts a notification that opens that content's deep link when tapped. A missing or unknown type
 * name posts nothing.
 */
package com.garrino.examen.coach

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garrino.api.auth.AuthManager
import com.garrino.examen.R
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.coach.CoachRepositoryImpl
import com.garrino.examen.data.section.SectionRepositoryImpl
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.coach.interactor.GetConsecutiveRevisionDaysStats
import com.garrino.examen.notifications.NotificationContent
import com.garrino.examen.utils.getRevisionDeepLink
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoachNotificationReceiver : BroadcastReceiver() {

    companion object {

        private const val TAG = "CoachNotificationReceiver"

        /**
         * Intent extra key whose value must be the exact name of a NotificationType constant,
         * since valueOf matching is case-sensitive.
         */
        const val KEY_NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
    }

    /**
     * Each type carries the candidate texts for its notifications, and one entry of contentList is
     * chosen at random every time a notification of that type is sent.
     */
    enum class NotificationType(val id: Int, val contentList: List<NotificationContent>) {
        CONSECUTIVE_REVISION_DAYS_REMINDER(
            id = 1,
            contentList = listOf(
                NotificationContent(
                    titleResourceId = R.string.notif_consecutive_revision_days_title_1,
                    messageResourceId = R.string.notif_consecutive_revision_days_message_1,
                    redirectUriString = getRevisionDeepLink()
                ),
                NotificationContent(
                    titleResourceId = R.string.notif_consecutive_revision_days_title_2,
                    messageResourceId = R.string.notif_consecutive_revision_days_message_2,
                    redirectUriString = getRevisionDeepLink()
                ),
                NotificationContent(
                    titleResourceId = R.string.notif_consecutive_revision_days_title_3,
                    messageResourceId = R.string.notif_consecutive_revision_days_message_3,
                    redirectUriString = getRevisionDeepLink()
                )
            )
        )
    }

    override fun onReceive(context: Context, intent: Intent) {

        val extra = intent.getStringExtra(KEY_NOTIFICATION_TYPE)

        // A null extra skips valueOf and yields null directly; a name that matches no constant
        // throws, is logged and also yields null.
        val notificationType: NotificationType? = try {
            extra?.let {
                NotificationType.valueOf(it)
            }
        } catch (e: IllegalArgumentException) {
            log(TAG, "Unhandled notification type (name = $extra)", e)
            null
        }

        when (notificationType) {
            NotificationType.CONSECUTIVE_REVISION_DAYS_REMINDER -> {
                val coachRepository = CoachRepositoryImpl(context, GraphQLService(context, AuthManager(context, false)), SectionRepositoryImpl(context))
                // The stats call suspends after onReceive returns; goAsync keeps the broadcast
                // alive until the notification is posted.
                val pendingResult = goAsync()
                GlobalScope.launch {
                    try {
                        val consecutiveRevisionDaysStats = GetConsecutiveRevisionDaysStats(coachRepository).execute()
                        // The current streak length is passed as the title format argument, so a
                        // streak of 5 days is inserted into whichever title string is picked.
                        sendNotification(context, notificationType, consecutiveRevisionDaysStats.currentDaysInSerie)
                    } finally {
                        // Runs even if fetching stats or posting fails, so the pending broadcast
                        // result is always released.
                        pendingResult.finish()
                    }
                }
            }
            else -> {
                // A null type, from a missing or unrecognized extra, reaches this branch and posts
                // nothing.
                notificationType?.let { sendNotification(context, it, null) }
            }
        }
    }

    internal fun sendNotification(context: Context, notificationType: NotificationType, titleArgument: Any?) {

        val content = notificationType.contentList.random()
        val title = context.getString(content.titleResourceId, titleArgument)
        val message = context.getString(content.messageResourceId)

        // The channel id comes from a string resource, and on newer Android versions the
        // notification is only shown if a channel is registered under that id.
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.notification_coach_channel_id))
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(content.redirectUriString)),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
                    .setBigContentTitle(title)
            )

        val notificationManager = NotificationManagerCompat.from(context)

        // A random id per post means a new reminder usually sits beside earlier ones instead of
        // replacing them, though ids could still collide.
        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
    }
}

/*
 * Turns a broadcast into a revision reminder notification. The sender puts a category id and name
 * in the intent extras, under the companion keys. onReceive picks a random title, puts the name
 * into the content text and sets a tap action that opens a deep link. The link goes to a topic
 * when an id is given and to the revision screen when it is not. Each notification is posted under
 * a random id.
 */
package com.garrino.examen.planning

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garrino.examen.R
import com.garrino.examen.utils.getRevisionDeepLink
import com.garrino.examen.utils.getTopicDeepLink
import kotlin.random.Random

class PlanningNotificationReceiver : BroadcastReceiver() {

    /**
     * Five title resources; one is picked at random on every broadcast.
     */
    private val notifTitleList by lazy {
        listOf(
                R.string.planning_notif_title_1,
                R.string.planning_notif_title_2,
                R.string.planning_notif_title_3,
                R.string.planning_notif_title_4,
                R.string.planning_notif_title_5
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Both extras may be missing, so both values are nullable.
        val gutenbergId = intent.getStringExtra(KEY_CATEGORY_GUTENBERG_ID)
        val categoryName = intent.getStringExtra(KEY_CATEGORY_NAME)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, context.getString(R.string.notification_planning_channel_id))
        val title = context.getString(notifTitleList.random())
        // A missing name is formatted into the text as "null".
        val contentText = context.getString(R.string.planning_notif_content, categoryName)
        // A null, empty or whitespace-only id such as " " falls back to the revision link.
        val deepLink = if (gutenbergId.isNullOrBlank()) getRevisionDeepLink() else getTopicDeepLink(gutenbergId)

        // The same text and title are reused in BigTextStyle so that long text stays readable when
        // expanded. Auto-cancel removes the notification once it is tapped.
        builder.setContentTitle(title)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(PendingIntent.getActivity(
                        context, 0,
                        Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)),
                        PendingIntent.FLAG_IMMUTABLE
                ))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(contentText)
                        .setBigContentTitle(title)
                )

        val notification: Notification = builder.build()
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        // Because the id is random, a new reminder is added alongside earlier ones instead of
        // replacing them, unless two ids happen to collide.
        notificationManager.notify(Random.nextInt(), notification)
    }

    /**
     * These extra keys must match the ones the scheduling side uses when it builds the broadcast
     * intent.
     */
    companion object {
        const val KEY_CATEGORY_GUTENBERG_ID = "CATEGORY_GUTENBERG_ID"
        const val KEY_CATEGORY_NAME = "CATEGORY_NAME"
    }
}

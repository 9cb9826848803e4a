/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification body into local
 * notifications. onMessageReceived filters each message and passes its title, body, image URL and
 * the "url" data entry to sendNotification. sendNotification downloads the image through
 * getBitmapFromUri, then picks a big-picture or big-text style. It also chooses what a tap opens:
 * the redirect target or the loading activity. Each notification is posted under a random id.
 */
package com.garrino.examen.notifications

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.garrino.examen.R
import com.garrino.examen.onboarding.LoadingActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.random.Random

class FirebaseNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Messages with no notification payload or no body are dropped; the body's non-null
        // assertion below relies on this check.
        if (message.notification?.body != null) {
            sendNotification(
                title = message.notification?.title,
                message = message.notification!!.body!!,
                imageUri = message.notification?.imageUrl,
                redirectUrl = message.data[KEY_NOTIF_REDIRECT_URL]
            )
        }
    }

    private fun sendNotification(title: String?, message: String, imageUri: Uri?, redirectUrl: String?) {
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            getString(R.string.firebase_notification_channel_id)
        )
        // The image is fetched inline before building; a missing URL or a failed download gives
        // null and selects the text style branch.
        val bitmap = imageUri?.let { getBitmapFromUri(it) }

        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap)
            val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            // A null or blank title leaves both the content title and the expanded title unset.
            if (!title.isNullOrBlank()) {
                notificationBuilder.setContentTitle(title)
                bigPictureStyle.setBigContentTitle(title)
            }
            notificationBuilder.setStyle(bigPictureStyle)
        } else {
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message)
            if (!title.isNullOrBlank()) {
                notificationBuilder.setContentTitle(title)
                bigTextStyle.setBigContentTitle(title)
            }
            notificationBuilder.setStyle(bigTextStyle)
        }

        // Web URLs and in-app deep links are opened directly, anything else opens the app
        if (redirectUrl != null && (URLUtil.isValidUrl(redirectUrl) || redirectUrl.startsWith("app://bac"))) {
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    this.applicationContext,
                    0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            // A null redirect or any other string, such as plain text, opens LoadingActivity
            // instead.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    this.applicationContext,
                    0,
                    LoadingActivity.buildIntent(this.applicationContext, false),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        val notification = notificationBuilder
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this.applicationContext, R.color.colorPrimary))
            .build()
        // A random id makes collisions unlikely, so a new push normally appears alongside earlier
        // ones instead of replacing them.
        NotificationManagerCompat.from(applicationContext).notify(Random.nextInt(), notification)
    }

    /**
     * Opens a connection and decodes the response body; an IOException, including a malformed URL,
     * returns null, and undecodable data also yields null from decodeStream.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            val url = URL(uri.toString())
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            BitmapFactory.decodeStream(connection.inputStream)
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        /**
         * Key looked up in the message's data map to find the redirect target.
         */
        const val KEY_NOTIF_REDIRECT_URL = "url"
    }
}

/*
 * Receives push messages and shows each one that passes its checks as a system notification that
 * opens the splash screen. Nothing happens unless notifications are enabled in the stored
 * preferences. A message with no data entries uses its notification payload on the "general"
 * channel. A data message is shown only for an allowed or favourite topic, using the title and
 * body from its data map. Any exception thrown while handling a message is logged, not rethrown.
 */
package com.fenredor.sportsmyanmar.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenredor.sportsmyanmar.app.features.splash.SplashActivity
import app.preferences.AppPreferences as InternalStorageManager
import com.fenredor.sportsmyanmar.live.R
import org.koin.android.ext.android.inject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Injected lazily through Koin and used for both the enable switch and the favourites check.
     */
    private val internalStorageManager by inject<InternalStorageManager>()
    override fun onMessageReceived(message: RemoteMessage) {
        // When disabled, the message is dropped without logging and without calling the
        // superclass.
        if (internalStorageManager.isNotificationEnabled()) {
            super.onMessageReceived(message)
            Timber.d(
                "Push message received from: ${message.from}\ndata: ${message.data}\ntitle: ${message.notification?.title}\nbody: ${message.notification?.body}"
            )
            try {
                val data = message.data
                // A null or empty data map falls back to the notification payload; a missing
                // payload gives an empty title and body.
                if (data.isNullOrEmpty()) {
                    val notification = message.notification
                    showNotification(
                        channel = "general",
                        title = notification?.title ?: "",
                        body = notification?.body ?: ""
                    )
                } else {
                    // With no "topic" key, the favourites check runs on "" and, if it passes, the
                    // channel falls back to "general".
                    val topic = data["topic"]
                    // Other topics are shown only when they are among the saved favourites.
                    if (topic == "test" || topic == "general" || topic == "general,test" || internalStorageManager.containsFavourite(
                            topic ?: ""
                        )
                    ) {
                        showNotification(
                            channel = topic ?: "general",
                            title = message.data["title"] ?: "",
                            body = message.data["body"] ?: ""
                        )
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable also covers failures while building or posting the
                // notification.
                Timber.e(e, "Error parsing FCM message")
            }
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }

    private fun showNotification(channel: String, title: String, body: String) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is always 0, and FLAG_ONE_SHOT lets the intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val defaultSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // With topic "general,test" the id becomes "com.fenredor.sportsmyanmar.live.general,test", a
        // channel separate from "general".
        val channelId = "com.fenredor.sportsmyanmar.live.$channel"
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            this.setSmallIcon(R.drawable.ic_notifications)
            this.setContentText(body)
            this.setColor(ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.notification))
            this.setStyle(NotificationCompat.BigTextStyle().bigText(body))
            this.setAutoCancel(true)
            this.setPriority(NotificationCompat.PRIORITY_HIGH)
            this.setContentIntent(pendingIntent)
            this.setSound(defaultSound)
            this.setCategory(Notification.CATEGORY_ALARM)
            this.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // An empty title leaves the notification without a content title, so only the body
            // shows.
            if (title.isNotEmpty()) {
                this.setContentTitle(title)
            }
        }
        // Channels exist only from Android O onward; each topic gets its own channel id, but all
        // of them share the display name "General".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    channelId,
                    "General",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationManager.createNotificationChannel(channel)
        }
        // The id comes from the clock in milliseconds truncated to Int, so later notifications
        // usually don't replace earlier ones.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }
}

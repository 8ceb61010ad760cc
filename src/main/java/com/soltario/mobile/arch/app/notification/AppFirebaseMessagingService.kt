/*
 * Routes incoming Firebase Cloud Messaging messages. A message whose data map has a "type" key
 * becomes a local notification on a fixed channel. Tapping it opens DeepLinkDispatcherActivity
 * with the payload parcelled as a PushNotificationModel. Any other message's data map goes to
 * NotificationPushManager.dispatch. The notification helper and the push manager are both created
 * lazily, and the manager is fetched from Koin only when the first untyped message arrives.
 */
package com.soltario.mobile.arch.app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.notification.command.NotificationPushManager
import com.soltario.mobile.feature.deeplink.DeepLinkDispatcherActivity
import org.koin.android.ext.android.getKoin

class AppFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationHelper by lazy { NotificationHelper(this) }

    /**
     * SYNCHRONIZED ensures the Koin lookup runs once, even when several threads touch the property
     * at the same time.
     */
    private val pushManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationPushManager>()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.containsKey("type")) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val id = TYPE_NOTIFICATIONS_ID
            val title = R.string.all_push_notifications_channel_name
            val description = R.string.all_push_notifications_channel_description
            // Called with the same channel id the builder below posts to, on every typed message.
            notificationHelper.createNotifications(
                id,
                title,
                description,
                importance
            )
            val newIntent = Intent(this, DeepLinkDispatcherActivity::class.java)
            // The receiving activity gets the literal marker "PUSH" under SOURCE, while the
            // payload's own "source" field travels separately inside the model.
            newIntent.putExtra("SOURCE", "PUSH")
            val intentType = message.data["type"]
            val intentUrl = message.data["url"]
            val intentSource = message.data["source"]
            val intentExtLinkTitle = message.data["title"]
            val intentImageUrl = message.data["imageUrl"]
            val intentExtLinkDescription = message.data["description"]
            val intentExtLinkMoreInfoUrl = message.data["moreInformationUrl"]
            // type is parsed with toInt(). A non-numeric value such as "abc" throws
            // NumberFormatException before anything is posted. The value cannot be null here,
            // because the key was checked above.
            val data = PushNotificationModel(
                type = intentType?.toInt(),
                url = intentUrl,
                source = intentSource,
                title = intentExtLinkTitle,
                imageUrl = intentImageUrl,
                description = intentExtLinkDescription,
                moreInformationUrl = intentExtLinkMoreInfoUrl
            )
            newIntent.putExtra("PUSH", data)
            // Math.random() lies in [0, 1), so the id falls between 0 and Int.MAX_VALUE - 1. For
            // example, 0.5 gives 1073741823. The same value is later used as the notification id.
            val randomID = (Math.random() * Int.MAX_VALUE).toInt()
            // The id also serves as request code, so each notification keeps its own
            // PendingIntent and extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                randomID,
                newIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // Title and body fall back from the notification payload to the data fields "title"
            // and "description", and then to an empty string. Auto-cancel removes the notification
            // once it is tapped.
            val builder = NotificationCompat.Builder(this, TYPE_NOTIFICATIONS_ID)
                .setSmallIcon(R.drawable.logo_mi)
                .setContentTitle(message.notification?.title ?: message.data["title"] ?: "")
                .setContentText(message.notification?.body ?: message.data["description"] ?: "")
                .setColorized(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.primaryColor))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(
                            message.notification?.title ?: message.data["title"] ?: ""
                        )
                        .bigText(message.notification?.body ?: message.data["description"] ?: "")
                )
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(randomID, builder.build())
        } else {
            // Messages without a "type" key skip the local notification entirely and are
            // dispatched as a raw data map.
            pushManager.dispatch(message.data)
        }
    }

    /**
     * Token refreshes are received but not stored or forwarded.
     */
    override fun onNewToken(token: String) {
    }

    companion object {
        private const val NONE = 0
        /**
         * Channel id shared by createNotifications and NotificationCompat.Builder, so posts land
         * on the channel the helper was given.
         */
        private const val TYPE_NOTIFICATIONS_ID = "mi_argentina_notification_channel"
    }
}

package com.soltario.mobile.arch.app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes

/**
 * Creates the notification channels the app posts to.
 */
class NotificationHelper(private val context: Context) {

    /**
     * Channels exist only from Android 8; creating one that exists again just updates its texts.
     */
    fun createNotifications(id: String, @StringRes title: Int, @StringRes description: Int, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Texts are read from resources on every call, so they follow the current locale.
            val channel = NotificationChannel(id, context.getString(title), importance).apply {
                this.description = context.getString(description)
            }
            // getSystemService may return null. Then no channel is made, and nothing reports it.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}

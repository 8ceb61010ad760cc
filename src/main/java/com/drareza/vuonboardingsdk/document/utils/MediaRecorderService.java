/*
 * A started foreground service that exists to show a screen-recording notification while
 * MediaRecordComponent records; MediaRecordComponent.start starts it and destroyMediaProjection
 * stops it.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

public class MediaRecorderService extends Service {
    private void showRecordingNotification() {
        Notification.Builder builder = new Notification.Builder(getApplicationContext());

        builder
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setContentText("Se está grabando la pantalla.")
                .setWhen(System.currentTimeMillis());

        String id = "mediaRecorder";
        String channel = "Grabador de Pantalla";
        int importance = 2;

        builder.setChannelId(id);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created on each start; creating one with an existing id does not
        // duplicate it.
        mNotificationManager.createNotificationChannel(new NotificationChannel(id, channel, importance));

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // Three-argument startForeground with the media projection type; notification id 110
        // identifies it while the service runs.
        startForeground(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding; the service is used only through startService and stopService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showRecordingNotification();
        // If the system kills the service, it is not recreated unless a new start request arrives.
        return START_NOT_STICKY;
    }
}

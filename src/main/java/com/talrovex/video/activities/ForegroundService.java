/*
 * Runs a started service that, as soon as it is created, posts an ongoing low-importance
 * notification and moves itself to the foreground with it. Tapping the notification opens
 * MainActivity. Nothing can bind to it, and the system is asked to recreate it after killing it.
 */
package com.talrovex.video.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the app's process in the foreground while it runs, with an ongoing notification that
 * opens MainActivity.
 */
public class ForegroundService extends Service {

    private static final String CHANNEL_ID = "foreground_service";
    private static final int NOTIFICATION_ID = 1002;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on, and the channel must be registered before a
        // notification naming CHANNEL_ID is posted; older versions ignore the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // From Android 12 an explicit mutability flag is required; FLAG_IMMUTABLE keeps whoever
        // fires the intent from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // A small icon is required, so when the app declares none (icon 0) the system default app
        // icon is used; the title is the app's label.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("正在运行")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        // This is done in onCreate, so it runs once per service instance; later start requests
        // reach only onStartCommand.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate again and reposts the notification.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Runs ExoPlayer downloads as a foreground service backed by the app-wide download manager from
 * DownloadCacheManager. onCreate builds the notification channel and helper before calling the
 * base onCreate, so both exist when the base class first asks for the notification.
 * getForegroundNotification then turns the current download list into a progress notification,
 * which the base class refreshes at the default interval.
 */
package com.talrovex.video.widget.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.talrovex.video.util.DownloadCacheManager;

import java.util.List;

/**
 * Runs the app's ExoPlayer downloads (the opening-ad videos) in the foreground, showing their
 * progress in a notification. Downloads have no requirements, so no scheduler restarts it.
 */
public class ExoPlayerDownloadService extends DownloadService {

    private static final String CHANNEL_ID = "exo_download";
    /**
     * Id of the ongoing notification; passing it to super makes the service run in the foreground.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1003;
    private DownloadNotificationHelper notificationHelper;

    public ExoPlayerDownloadService() {
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL);
    }

    @Override
    public void onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 (O); low importance keeps the progress
            // notification silent, and the name is what users see in the app's notification
            // settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
        super.onCreate();
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return DownloadCacheManager.INSTANCE.getDownloadManager();
    }

    @Override
    protected Scheduler getScheduler() {
        // Returning null means no scheduler is used to start the service again while it is not
        // running.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // Uses the system download icon with no content intent and no message; the helper derives
        // the progress from the given downloads.
        return notificationHelper.buildProgressNotification(this, android.R.drawable.stat_sys_download,
                null, null, downloads);
    }
}

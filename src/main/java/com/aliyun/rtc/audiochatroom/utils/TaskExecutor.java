/*
 * One shared instance posts runnables to the main looper; they run there in the order posted,
 * whichever thread calls postToMainThread.
 */
package com.aliyun.rtc.audiochatroom.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    private TaskExecutor() {
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

/*
 * Holds one process-wide set of three executors, built lazily on the first getInstance call. Disk
 * work gets a single background thread, so those tasks run one at a time in submission order.
 * Network work gets a pool of three threads. A third executor posts tasks to the Android main
 * thread. Callers fetch the shared instance and submit Runnables to whichever executor matches the
 * work.
 */
package com.talrovex.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static AppExecutors instance;
    private static final Object lock = new Object();
    private final Executor diskIoExecutor;
    private final Executor networkExecutor;
    private final Executor mainThreadExecutor;

    private AppExecutors(Executor diskIoExecutor, Executor netWorkExecutor, Executor mainThreadExecutor) {
        this.diskIoExecutor = diskIoExecutor;
        this.networkExecutor = netWorkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops a thread that was waiting here from
            // building another set of executors after a different thread has already created one.
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3), new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor getDiskIoExecutor() {
        return diskIoExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }
    /**
     * Posts each task onto the main looper's message queue, so the task runs later on the UI
     * thread rather than inside the execute call.
     */
    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(@NonNull Runnable runnable) {
            handler.post(runnable);
        }
    }
}

/*
 * The one shared instance becomes the default uncaught-exception handler only after init, which
 * remembers the handler it replaces. uncaughtException can rely on crashDir being set, because
 * only init installs the handler.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to files/crash/crash-&lt;time&gt;.txt, then lets
 * the previous handler end the app as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;
    private File crashDir;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // A repeated init returns here, so the instance never saves itself as previous and chains
        // to itself.
        if (crashDir != null) {
            return;
        }
        crashDir = new File(context.getFilesDir(), "crash");
        // Saved before the swap so the earlier handler still gets the crash.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            crashDir.mkdirs();
            // Names have second resolution, so two crashes within one second share a file and the
            // later one overwrites it.
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + time + ".txt")))) {
                writer.println("thread: " + thread.getName());
                throwable.printStackTrace(writer);
            }
        } catch (IOException e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        // With no earlier handler, the exception stops after the log.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}

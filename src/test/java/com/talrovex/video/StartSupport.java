package com.talrovex.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Shared steps of the start tests: the server replacement, launching MainActivity inside BaseApplication and
 * letting the main looper run while the app's network calls come back on their own threads.
 */
public final class StartSupport {
    /** The system property network.Constants reads its server addresses from. */
    public static final String SERVER_PROPERTY = "talrovex.server";
    private static final Duration STEP = Duration.ofMillis(50);

    private StartSupport() {
    }

    /**
     * Starts the server replacement in this JVM once and points the app at it. network.Constants reads the
     * property when it is first loaded, so every test class that reaches the network calls this in @BeforeClass.
     * The first server stays up for the JVM's life (Robolectric sandboxes share the JVM's system properties).
     */
    public static synchronized void startServer() {
        if (System.getProperty(SERVER_PROPERTY) == null) {
            AppServer server = AppServer.start(0);
            System.setProperty(SERVER_PROPERTY,
                    "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
        }
    }

    /**
     * Waits until BaseApplication's start-up task on the network pool (toasts, network state, crash handler)
     * has run: the pool has three threads, and three tasks that wait for each other can only all start once
     * every thread is free.
     */
    public static void awaitStartTasks() throws InterruptedException {
        Executor pool = AppExecutors.getInstance().getNetworkExecutor();
        CountDownLatch started = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            pool.execute(() -> {
                started.countDown();
                try {
                    started.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        started.await(10, TimeUnit.SECONDS);
    }

    /**
     * Runs the main looper in short steps until the condition holds (at most about 15 s); true if it did. Each
     * step also moves Robolectric's clock on by the time it waited, so frames (layout, drawing), animations and
     * delayed messages run as they would on a device.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(STEP.toMillis());
        }
        return false;
    }

    /** Lets the given time pass on the wall clock and on Robolectric's clock, running what falls due. */
    public static void letTimePass(Duration duration) throws InterruptedException {
        Thread.sleep(duration.toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}

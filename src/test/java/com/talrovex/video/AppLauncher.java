package com.talrovex.video;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.AppServer;

/**
 * The README start command: starts the server replacement in this JVM, points the app at it and runs
 * {@link AppLaunchRun} (the manifest's launcher activity inside BaseApplication under Robolectric), which prints
 * the view tree and writes the screenshot.
 * <p>
 * Usage: {@code AppLauncher [screenshot.png] [settle-seconds]} (defaults target/screenshot.png, 5), run on the
 * test class path from the project root.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(AppLaunchRun.SCREENSHOT_PROPERTY, args[0]);
        }
        if (args.length > 1) {
            System.setProperty(AppLaunchRun.SETTLE_PROPERTY, args[1]);
        }
        AppServer server = AppServer.start(0);
        System.setProperty(StartSupport.SERVER_PROPERTY, "http://"
                + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
        System.out.println("server replacement on port " + server.port() + " (WebSocket " + server.wsPort() + ")");
        int status;
        try {
            Result result = new JUnitCore().run(AppLaunchRun.class);
            for (Failure failure : result.getFailures()) {
                System.out.println("launch failed: " + failure.getTestHeader());
                System.out.println(failure.getTrace());
            }
            status = result.wasSuccessful() ? 0 : 1;
        } finally {
            server.stop();
        }
        System.exit(status);
    }
}

package com.talrovex.video.activities;

import static com.talrovex.video.StartSupport.awaitStartTasks;
import static com.talrovex.video.StartSupport.idleUntil;
import static com.talrovex.video.StartSupport.startServer;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrovex.video.fragment.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity inside BaseApplication for the start tests. */
public final class MainStart {

    private MainStart() {
    }

    /** Launches MainActivity as the launcher does and waits until it shows MainFragment. */
    public static ActivityController<MainActivity> startMain() throws InterruptedException {
        return startMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches MainActivity with the intent and waits until the server time came back and MainFragment shows. */
    public static ActivityController<MainActivity> startMain(Intent intent) throws InterruptedException {
        startServer();
        awaitStartTasks();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertTrue("MainFragment did not show", idleUntil(() -> activity.getMainFragment() instanceof MainFragment
                && activity.getMainFragment().isResumed() && activity.getMainFragment().getView() != null));
        return controller;
    }
}

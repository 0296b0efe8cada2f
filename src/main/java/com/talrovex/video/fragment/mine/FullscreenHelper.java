/*
 * Switches an activity between a landscape fullscreen mode and portrait. Each branch reads the
 * window's layout params, changes flag bits, writes them back, and then requests a fixed
 * orientation.
 */
package com.talrovex.video.fragment.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager.LayoutParams;

public class FullscreenHelper {

    public FullscreenHelper() {
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if(fullscreen) {
            LayoutParams attributes = activity.getWindow().getAttributes();
            // The fullscreen branch sets two raw flag bits with OR, so any flags already set on
            // the window stay set.
            attributes.flags |= 0x00000400;
            attributes.flags |= 0x00000080;
            // Writing the params back is what makes the window apply the changed flags; editing
            // the returned object alone is not enough.
            activity.getWindow().setAttributes(attributes);
            // This requests a locked orientation, so the screen stays landscape even if the device
            // is turned.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            LayoutParams attributes = activity.getWindow().getAttributes();
            // AND with the complement clears only this bit and leaves every other window flag as
            // it was.
            attributes.flags &= ~LayoutParams.FLAG_FULLSCREEN;
            attributes.flags &= ~LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attributes);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}

/*
 * Runs a Runnable on the view's message queue after a 16 millisecond delay.
 */
package com.talrovex.video.imagepager;

import android.view.View;

public class FramePoster {
    public static void postNextFrame(View view, Runnable r) {
        view.postDelayed(r, 16);
    }
}

/*
 * Finishes an activity through a weak reference, so holding this object does not keep the activity
 * alive.
 */
package com.talrovex.video.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WeakActivityFinisher {
    private WeakReference<Activity> activityRef;
    private static WeakActivityFinisher instance;

    public WeakActivityFinisher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static WeakActivityFinisher create(Activity activity) {
        instance = new WeakActivityFinisher(activity);
        return instance;
    }

    public void finishActivity() {
        // Does nothing once the activity has been collected; finish is called a second time if the
        // first call did not leave it finishing.
        if (activityRef.get() != null) {
            activityRef.get().finish();
            if (!activityRef.get().isFinishing()) {
                activityRef.get().finish();
            }
        }
    }
}

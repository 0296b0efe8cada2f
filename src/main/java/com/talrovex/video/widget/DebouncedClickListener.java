/*
 * Drops any click that comes within 500 ms of the last accepted one and passes the rest to
 * onSafeClick; each listener instance keeps its own timing.
 */
package com.talrovex.video.widget;

import android.view.View;

import android.os.SystemClock;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long clickTime = 0;//初始化记录上一次点击事件的时长
    private static final int THRESHOLD_TIME = 500;

    protected abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. After a click is accepted at 1000 ms, a tap
        // at 1300 ms is dropped and one at 1600 ms passes.
        if (currentTimeMillis - clickTime > THRESHOLD_TIME) {
            clickTime = currentTimeMillis;
            onSafeClick(v);
        }
    }
}

/*
 * Callback receiving a view's new and previous vertical scroll offsets.
 */
package com.talrovex.video.listener;

import android.view.View;

public interface SharedOnScrollListener {
    public void onScroll(View v, int scrollY, int oldScrollY);
}

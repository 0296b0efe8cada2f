/*
 * Callback for list scrolling: visible range, total item count, plus an extra translation value.
 */
package com.talrovex.video.listener;

import android.widget.AbsListView;

/**
 * 滑动监听
 */
public interface OnScrollListener {
    void onScroll(AbsListView view, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount, int translation);
}

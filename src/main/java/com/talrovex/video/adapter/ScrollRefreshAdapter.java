/*
 * Base list adapter that also listens to scrolling and redraws every row only when the list comes
 * to rest, using row positions as item ids.
 */
package com.talrovex.video.adapter;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class ScrollRefreshAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

/*
 * Adds spinner-only pull-to-refresh and load-more to a ListView. The constructor wraps the list in
 * a header and a footer frame, each holding a hidden ProgressBar, and makes the list its own
 * scroll listener. onTouchEvent measures a downward drag that starts at the top; past the
 * threshold on release, it shows the header spinner and calls the refresh listener.
 * completeRefresh hides that spinner and resets the load-more state. While auto fetch is on,
 * onScroll shows the footer spinner and calls the last-item listener once per item count until
 * noMoreData. Scroll events are also passed on to an adapter that listens to scrolling.
 */
package com.talrovex.video.widget.searchlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView with pull-to-refresh and load-more, both shown as a spinner without text. Pulling
 * down from the top starts a refresh until completeRefresh; reaching the last item asks for more
 * (automatically when auto fetch is on) until noMoreData.
 */
public class SearchListViewNoText extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final FrameLayout header;
    private final FrameLayout footer;
    /**
     * Drag distance in pixels that a release must exceed: twice the spinner size, or 80dp, for
     * example 160px at density 2.
     */
    private final int pullThreshold;
    private OnRefreshListener onRefreshListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private OnScrollListener adapterScrollListener;
    private boolean enableRefresh = true;
    private boolean footerEnabled = true;
    private boolean autoFetchMore;
    private boolean hasMoreData = true;
    private boolean refreshing;
    /**
     * Y of the touch where a drag from the top began, or -1 while no such drag is tracked.
     */
    private float downY = -1;
    /**
     * Item count when more was last asked for; the next request waits until the count changes.
     */
    private int requestedAtCount = -1;

    public SearchListViewNoText(Context context) {
        this(context, null);
    }

    public SearchListViewNoText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spinner side of 40dp in pixels, shared by both frames and by the pull threshold.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        pullThreshold = size * 2;
        header = createSpinnerFrame(context, size);
        footer = createSpinnerFrame(context, size);
        // Header and footer are not selectable, and both count in totalItemCount, which onScroll
        // allows for.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // super.setOnScrollListener registers the list itself, so its onScroll sees every scroll;
        // an adapter that wants scroll events receives them through setAdapter.
        super.setOnScrollListener(this);
    }

    private static FrameLayout createSpinnerFrame(Context context, int size) {
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // With the bar GONE the frame takes no space, so header and footer stay collapsed until a
        // spinner shows.
        progressBar.setVisibility(GONE);
        return frame;
    }

    private void showSpinner(FrameLayout frame, boolean show) {
        // Each frame holds exactly one child, the ProgressBar added in createSpinnerFrame.
        frame.getChildAt(0).setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * An adapter that also listens to scrolling (like ScrollRefreshAdapter) receives this list's
     * scroll events.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        adapterScrollListener = adapter instanceof OnScrollListener ? (OnScrollListener) adapter : null;
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.onLastItemVisibleListener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
        // Turning the footer off also hides a spinner already showing; onScroll then keeps it
        // hidden but still asks for more.
        if (!footerEnabled) {
            showSpinner(footer, false);
        }
    }

    public void setAutoFetchMore(boolean autoFetchMore) {
        this.autoFetchMore = autoFetchMore;
    }

    public void completeRefresh() {
        // Clearing hasMoreData and requestedAtCount here lets load-more start again on the
        // refreshed data.
        refreshing = false;
        hasMoreData = true;
        requestedAtCount = -1;
        showSpinner(header, false);
    }

    public void noMoreData() {
        // Blocks further load-more requests until completeRefresh.
        hasMoreData = false;
        showSpinner(footer, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag is tracked only if it starts with the list at its top; otherwise downY
                // becomes -1.
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began lower down is tracked once scrolling brings the list to the
                // top, and it is measured from that point.
                if (downY < 0 && atTop()) {
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Refresh needs the list still at the top on release and a downward travel beyond
                // the threshold. With a 160px threshold, a press at y=100 released at y=300
                // (200px) refreshes, while a release at y=250 (150px) does not.
                if (downY >= 0 && atTop() && ev.getY() - downY > pullThreshold) {
                    startRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        // The ListView's own touch handling still runs, so the list scrolls as usual during the
        // gesture.
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        // At the top means position 0 (the header) is first and its top edge is not above the top
        // padding; a list with no children also counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private void startRefresh() {
        // The call is ignored while refresh is disabled, while a refresh is already running or
        // when there is no listener, so repeated pulls call onRefresh only once.
        if (!enableRefresh || refreshing || onRefreshListener == null) {
            return;
        }
        refreshing = true;
        showSpinner(header, true);
        onRefreshListener.onRefresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapterScrollListener != null) {
            adapterScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (adapterScrollListener != null) {
            adapterScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // True once the visible window reaches the end and at least one data row exists besides
        // the header and footer. For example, 12 rows in all, firstVisibleItem 5 and 7 visible
        // give 5+7=12.
        boolean lastVisible = totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        // Asking only when the count differs from the last request stops the repeated onScroll
        // calls at the bottom from firing again before new rows arrive.
        if (lastVisible && autoFetchMore && hasMoreData && !refreshing && onLastItemVisibleListener != null
                && totalItemCount != requestedAtCount) {
            requestedAtCount = totalItemCount;
            // The footer spinner shows only when the footer is enabled; the request is made either
            // way.
            showSpinner(footer, footerEnabled);
            onLastItemVisibleListener.onLastItemVisible();
        }
    }

}

/*
 * Runs paging for one RecyclerView: bindRecyclerView makes scrolls and touches call
 * loadMoreIfNeeded, which calls loadFunction.loadMore once the last attached row is the adapter's
 * final position. loadEnabled and loadingMore block further calls until onLoadFinished reopens
 * them, and noMoreData stops paging until reset. The companion also hides or blanks rows while
 * keeping adapter positions.
 */
package com.talrovex.video.util.recyclerview

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RecyclerViewUtil(
    private val refreshLayout: SwipeRefreshLayout?,
    private val recyclerView: RecyclerView,
    private val loadFunction: LoadFunction
) {

    /**
     * Starts false, so nothing loads until onLoadFinished or reset has run.
     */
    private var loadEnabled: Boolean = false
    private var noMoreData: Boolean = false
    @JvmField
    var loadingMore: Boolean = false
    private var itemCount: Int = 0
    /**
     * Read once here, so the layout manager must be set before construction; if it is null, no
     * last row is ever found and no load starts.
     */
    private val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager

    fun loadMoreIfNeeded(): Boolean {
        if (recyclerView.adapter != null) {
            itemCount = recyclerView.adapter!!.itemCount
            val count = itemCount
            // count > 1 skips lists of zero or one row. With the adapters' footer, 10 items give
            // count 11, so loading fires when position 10 is the last attached child.
            if (loadEnabled && !noMoreData && !loadingMore && count > 1) {
                val last = layoutManager?.getChildAt((layoutManager?.childCount ?: 0) - 1)
                if (last != null && isLastPosition(recyclerView.getChildAdapterPosition(last))) {
                    loadEnabled = false
                    loadingMore = true
                    loadFunction.loadMore()
                    return true
                }
            }
        }
        return false
    }

    fun isNoMoreData(): Boolean {
        return noMoreData
    }

    fun setNoMoreData() {
        noMoreData = true
    }

    fun onLoadFinished() {
        loadingMore = false
        loadEnabled = true
        refreshLayout?.setRefreshing(false)
    }

    fun isLastPosition(position: Int): Boolean {
        return position == itemCount - 1
    }

    fun reset() {
        noMoreData = false
        // loadingMore stays set, so the next load waits for onLoadFinished.
        loadingMore = true
        loadEnabled = true
    }

    fun setLoadingMore(value: Boolean) {
        loadingMore = value
    }

    fun setLoadEnabled(value: Boolean) {
    }

    companion object {

        /**
         * Hides a row without removing it: gone and zero height, so adapter positions stay as
         * they are.
         */
        @JvmStatic
        fun hide(itemView: View) {
            itemView.visibility = View.GONE
            val layoutParams = itemView.layoutParams
            layoutParams.height = 0
            itemView.layoutParams = layoutParams
        }

        @JvmStatic
        fun hideItemView(itemView: View) {
            hide(itemView)
        }

        /**
         * Keeps the row's space but draws nothing in it.
         */
        @JvmStatic
        fun showPlaceholder(itemView: View) {
            itemView.visibility = View.INVISIBLE
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bindRecyclerView(recyclerView: RecyclerView, util: RecyclerViewUtil?) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    util?.loadMoreIfNeeded()
                }
            })
            recyclerView.setOnTouchListener { _, _ ->
                util?.loadMoreIfNeeded()
                // Returning false leaves the touch to the list, so scrolling and clicks still
                // work, while touches that cause no scroll still run the check.
                false
            }
        }
    }
}

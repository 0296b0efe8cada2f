/*
 * Lets pull-to-refresh work only while the app bar is fully expanded; bindSwipeRefresh adds a
 * listener that re-enables or disables the refresh layout on each offset change.
 */
package com.talrovex.video.textstyle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout

class AppBarSwipeHelper {

    companion object {

        fun bindSwipeRefresh(appBar: AppBarLayout, swipeRefresh: SwipeRefreshLayout) {
            appBar.addOnOffsetChangedListener(SwipeOffsetListener(swipeRefresh))
        }

        private class SwipeOffsetListener(private val swipeRefresh: SwipeRefreshLayout): AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                // The offset is 0 when fully expanded and negative while collapsing, so e.g. -40
                // disables refresh and 0 enables it again.
                if (offset < 0) {
                    swipeRefresh.isEnabled = false
                } else {
                    swipeRefresh.isEnabled = true
                }
            }
        }
    }

}

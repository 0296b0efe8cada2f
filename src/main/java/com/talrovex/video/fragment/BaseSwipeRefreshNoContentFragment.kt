/*
 * Uses the title-bar list fragment with its title bar hidden and the status bar left untouched;
 * both overrides are final.
 */
package com.talrovex.video.fragment

import android.view.View
import com.talrovex.video.util.recyclerview.LoadFunction

abstract class BaseSwipeRefreshNoContentFragment<T> : BaseSwipeRefreshNoContentTitleBarFragment<T>(), LoadFunction {
    final override fun initTitleBar() {
        binding.idTitleBar.titleBar.visibility = View.GONE
    }

    final override fun setStatusBar() {
    }
}

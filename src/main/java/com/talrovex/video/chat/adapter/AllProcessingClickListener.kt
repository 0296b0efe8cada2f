/*
 * Click handler that opens the full list of in-progress round tables and then logs an analytics
 * event, in that order, using the context it was built with.
 */
package com.talrovex.video.chat.adapter

import android.content.Context
import android.view.View
import com.talrovex.video.chat.fragment.AllProcessingRoundTableFragment
import com.talrovex.video.util.AnalyticsUtil

internal class AllProcessingClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        AllProcessingRoundTableFragment.start(context)
        AnalyticsUtil.trackEventJson(context, "小圆桌_首页_点击更多热聊按钮")
    }

}

/*
 * Click handler that opens the user's round table screen with the "not_over" filter and then logs
 * an analytics event, using the context it was built with.
 */
package com.talrovex.video.chat.adapter

import android.content.Context
import android.view.View
import com.talrovex.video.chat.fragment.MyRoundTableFragment
import com.talrovex.video.util.AnalyticsUtil

internal class MyRoundTableClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        MyRoundTableFragment.start(context, "not_over")
        AnalyticsUtil.trackEventJson(context, "小圆桌_首页_点击正在参与的圆桌全部按钮")
    }
}

package com.talrovex.video.util

import android.content.Context
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.chat.fragment.ChatRoomFragment
import com.talrovex.video.chat.format.ChatTextUtils
import com.talrovex.video.fragment.pro.ProWebviewFragmentWithTitle
import com.talrovex.video.video.fragment.VideoTopicFragment
import com.talrovex.video.video.fragment.course.NewCourseDetailFragment
import com.talrovex.video.video.fragment.course.SingleVideoCourseFragment
import com.talrovex.video.video.util.LinkRouter as VideoLinkRouter

/**
 * A non-null context must be a BaseActivity, because the cast throws otherwise.
 */
fun route(linkType: String?, params: String, context: Context?) {
    // Links are not opened while the chat room is in front
    if (context != null && (context as BaseActivity).lastFragment is ChatRoomFragment) {
        return
    }
    // A null or unknown linkType does nothing. Both round-table types open the same entry and
    // differ only in the source label they pass.
    when (linkType) {
        "video_free" -> VideoLinkRouter.loadVideoDetail(params, context)
        "video_pay" -> SingleVideoCourseFragment.newInstance(params).start(context)
        "url" -> ProWebviewFragmentWithTitle.newInstance(params, "").start(context)
        "course" -> NewCourseDetailFragment.newInstance(params).start(context)
        "round_table" -> ChatTextUtils.enterRoundTable(params, context, "推送小圆桌")
        "audioliveroom" -> ChatTextUtils.enterRoundTable(params, context, "H5分享")
        "video_topic" -> {
            // Only this branch checks context; the others pass it on even when it is null.
            if (context != null) {
                VideoTopicFragment.newInstance(context, params)
            }
        }
    }
}

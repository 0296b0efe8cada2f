/*
 * Handles a click on the empty bought list by posting, in order, a SeeMoreCourseEvent for "video"
 * and a NamedText "to_course" on the default EventBus.
 */
package com.talrovex.video.video.fragment.bought

import android.view.View
import com.talrovex.video.event.NamedText
import org.greenrobot.eventbus.EventBus

internal object EmptyActionClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(SeeMoreCourseEvent("video"))
        EventBus.getDefault().post(NamedText("to_course"))
    }
}

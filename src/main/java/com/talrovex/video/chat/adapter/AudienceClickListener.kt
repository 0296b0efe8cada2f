/*
 * Click handler bound to one audience member that forwards that member to an optional callback;
 * with no callback the click does nothing.
 */
package com.talrovex.video.chat.adapter

import android.view.View
import com.talrovex.video.network.websocket.ChatUser

internal class AudienceClickListener(private val audience: ChatUser, private val clickListener: ChatRoomAudienceAdapter.OnAudienceClickListener?) : View.OnClickListener {

    override fun onClick(v: View) {
        clickListener?.onclickAudience(audience)
    }
}

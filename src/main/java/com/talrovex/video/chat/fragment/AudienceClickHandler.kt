/*
 * Handles a tap on an audience member according to the fragment's role. If myRole is "host", the
 * user gets an invite popup at the bottom center of the root view, unless the microphone count is
 * full. Any other role, including null, opens that user's author page.
 */
package com.talrovex.video.chat.fragment

import android.view.Gravity
import com.talrovex.video.chat.adapter.ChatRoomAudienceAdapter
import com.talrovex.video.chat.popwindow.BtInviteOnVoicePopupWindow
import com.talrovex.video.databinding.FragmentChatRoomBinding
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.widget.ToastHelper

class AudienceClickHandler(private val binding: FragmentChatRoomBinding, private val fragment: ChatRoomFragment)
    : ChatRoomAudienceAdapter.OnAudienceClickListener {
    override fun onclickAudience(user: ChatUser) {
        if (fragment.myRole == "host") {
            //主持人点击用户弹出邀请上麦窗口
            if (fragment.chatUserList?.microphone_count == 10) {
                ToastHelper.showShortToast("\u9ea6\u4e0a\u4eba\u5df2\u6ee1\uff0c\u6682\u4e0d\u53ef\u9080\u8bf7\u4e0a\u9ea6")
            } else {
                val window = BtInviteOnVoicePopupWindow(fragment.context!!, user)
                window.showAtLocation(
                    binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
                )
            }
        } else {
            //非主持人点击用户进入作者页面
            fragment.gotoAuthorFragment(user)
        }
    }
}

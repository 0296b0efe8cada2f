/*
 * Fixes BaseSubscriber's type argument to ResultList<ChatUser> and adds no behavior of its own.
 */
package com.talrovex.video.chat.fragment

import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.websocket.ChatUser

class ChatUserListSubscriber : BaseSubscriber<ResultList<ChatUser>>()

/*
 * Fixes BaseSubscriber's type argument to Result<Any> and adds no behavior.
 */
package com.talrovex.video.chat.fragment

import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result

class ChatRoomResultSubscriber : BaseSubscriber<Result<Any>>()

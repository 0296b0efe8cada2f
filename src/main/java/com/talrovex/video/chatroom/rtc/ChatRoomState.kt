package com.talrovex.video.chatroom.rtc

import com.aliyun.rtc.audiochatroom.bean.SeatInfo
import com.aliyun.rtc.audiochatroom.rtc.RTCAudioLiveRoom

/**
 * State of the chat room shared between the room screen and its RTC room: the seats on the mic,
 * in seat order.
 */
object ChatRoomState {

    @JvmField
    val seatInfos: MutableList<SeatInfo> = ArrayList()

    /** A new RTC room, not yet in any channel. */
    @JvmStatic
    fun createRtc(): RTCAudioLiveRoom = RTCAudioLiveRoom()
}

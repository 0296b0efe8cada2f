/*
 * Chat-room participant as sent by the socket server, adapted to the audio room's seat model. Role
 * and seat index come from user_type and position.
 */
package com.talrovex.video.network.websocket

import androidx.annotation.StringDef
import com.aliyun.rtc.audiochatroom.bean.SeatInfo

data class ChatUser(
    val guid: String?,
    val username: String?,
    val avatar: String?,
    val is_online: Boolean,
    val position: Int,
    val user_type: String,
    var is_current_user_following: Boolean
) : SeatInfo() {
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(LISTENER, HOST, ONVOICE)
    annotation class Role

    companion object {
        const val LISTENER = "listener"
        const val HOST = "host"
        const val ONVOICE = "onvoice"
    }

    /**
     * user_type "host" wins over any position. Otherwise position 0 means listener and any other
     * value means onvoice, so a host at position 2 is still HOST.
     */
    fun getRole(): String {
        return when (user_type) {
            "host" -> HOST
            else -> when (position) {
                0 -> LISTENER
                else -> ONVOICE
            }
        }
    }

    /**
     * Positions count seats from 1, so position 3 gives seat index "2", and a listener at position
     * 0 gives "-1".
     */
    override fun getSeatIndex(): String = (position - 1).toString()

    /**
     * A null guid becomes the literal text "null" through Kotlin's nullable toString.
     */
    override fun getUserId(): String = guid.toString()
}

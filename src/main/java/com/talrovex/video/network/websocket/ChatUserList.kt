/*
 * Speaker and listener lists of a chat room with their counts.
 */
package com.talrovex.video.network.websocket

data class ChatUserList(
    val microphone_count: Int?,
    val listen_count: Int?,
    val microphone_list: List<ChatUser>,
    val listen_list : List<ChatUser>
)

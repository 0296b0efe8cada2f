/*
 * Socket message envelope: a type tag with its loosely typed payload.
 */
package com.talrovex.video.network.websocket

data class WebSocketResult(
    val type : String,
    var data: Any?
)

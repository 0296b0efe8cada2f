/*
 * Wraps a single read-only String message so it can be passed around as one object.
 */
package com.talrovex.video.event

class MessageHolder(message: String) {
    val message: String = message
}

/*
 * Wraps a single read-only Int so it can be passed around as one object.
 */
package com.talrovex.video.event

class IntHolder(value: Int) {
    val value: Int = value
}

/*
 * Immutable event value that carries one private show or hide flag.
 */
package com.talrovex.video.chat.event

data class FloatingEvent(private val isShow: Boolean)

/*
 * Event payload holding a single isShow flag, kept by @Keep.
 */
package com.talrovex.video.video.entity

import androidx.annotation.Keep

@Keep
data class ToolbarStateEvent(var isShow: Boolean)

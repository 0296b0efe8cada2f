/*
 * Holds one credit record; @Keep stops code shrinking from removing or renaming its members.
 */
package com.talrovex.video.video.fragment.coin

import androidx.annotation.Keep

@Keep
data class Credit(
        val time_created: Long,
        val action: String,
        val contribution_index: Int,
        val wealth_index: Float,
        val data: Any?)

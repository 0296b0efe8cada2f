/*
 * Holds a local video's uri, duration, optional thumbnail and id, plus isSelected, the only field
 * changeable after construction.
 */
package com.talrovex.video.video.bean

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LocalVideo(
        val videoUri: Uri,
        val videoDuration: Int,
        val videoThumb: Bitmap?,
        val videoId:Long,
        var isSelected: Boolean
) : Serializable

/*
 * Holds one search result built from its constructor values.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class SearchObject(val code: String, val date: Long, val name: String, val pid: Int, val plateType: String, val tvalue: Double, val type: Int){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isCurrentUserFollowing = false
}

/*
 * Open, mutable holder for one recommended item; string fields start null, flags start false, and
 * item_data accepts any type.
 */
package com.talrovex.video.video.bean

import androidx.annotation.Keep

@Keep
open class RecommendData {
    var group_title: String? = null
    var item_id: String? = null
    var item_type: String? = null
    var item_style: String? = null
    var item_title: String? = null
    var item_data: Any? = null
    var item_is_refresh = false
    var outside_link: String? = null
    var superscrip: String? = null
    var is_hidd_superscrip = false
    /**
     * Star-projected, so entries read back as Any? and must be cast by the caller.
     */
    var items: List<*>? = null
    var is_recommend_type = false

    /**
     * Every style except "reverse7_style" is shown as a grid.
     */
    val isGridStyle: Boolean
        get() = "reverse7_style" != item_style
}

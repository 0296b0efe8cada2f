/*
 * Serializable album model holding title, counts, prices and following flags; imageUrl is
 * recomputed from the untyped image field through GsonUtil on each read.
 */
package com.talrovex.video.fm

import com.talrovex.video.util.GsonUtil
import java.io.Serializable

class FmAlbum : Serializable {
    val imageUrl: String
        get() = GsonUtil.getImageUrl(image)

    var guid: String? = null
    var title: String? = null
    var description: String? = null
    // 特价
    var preferential_price: Double = 0.0
    // 原价
    var general_price: Double = 0.0
    // VIP价
    var pro_price: Double = 0.0
    var number_of_audios: Int = 0
    var number_of_plays: Int = 0
    var number_of_followers: Int = 0
    var is_current_user_following: Boolean = false
    var share_link: String? = null
    var time_created: Long = 0
    /**
     * Typed Any and only turned into a URL string via imageUrl.
     */
    var image: Any? = null
    // 是否显示关注此专辑
    var show_tag_following: Boolean = false
}

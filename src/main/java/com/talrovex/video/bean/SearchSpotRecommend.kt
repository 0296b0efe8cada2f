/*
 * Holds one search suggestion entry, with an optional event and ad attached.
 */
package com.talrovex.video.bean

import com.talrovex.video.bean.ad.Ad

class SearchSpotRecommend {
    var guid: String? = null
    var type: String? = null
    var word: String? = null
    var event: Event? = null
    var ad: Ad? = null
}

/*
 * Offers one process-wide, mutable String-to-Stock map shared by every caller.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
class KeguData{
    companion object{
        var keguStockList:MutableMap<String,Stock> = HashMap()
    }
}

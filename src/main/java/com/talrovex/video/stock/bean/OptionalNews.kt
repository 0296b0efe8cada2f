/*
 * Holds one news entry's code, time, title, url and name, all nullable.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class OptionalNews(val code: String?, val time: String?, val title: String?, val url: String?,val name:String?)

/*
 * Holds day as a list of rows, each row a list of strings.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class KLine(val day: List<List<String>>)

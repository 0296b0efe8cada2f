package com.talrovex.video.stock.util

import android.widget.TextView
import com.talrovex.video.textstyle.TextColorUtils

/**
 * Extension forms of TextColorUtils for the stock lists.
 */
fun String?.formatPercent(): String = TextColorUtils.formatPercent(this)

fun TextView.setChangeTextColorFromString(number: String?) = TextColorUtils.setChangeTextColorFromString(this, number)

package com.talrovex.video.textstyle.helper

import android.widget.TextView
import com.talrovex.video.textstyle.TextColorUtils

/**
 * Kotlin forms of TextColorUtils for the stock detail page.
 */
fun formatPercent(src: String?): String = TextColorUtils.formatPercent(src)

fun formatSignedNumber(src: String?): String = TextColorUtils.formatSignedNumber(src)

fun TextView.setChangeTextColorFromString(number: String?) = TextColorUtils.setChangeTextColorFromString(this, number)

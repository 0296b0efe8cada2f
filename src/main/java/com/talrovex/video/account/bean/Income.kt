/*
 * Two income figures, both kept as non-null strings rather than numbers.
 */
package com.talrovex.video.account.bean

data class Income(val income: String, val current_income: String)

/*
 * Describes one market board: up, flat and down counts, money figures kept as strings, and a
 * nested Stock; no property has a default.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class Board(
        val balance: String,
        val code: String,
        val description: String,
        val down: Int,
        val flat: Int,
        val flow: String,
        val id: Int,
        val inflow: String,
        val name: String,
        val priceLimit: String,
        val shares: Stock,
        val tvalue: String,
        val type: Int,
        val up: Int,
        val valueRate: String
)

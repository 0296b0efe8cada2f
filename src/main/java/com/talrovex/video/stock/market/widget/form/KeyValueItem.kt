/*
 * One row: a key plus up to three values, of which FormAdapter shows only value.
 */
package com.talrovex.video.stock.market.widget.form

data class KeyValueItem (
        var key: String?=null,
        var value: String?=null,
        var value2: String?=null,
        var value3: String?=null
)

/*
 * Groups KeyValueItem rows under a key, between KeyValueItem and YearItem.
 */
package com.talrovex.video.stock.market.widget.form

data class SeasonItem(var key:String?=null,var value:List<KeyValueItem>?=null)

/*
 * Top grouping level: a key holding a list of SeasonItem entries.
 */
package com.talrovex.video.stock.market.widget.form

data class YearItem (var key:String?=null,var value:List<SeasonItem>?=null)

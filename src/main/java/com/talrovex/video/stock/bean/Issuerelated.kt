/*
 * Holds one record of issue-related values, each defaulting to null or 0 so an instance can be
 * built from any subset of fields; @Keep stops code shrinking from removing or renaming the class.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class Issuerelated(
        val actualraised: Any? = null,
        val ctype: Any? = null,
        val expectedtoraise: String? = null,
        val graphid: Int=0,
        val history: Any? = null,
        val id: Int=0,
        val iporatio: String? = null,
        val issuedate: Any? = null,
        val issuenumber: String? = null,
        val issueprice: String? = null,
        val listingdate: String? = null,
        val listingsponsor: String? = null,
        val mainunderwriter: String? = null,
        val name: String? = null,
        val openingprice: Any? = null,
        val rate: Any? = null,
        val rx1: Any? = null,
        val rx2: Any? = null,
        val updateTime: Any? = null
)

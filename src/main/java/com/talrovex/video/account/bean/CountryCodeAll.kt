/*
 * Pairs a hot list and a full CountryCode list, either of which may be null.
 */
package com.talrovex.video.account.bean

import java.io.Serializable

data class CountryCodeAll(
        var hot:List<CountryCode>?,
        var all:List<CountryCode>?
) : Serializable

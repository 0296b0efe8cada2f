/*
 * One country entry with names, code strings and timestamps, all nullable and mutable, and
 * Serializable for passing between components.
 */
package com.talrovex.video.account.bean

import java.io.Serializable

data class CountryCode(var country_name: String?,
                       var english_name: String?,
                       var country_code: String?,
                       var show_code: String?,
                       var time_created: String?,
                       var time_updated: String?) : Serializable

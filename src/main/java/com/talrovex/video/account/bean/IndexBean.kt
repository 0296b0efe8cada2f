/*
 * Pairs an index letter with a position, both nullable and mutable.
 */
package com.talrovex.video.account.bean

import java.io.Serializable

data class IndexBean(var position: Int?, var letter: String?) : Serializable

/*
 * Five video counts, the total and one per status, as non-null integers.
 */
package com.talrovex.video.account.bean

data class PrivateVideoNum(val all: Int, val published: Int,val review: Int,
                           val refuse: Int,val to_be_released: Int)

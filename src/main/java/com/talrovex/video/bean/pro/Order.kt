/*
 * Describes a purchase order and its payment state, where numeric fields default to zero while the
 * text fields, WeChatPayment and the untyped extra list may be null.
 */
package com.talrovex.video.bean.pro

data class Order(
    val user_guid: String?,
    val goods_guid: String?,
    val goods_type: String?,
    val goods_num: Int = 0,
    val order_id: String?,
    val order_title: String?,
    val actual_price: Double = 0.0,
    val payment_status: String?,
    val payment_method: String?,
    val time_created: Long = 0,
    val time_updated: Long = 0,
    val expired_time: String?,
    val payment: WeChatPayment?,
    val extra: List<*>?,
    val payment_time: Long = 0
)

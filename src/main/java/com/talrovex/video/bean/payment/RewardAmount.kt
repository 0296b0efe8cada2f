package com.talrovex.video.bean.payment

import com.google.gson.k.c_2

/**
 * Only isDefault carries the c_2 annotation, given "is_default".
 */
data class RewardAmount(
    val id: String,
    val price: Double,
    @c_2("is_default")
    val isDefault: Boolean
)

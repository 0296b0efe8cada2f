package com.talrovex.video.bean.payment

import com.google.gson.annotations.SerializedName

/**
 * Only isDefault carries the SerializedName annotation, given "is_default".
 */
data class RewardAmount(
    val id: String,
    val price: Double,
    @SerializedName("is_default")
    val isDefault: Boolean
)

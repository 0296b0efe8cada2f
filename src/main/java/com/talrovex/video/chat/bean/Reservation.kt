/*
 * Carries three reservation flags, all false unless set, kept intact through code shrinking.
 */
package com.talrovex.video.chat.bean

import androidx.annotation.Keep

@Keep
data class Reservation(
        var is_reservation: Boolean = false,
        var is_reservation_go_microphone: Boolean = false,
        var is_reservation_listen: Boolean = false
)

package com.talrovex.video.account.util

/**
 * All three callbacks carry no data and have no default, so implementers must handle each one.
 */
interface `NetworkUtil$GetCaptchaListener` {
        fun onCancel()

        fun onNetSuccess()

        fun onError()
    }

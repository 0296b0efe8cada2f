package com.talrovex.video.account.util

import com.talrovex.video.account.bean.User

/**
 * Holder of the callback interfaces used by the account requests.
 */
object NetworkUtil {

    /**
     * All three callbacks carry no data and have no default, so implementers must handle each one.
     */
    interface GetCaptchaListener {
        fun onCancel()

        fun onNetSuccess()

        fun onError()
    }

    interface GetUserAllInfoListener {

        fun onSuccess()

        /**
         * Empty default, so implementers that ignore failures can skip it.
         */
        fun onError() {
        }
    }

    interface GetUserInfoListener {

        fun onSuccess(user: User)

        /**
         * Empty default; only onSuccess has to be implemented.
         */
        fun onError(error: Throwable) {
        }
    }
}

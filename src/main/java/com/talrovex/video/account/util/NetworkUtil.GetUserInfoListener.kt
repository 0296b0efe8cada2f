package com.talrovex.video.account.util

import com.talrovex.video.account.bean.User

interface `NetworkUtil$GetUserInfoListener` {

        fun onSuccess(user: User)

        /**
         * Empty default; only onSuccess has to be implemented.
         */
        fun onError(error: Throwable) {
        }
    }

package com.talrovex.video.account.util

interface `NetworkUtil$GetUserAllInfoListener` {

        fun onSuccess()

        /**
         * Empty default, so implementers that ignore failures can skip it.
         */
        fun onError() {
        }
    }

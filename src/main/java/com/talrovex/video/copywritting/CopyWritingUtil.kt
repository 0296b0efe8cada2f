/*
 * Fetches copy for one key and hands the matching entry to a listener through
 * CopyWritingSubscriber.
 */
package com.talrovex.video.copywritting

import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.network.Api
import com.talrovex.video.network.service.UsuallyService

object CopyWritingUtil {
    interface OnGetCopyWritingListener {
        /**
         * Returning false by default leaves error handling to BaseSubscriber.
         */
        fun onError(e:Throwable):Boolean{
            return false
        }
        fun onSuccess(copyWriting: CopyWriting)

    }

    // 获取文案
    fun fetchCopyWriting(key: String, listener: OnGetCopyWritingListener) {
        Api.createRX(UsuallyService::class.java).getCopyWriting(key)
            .subscribe(CopyWritingSubscriber(key, listener))
    }
}

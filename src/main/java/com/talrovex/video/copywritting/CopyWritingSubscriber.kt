/*
 * Delivers to the listener the first entry of a fetched copy list whose key matches. No callback
 * fires when none matches.
 */
package com.talrovex.video.copywritting

import com.talrovex.video.bean.CopyWriting
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.ResultList

class CopyWritingSubscriber(
    private val key: String?,
    private val listener: CopyWritingUtil.OnGetCopyWritingListener
) : BaseSubscriber<ResultList<CopyWriting>>() {

    override fun onError(e: Throwable) {
        // A listener that returns true consumes the error. Otherwise BaseSubscriber's own onError
        // runs.
        if (!listener.onError(e)) {
            super.onError(e)
        }
    }

    override fun onNext(copyWritingResultList: ResultList<CopyWriting>) {
        // The base class sees the list before the search runs.
        super.onNext(copyWritingResultList)
        val copyWritings = copyWritingResultList.resultData
        var i = 0
        val size = copyWritings.size
        while (i < size) {
            val copyWriting = copyWritings[i]
            if (key == copyWriting.key) {
                listener.onSuccess(copyWriting)
                break
            }
            i++
        }
    }
}

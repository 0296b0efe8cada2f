/*
 * Handles the share-report response by passing it to the base subscriber's onNext and logging one
 * info line, nothing more.
 */
package com.talrovex.video.fragment.tag

import android.util.Log

import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result

internal class PostShareSubscriber : BaseSubscriber<Result<Any>>() {

        override fun onNext(generalResult: Result<Any>?) {
                super.onNext(generalResult)
                Log.i("tag", "添加积分")

        }

}

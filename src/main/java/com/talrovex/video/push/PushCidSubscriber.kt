/*
 * An empty subscriber for the push client id upload that relies entirely on BaseSubscriber.
 */
package com.talrovex.video.push

import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result

class PushCidSubscriber() : BaseSubscriber<Result<Any>>()

/*
 * Sends three fire-and-forget reports to QingLanRecommendService: a click, an item view and a user
 * action. Each function builds a String map of request fields, adds the device id and local IP
 * where that request needs them, and subscribes with a BaseSubscriber. The caller gets nothing
 * back. JvmName makes these top-level functions callable from Java as static methods of
 * QingLanReporter.
 */
@file:JvmName("QingLanReporter")

package com.talrovex.video.util

import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.service.QingLanRecommendService
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

fun reportClick(type: String, readId: String, clickId: String, parameter: String) {
    // Capacity 7 matches the seven keys put below. The referer field is always sent empty.
    val params = HashMap<String, String>(7)
    params["type"] = type
    params["itemId"] = readId
    params["recId"] = clickId
    params["deviceId"] = DeviceUtil.getDeviceId2()
    params["parameter"] = parameter
    params["referer"] = ""
    params["ip"] = DeviceUtil.getLocalIpAddress()
    // Unlike the other reporters, this one goes through createApi and chains subscribeOn and observeOn before subscribe.
    Api.createApi(QingLanRecommendService::class.java).postClickMonitor(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscriber<Result<Any>>() {
        override fun onNext(objectResult: Result<Any>?) {
            super.onNext(objectResult)
            objectResult.toString()
        }
    })
}

fun reportInfo(type: String, guid: String) {
    val params = HashMap<String, String>(6)
    params["type"] = type
    params["itemId"] = guid
    params["deviceId"] = DeviceUtil.getDeviceId2()
    params["referUrl"] = ""
    params["cntUrl"] = if ("word" == type) "https://www.media.example/nictation/$guid.html" else "http://media.example/$guid.html"
    params["ip"] = DeviceUtil.getLocalIpAddress()
    // No subscribeOn or observeOn is chained here, unlike reportClick, so threading is left to
    // whatever observable createRX returns.
    Api.createRX(QingLanRecommendService::class.java).qingLanGetInfo(params).subscribe(object : BaseSubscriber<Result<Any>>() {
        override fun onNext(objectResult: Result<Any>?) {
            super.onNext(objectResult)
            objectResult.toString()
        }
    })
}

fun reportAction(type: String?, guid: String, context: String, action: String) {
    // A null type sends no request at all. This report carries neither deviceId nor ip.
    if (type != null) {
        val params = HashMap<String, String>()
        params["type"] = type
        params["itemId"] = guid
        params["context"] = context
        params["action"] = action
        Api.createRX(QingLanRecommendService::class.java).postAction(params).subscribe(object : BaseSubscriber<Result<Any>>() {
            override fun onNext(objectResult: Result<Any>?) {
                super.onNext(objectResult)
                objectResult.toString()
            }
        })
    }
}

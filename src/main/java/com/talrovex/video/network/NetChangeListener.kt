/*
 * Callback contract for network changes in which only reconnection must be implemented and the
 * other events default to doing nothing.
 */
package com.talrovex.video.network

import com.aliyun.rtc.audiochatroom.utils.NetWatchdogUtils

interface NetChangeListener : NetWatchdogUtils.NetChangeListener {
    override fun onReNetConnected(isReconnect: Boolean)
    override fun onNetUnConnected() {}
    override fun onWifiTo4G() {}
    override fun on4GToWifi() {}
}

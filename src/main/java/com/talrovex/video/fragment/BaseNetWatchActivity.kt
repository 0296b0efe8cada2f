/*
 * Gives an activity a network watcher that reports connection changes back to it through the four
 * NetChangeListener callbacks, which have empty bodies so any subclass can override them as
 * needed.
 */
package com.talrovex.video.fragment

import com.aliyun.rtc.audiochatroom.utils.NetWatchdogUtils
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.network.NetChangeListener

abstract class BaseNetWatchActivity : BaseActivity(), NetChangeListener {
    private var netWatchdogUtils: NetWatchdogUtils? = null
    override fun on4GToWifi() {
        //wifi
    }

    override fun onWifiTo4G() {
        //4g

    }

    override fun onNetUnConnected() {
    }

    override fun onReNetConnected(isReconnect: Boolean) {
        //重新建立连接
    }

    override fun onResume() {
        super.onResume()
        // The null check makes later resumes keep the running watcher; it is created once and
        // lives until onDestroy.
        if (netWatchdogUtils == null) {
            netWatchdogUtils = NetWatchdogUtils(this)
            netWatchdogUtils?.setNetChangeListener(this)
            netWatchdogUtils?.startWatch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        netWatchdogUtils?.stopWatch()
        netWatchdogUtils?.setNetChangeListener(null)
        netWatchdogUtils = null
    }
}

/*
 * Gives a fragment a network watcher, built from the host activity on the first resume and stopped
 * only in onDestroy, so it keeps running through onDestroyView; the four network callbacks are
 * empty for subclasses to override.
 */
package com.talrovex.video.fragment

import com.aliyun.rtc.audiochatroom.utils.NetWatchdogUtils
import com.talrovex.video.network.NetChangeListener

abstract class BaseNetWatchFragment : BaseFragment(), NetChangeListener {
    /**
     * Protected so subclasses can reach the watcher; it is null before the first resume and after
     * onDestroy.
     */
    protected var mNetWatchdogUtils: NetWatchdogUtils? = null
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
        if (mNetWatchdogUtils == null) {
            mNetWatchdogUtils = NetWatchdogUtils(activity)
            mNetWatchdogUtils?.setNetChangeListener(this)
            mNetWatchdogUtils?.startWatch()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mNetWatchdogUtils?.stopWatch()
        mNetWatchdogUtils?.setNetChangeListener(null)
        mNetWatchdogUtils = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Reacts to the storage-permission request made before an update download. Success starts
 * DownAPKService with the APK link and app name. Denial and an earlier refusal show the same
 * toast.
 */
package com.talrovex.video.update

import android.content.Intent
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.UpdateInfo
import com.talrovex.video.util.PermissionUtil
import com.talrovex.video.widget.ToastHelper
import com.talrovex.video.widget.service.DownAPKService
import com.talrovex.video.R

internal class UpdatePermissionListener(private val activity: BaseActivity?, private val info: UpdateInfo) : PermissionUtil.OnRequestPermissionListener {
    override fun onRequestError(e: Throwable?) {
        super.onRequestError(e)
    }

    override fun onRequestSuccess() {
        val intent: Intent = Intent(activity, DownAPKService::class.java)
        // The link and the name travel as the extras "apk_url" and "apk_name".
        intent.putExtra("apk_url", info.source_link)
        intent.putExtra("apk_name", activity?.resources?.getString(R.string.app_name))
        // The safe call skips starting the service when there is no activity.
        activity?.startService(intent)
    }


    override fun onRequestFailed() {
        ToastHelper.showShortToast("更新App需要允许此权限")
    }

    /**
     * Shows the same toast as onRequestFailed.
     */
    override fun onRefuseBefore(permission: String) {
        ToastHelper.showShortToast("更新App需要允许此权限")
    }
}

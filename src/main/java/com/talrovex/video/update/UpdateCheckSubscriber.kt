/*
 * Handles the server's update-info response and decides whether to offer an update. Responses
 * whose device is not "android" are ignored. In checkOnly mode, the user asked for the check, so a
 * newer version shows the dialog and otherwise a toast appears. In automatic mode, the server
 * version must also be newer than the version the user chose to skip before it is recorded as the
 * online version and the dialog is shown.
 */
package com.talrovex.video.update

import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.UpdateInfo
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.util.AppUtils
import com.talrovex.video.util.DeviceUtil
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.ToastHelper

internal class UpdateCheckSubscriber(private val checkOnly: Boolean, private val activity: BaseActivity?) : BaseSubscriber<Result<UpdateInfo>>() {
    override fun onNext(updateInfoResult: Result<UpdateInfo>) {
        super.onNext(updateInfoResult)
        val info: UpdateInfo = updateInfoResult.resultData
        if ("android" != info.device) {
            return
        }
        val checkedVersion: String? = info.version
        val localVersion = DeviceUtil.getVersionName()
        val preferences: AppPreferences = AppPreferences.getInstance()
        val jumpVersion = preferences.getJumpVersion()
        // checkOnly skips the skipped-version test, so a manual check still offers a version that
        // was declined earlier.
        if (checkOnly) {
            if (AppUtils.isVersionGreater(checkedVersion, localVersion)) {
                UpdateChecker.showUpdateDialog(info, activity)
            } else {
                ToastHelper.showShortToast("当前已是最新版本")
            }
        } else if (AppUtils.isVersionGreater(checkedVersion, localVersion) && (AppUtils.isVersionGreater(checkedVersion, jumpVersion))) {
            AppPreferences.getInstance().setOnlineVersion(checkedVersion)
            UpdateChecker.showUpdateDialog(info, activity)
        }
    }

}

/*
 * Runs the update flow. checkUpdate subscribes an UpdateCheckSubscriber to the service's update
 * call, and that subscriber calls showUpdateDialog. The dialog has two buttons. "Later" goes to
 * UpdateLaterListener, which stores the skipped version. "Now" goes to UpdateNowListener, which
 * calls downloadApk. That asks for write-storage permission, and UpdatePermissionListener starts
 * the download service once permission is granted. A null activity only stops the dialog from
 * being shown.
 */
package com.talrovex.video.update

import android.Manifest
import androidx.fragment.app.DialogFragment
import com.talrovex.video.R
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.UpdateInfo
import com.talrovex.video.network.Api
import com.talrovex.video.network.service.MineService
import com.talrovex.video.util.PermissionUtil
import com.talrovex.video.widget.UsualDialogWithImgFragment

object UpdateChecker {
    /**
     * show dialog
     */
    fun showUpdateDialog(info: UpdateInfo, activity: BaseActivity?) {
        buildAndShowDialog(info, activity)
    }

    /**
     * start to download apk
     */
    fun downloadApk(activity: BaseActivity?, info: UpdateInfo) {
        requestPermissionAndDownload(activity, info)
    }

    /**
     * build and show dialog
     */
    private fun buildAndShowDialog(info: UpdateInfo, activity: BaseActivity?) {
        val builder: UsualDialogWithImgFragment.Builder = UsualDialogWithImgFragment.Builder()
        builder.setTopImageId(R.drawable.update_top)
        builder.setTitle("发现新版本" + info.version)
        builder.setContent(info.description)
        builder.setTextCenter(false)
        builder.setRichText(false)
        builder.setCancelButton("下次再说", UpdateLaterListener(info))
        builder.setSubmitButton("立即更新", UpdateNowListener(activity, info))
        val fragment: DialogFragment = builder.build()
        // The dialog is built in every case but shown only when there is an activity whose
        // fragment manager can host it.
        if (activity != null) {
            fragment.show(activity.supportFragmentManager, "update_version")
        }
    }

    /**
     * request permission and start to download
     */
    private fun requestPermissionAndDownload(activity: BaseActivity?, info: UpdateInfo) {
        // The download itself starts from the listener's success callback, not here.
        PermissionUtil.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                UpdatePermissionListener(activity, info))
    }

    /**
     * isDirect becomes the subscriber's checkOnly flag, which selects the manual path that shows a
     * toast and ignores skipped versions.
     */
    fun checkUpdate(activity: BaseActivity?, isDirect: Boolean) {
        val service: MineService = Api.createRX(MineService::class.java) as MineService
        val call = service.update
        call.subscribe(UpdateCheckSubscriber(isDirect, activity))
    }
}

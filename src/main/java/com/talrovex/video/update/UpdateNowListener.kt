/*
 * Handles the "update now" button, starting the permission-gated download for the offered version.
 */
package com.talrovex.video.update

import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.bean.UpdateInfo
import com.talrovex.video.widget.UsualDialogWithImgFragment

internal class UpdateNowListener(private val activity: BaseActivity?, private val info: UpdateInfo) : UsualDialogWithImgFragment.OnClickListener {
    override fun onClick(dialog: UsualDialogWithImgFragment?) {
        // The download is requested before the dialog is dismissed.
        UpdateChecker.downloadApk(activity, info)
        dialog?.dismiss()
    }
}

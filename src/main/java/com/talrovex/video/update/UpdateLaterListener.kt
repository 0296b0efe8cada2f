/*
 * Closes the update dialog when "later" is chosen and stores its version as the skipped version.
 */
package com.talrovex.video.update

import com.talrovex.video.bean.UpdateInfo
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.UsualDialogWithImgFragment

internal class UpdateLaterListener(private val info: UpdateInfo) : UsualDialogWithImgFragment.OnClickListener {
    override fun onClick(dialog: UsualDialogWithImgFragment?) {
        dialog?.dismiss()
        val preferences: AppPreferences = AppPreferences.getInstance()
        // Automatic checks then show the dialog only for a version newer than this one.
        preferences.setJumpVersion(info.version)
    }
}

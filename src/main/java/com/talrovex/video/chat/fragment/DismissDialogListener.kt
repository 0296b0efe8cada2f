/*
 * Dismisses the clicked dialog, and does nothing when the dialog is null.
 */
package com.talrovex.video.chat.fragment

import com.talrovex.video.widget.UsualDialogFragment

class DismissDialogListener : UsualDialogFragment.OnClickListener {
    override fun onClick(fragment: UsualDialogFragment?) {
        fragment?.dismiss()
    }
}

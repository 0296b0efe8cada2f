/*
 * Routes report requests to the matching dialog by content type.
 */
package com.talrovex.video.report

import androidx.fragment.app.FragmentManager

class ReportDialogManager {

    enum class Type {
        ROUND_TABLE, VIDEO_ARTICLE
    }

    companion object {

        fun show(manager: FragmentManager, guid: String, type: Type) {

            // Only ROUND_TABLE opens ReportDialogFragment; VIDEO_ARTICLE does nothing.
            when(type) {
                Type.ROUND_TABLE -> {
                    ReportDialogFragment.show(manager, guid)
                }

                else -> {
                }

            }
        }
    }
}

/*
 * Holds the title bar's right-button text and its optional click listener.
 */
package com.talrovex.video.video.fragment.indicator_style

import android.view.View

class TitleRightButton(val text: String?) {
    var onClickListener: View.OnClickListener? = null
}

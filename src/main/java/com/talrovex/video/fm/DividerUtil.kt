/*
 * Builds a list divider decoration for the given orientation, colored light gray from resources,
 * with fixed drawable bounds and a spacing of 2.
 */
package com.talrovex.video.fm

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.talrovex.video.R
import com.talrovex.video.widget.DividerLineItemDecoration

/**
 * 设置分割线工具类
 */
class DividerUtil {
    companion object {
        /**
         * 获取分割线
         */
        fun getDefaultItemDivider(context: Context, orientation: Int): DividerLineItemDecoration {
            val dividerItemDecoration = DividerLineItemDecoration(context, orientation)
            // Stays null if resources is null; then no bounds are set and null is passed to
            // setDivider.
            var dividerColor: ColorDrawable? = null
            context.resources?.run {
                dividerColor = ColorDrawable(getColor(R.color.light_gray))
            }
            dividerColor?.run {
                // Bounds are fixed values and do not depend on the list's size or orientation.
                setBounds(0, 0, 100, 4)
            }
            dividerItemDecoration.setDivider(dividerColor)
            dividerItemDecoration.setDividerSpacing(2)

            return dividerItemDecoration
        }
    }
}

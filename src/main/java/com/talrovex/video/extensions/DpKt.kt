/*
 * Converts dp to pixels by screen density; the View, Fragment and ViewHolder versions all delegate
 * to the Context one.
 */
package com.talrovex.video.extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Context.dpToPx(dipValue: Int): Int {
    val scale = resources.displayMetrics.density
    // Truncates rather than rounds: 3 dp at density 1.5 gives 4.5, returned as 4.
    return (dipValue * scale).toInt()
}

fun View.dpToPx(dipValue: Int): Int = context.dpToPx(dipValue)
fun Fragment.dpToPx(dipValue: Int): Int = context!!.dpToPx(dipValue)
fun RecyclerView.ViewHolder.dpToPx(dipValue: Int): Int = itemView.dpToPx(dipValue)

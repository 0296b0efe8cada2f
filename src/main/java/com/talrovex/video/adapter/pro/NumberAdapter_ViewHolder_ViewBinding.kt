/*
 * Connects NumberAdapter.ViewHolder's four view fields to views found by id in the item layout,
 * and sets them back to null on unbind.
 */
package com.talrovex.video.adapter.pro

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.talrovex.video.R
import com.talrovex.video.widget.NumberAnimTextView

/**
 * ButterKnife finds this binding by the binary name of [NumberAdapter.ViewHolder] plus "_ViewBinding".
 */
class `NumberAdapter$ViewHolder_ViewBinding` @UiThread constructor(
    target: NumberAdapter.ViewHolder,
    source: View
) : Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private var target: NumberAdapter.ViewHolder? = null

    init {
        this.target = target
        // Optional lookups leave a field null when the layout has no view with that id.
        target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", ImageView::class.java)
        target.number =
            Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", NumberAnimTextView::class.java)
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView::class.java)
        target.increment = Utils.findOptionalViewAsType(source, R.id.increment, "field 'increment'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first call has already nulled target.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.icon = null
        target.number = null
        target.title = null
        target.increment = null
    }

}

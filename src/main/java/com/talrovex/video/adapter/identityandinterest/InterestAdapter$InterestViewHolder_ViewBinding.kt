/*
 * Looks up the five views that InterestAdapter.InterestViewHolder shows inside the item view and
 * stores them in its fields when the binding is constructed. unbind sets those fields back to
 * null. Each lookup throws, naming the field, if the id is missing from the layout or the view has
 * another type.
 */
package com.talrovex.video.adapter.identityandinterest

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import com.talrovex.video.R
import butterknife.Unbinder
import butterknife.internal.Utils

class `InterestAdapter$InterestViewHolder_ViewBinding` @UiThread constructor(
    target: InterestAdapter.InterestViewHolder,
    source: View
) : Unbinder {
    private var target: InterestAdapter.InterestViewHolder? = target

    override fun unbind() {
        // A second call finds target already null and throws, so the fields are cleared at most
        // once per binding.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.title = null
        target.image = null
        target.subscribeNum = null
        target.checkTag = null
        target.imageText = null
    }

    init {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView::class.java)
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", ImageView::class.java)
        target.subscribeNum = Utils.findRequiredViewAsType(source, R.id.subscribe_num, "field \'subscribeNum\'", TextView::class.java)
        target.checkTag = Utils.findRequiredViewAsType(source, R.id.check_tag, "field \'checkTag\'", ImageView::class.java)
        target.imageText = Utils.findRequiredViewAsType(source, R.id.image_text, "field \'imageText\'", TextView::class.java)
    }
}

/*
 * Finds the TextView with id text in the item view and stores it in RewardAmountViewHolder.text on
 * construction; unbind clears it again.
 */
package com.talrovex.video.adapter.payment

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import com.talrovex.video.R
import butterknife.Unbinder
import butterknife.internal.Utils

class `RewardAmountAdapter$RewardAmountViewHolder_ViewBinding` @UiThread constructor(
    target: RewardAmountAdapter.RewardAmountViewHolder,
    source: View
) :Unbinder {
    private var target: RewardAmountAdapter.RewardAmountViewHolder? = target
    override fun unbind() {
        // A second unbind throws because the first one already set target to null.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.text = null
    }

    init {
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field \'text\'", TextView::class.java)
    }
}

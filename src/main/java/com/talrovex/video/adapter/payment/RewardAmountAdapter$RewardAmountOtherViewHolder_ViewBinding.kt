/*
 * Finds the EditText with id edit in the item view and stores it in
 * RewardAmountOtherViewHolder.edit on construction; unbind clears the field.
 */
package com.talrovex.video.adapter.payment

import android.view.View
import android.widget.EditText
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.talrovex.video.R

class `RewardAmountAdapter$RewardAmountOtherViewHolder_ViewBinding` @UiThread constructor(
    target: RewardAmountAdapter.RewardAmountOtherViewHolder,
    source: View
) :Unbinder {
    private var target: RewardAmountAdapter.RewardAmountOtherViewHolder? = target
    override fun unbind() {
        // Calling unbind twice throws, because target is null after the first call.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.edit = null
    }

    init {
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field \'edit\'", EditText::class.java)
    }
}

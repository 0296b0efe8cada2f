/*
 * Binds the three view fields of IdentityAdapter.IdentityViewHolder to views found under source by
 * id and type, and clears them on unbind. The lookups run at construction. unbind may succeed
 * once; a second call finds target null and throws.
 */
package com.talrovex.video.adapter.identityandinterest

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.talrovex.video.R
import com.talrovex.video.widget.IdentityLinearLayout

/**
 * @包名: com.talrovex.video.adapter.identityandinterest
 */
class `IdentityAdapter$IdentityViewHolder_ViewBinding` @UiThread constructor(
	target: IdentityAdapter.IdentityViewHolder,
	source: View
) : Unbinder {
    /**
     * Held so unbind can null the holder's fields; null after unbind.
     */
    private var target: IdentityAdapter.IdentityViewHolder? = null

    init {
        this.target = target
        // ButterKnife's required lookup fails with an exception if the id is missing or the view
        // has another type.
        target.identityLinear = Utils.findRequiredViewAsType(
            source,
            R.id.identityLinear,
            "field 'identityLinear'",
            IdentityLinearLayout::class.java
        )
        target.identityImg = Utils.findRequiredViewAsType(
            source,
            R.id.identityImg,
            "field 'identityImg'",
            ImageView::class.java
        )
        target.identityTitle = Utils.findRequiredViewAsType(
            source,
            R.id.identityTitle,
            "field 'identityTitle'",
            TextView::class.java
        )
    }

    /**
     * Nulls this reference before the holder's fields, so a repeat call reaches the throw.
     */
    override fun unbind() {
        val target: IdentityAdapter.IdentityViewHolder =
            target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.identityLinear = null
        target.identityImg = null
        target.identityTitle = null
    }
}

/*
 * Click handler that opens StockSearchFragment, tagged with its class name, through the parent's
 * context, which must be a BaseActivity.
 */
package com.talrovex.video.stock.market.adapter

import android.view.View
import android.view.ViewGroup
import com.talrovex.video.activities.BaseActivity
import com.talrovex.video.stock.market.activity.StockSearchFragment

internal class SearchClickListener(private val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = StockSearchFragment()
        (parent.context as BaseActivity).startFragment(fragment, StockSearchFragment::class.java.name)
    }

}

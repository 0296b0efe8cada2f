/*
 * Row with a title and a see-more control, inflated from a binding and set up once from XML
 * attributes in the constructor. Clicks on see-more go to onSeeMoreClicked.
 */
package com.talrovex.video.stock.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.talrovex.video.R
import com.talrovex.video.databinding.LayoutStockGroupTitleBinding

class StockGroupTitleBar : LinearLayout {

    var text: String? = ""
    var hideSeeMore: Boolean? = false
    lateinit var binding: LayoutStockGroupTitleBinding

    /**
     * This constructor has no attributes, so the title and hide flag take their defaults.
     */
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Style index 1 supplies the title and index 0 the hide flag. With a null context both
        // stay null, and a null flag leaves see-more visible.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.StockGroupTitleBarStyle)
        text = array?.getString(1)
        hideSeeMore = array?.getBoolean(0, false)
        array?.recycle()

        // Inflated without a parent, so the root gets its width and height from the params passed
        // to addView below.
        binding = LayoutStockGroupTitleBinding.inflate(LayoutInflater.from(context))
        binding.titleView.text = text
        if (hideSeeMore == true) {
            binding.seeMore.visibility = GONE
        }
        binding.seeMore.setOnClickListener {
            onSeeMoreClicked()
        }
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root, params)
    }

    /**
     * 点击了更多
     */
    fun onSeeMoreClicked() {

    }
}

/*
 * Builds a tab from an inflated layout holding two text views, one above the other. The
 * constructor reads the styleable attributes into fields, and onFinishInflate applies them to the
 * views. The tab therefore needs XML inflation, because a tab built in code never gets
 * onFinishInflate. After that, setTopText and setBottomText change the texts, and an empty value
 * hides the matching view.
 */
package com.talrovex.video.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.textstyle.FontUtils

/**
 * Tab showing a top text with an optional drawable above it and a bottom text.
 */
class MineTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val topTextView: TextView
    private val bottomTextView: TextView
    /**
     * These initializers run before the init block further down, so they do not overwrite the
     * values it reads from attributes.
     */
    private var topText: String? = null
    private var bottomText: String? = null
    private var topTextStyle = 0
    private var bottomTextStyle = 0
    private var topDrawable: Drawable? = null
    private var topTextColor = 0
    private var bottomTextColor = 0
    private var topTextSize = 0
    private var bottomTextSize = 0
    private var drawablePadding = 0
    private var bottomTextTopMargin = 0

    /**
     * Null or empty text sets GONE, so the view takes no space in the layout. Other text makes the
     * view visible again before it is set.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    /**
     * Runs after the constructor has filled the fields, so attribute values can be pushed into the
     * child views here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        topTextView.setTextColor(topTextColor)
        bottomTextView.setTextColor(bottomTextColor)
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize.toFloat())
        bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize.toFloat())
        FontUtils.setTypefaceFromResource(topTextView, context, topTextStyle)
        FontUtils.setTypefaceFromResource(bottomTextView, context, bottomTextStyle)
        setTextOrHide(topTextView, topText)
        setTextOrHide(bottomTextView, bottomText)
        topTextView.compoundDrawablePadding = drawablePadding
        topTextView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null)
        // LayoutParams resolves to LinearLayout.LayoutParams, so this cast throws if text_bottom's
        // parent supplies another type. Assigning the params back makes the new top margin take
        // effect.
        val layoutParams = bottomTextView.layoutParams as LayoutParams
        layoutParams.topMargin = bottomTextTopMargin
        bottomTextView.layoutParams = layoutParams
    }

    fun setBottomText(text: String?) {
        setTextOrHide(bottomTextView, text)
    }

    /**
     * A call after inflation replaces the XML top text, and the same hide rule applies.
     */
    fun setTopText(text: String?) {
        setTextOrHide(topTextView, text)
    }

    init {
        // Passing this as root attaches the layout's views to the tab, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_tab, this)
        topTextView = findViewById(R.id.text_top)
        bottomTextView = findViewById(R.id.text_bottom)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MineLineTab, defStyleAttr, 0)
        val count = typedArray.indexCount
        // Only attributes set in XML or the style are visited, so a field whose attribute is
        // absent keeps its initial value. The defaults in the getters apply only to attributes
        // that are present.
        for (i in 0 until count) {
            val index = typedArray.getIndex(i)
            when (index) {
                R.styleable.MineLineTab_top_text -> {
                    topText = typedArray.getString(index)
                }
                R.styleable.MineLineTab_bottom_text -> {
                    bottomText = typedArray.getString(index)
                }
                R.styleable.MineLineTab_top_text_style -> {
                    topTextStyle = typedArray.getResourceId(index, R.style.theme_text_style_paragraph_13_b)
                }
                R.styleable.MineLineTab_bottom_text_style -> {
                    bottomTextStyle = typedArray.getResourceId(index, R.style.theme_text_style_paragraph_12)
                }
                R.styleable.MineLineTab_top_drawable -> {
                    topDrawable = typedArray.getDrawable(R.styleable.MineLineTab_top_drawable)
                }
                R.styleable.MineLineTab_top_text_color -> {
                    topTextColor = typedArray.getColor(index, ContextCompat.getColor(context, R.color.black_87))
                }
                R.styleable.MineLineTab_bottom_text_color -> {
                    bottomTextColor = typedArray.getColor(index, ContextCompat.getColor(context, R.color.black_87))
                }
                R.styleable.MineLineTab_top_text_size -> {
                    topTextSize = typedArray.getDimensionPixelSize(index, 0)
                }
                R.styleable.MineLineTab_bottom_text_size -> {
                    bottomTextSize = typedArray.getDimensionPixelSize(index, 0)
                }
                R.styleable.MineLineTab_bottom_text_top_margin -> {
                    bottomTextTopMargin = typedArray.getDimensionPixelOffset(index, 0)
                }
                R.styleable.MineLineTab_top_drawable_padding -> {
                    drawablePadding = typedArray.getDimensionPixelOffset(index, 0)
                }
            }
        }
        // Return the TypedArray to the system once all attributes are copied out.
        typedArray.recycle()
    }
}

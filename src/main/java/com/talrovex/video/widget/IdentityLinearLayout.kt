/*
 * Draws a card behind a LinearLayout's children: a shadowed rounded rectangle inset from the
 * edges, an outline when checked, and an inner rounded fill in the background color, with the
 * children on top. Inset, corner and shadow values are read once from XML attributes in init.
 * setBackgroundColor and setChecked change the stored state and invalidate, so dispatchDraw
 * repaints. The shadow color is derived from the background color.
 */
package com.talrovex.video.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talrovex.video.R
import com.talrovex.video.util.DisplayUtils
import com.solrito.skin.SkinManager

class IdentityLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val shadowPaint: Paint
    private val contentRect: RectF
    private val strokeWidth: Int
    private val inset: Int
    private val shadowDx: Int
    private val shadowDy: Int
    private val cornerRadius: Int
    private val innerInset: Int
    private var shadowColor: Int
    private var checked = false
    private var backgroundColor: Int
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        // The first pass fills with identity_card_fill_color under a shadow of blur 20, offset by
        // shadowDx and shadowDy. The shadow spreads past contentRect, so an inset smaller than
        // that spread is clipped at the view's bounds.
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = ContextCompat.getColor(context, R.color.identity_card_fill_color)
        shadowPaint.setShadowLayer(20f,
                shadowDx.toFloat(),
                shadowDy.toFloat(),
                shadowColor)
        val contentTop = inset
        val contentLeft = inset
        val contentRight = width - inset
        val contentBottom = height - inset
        contentRect.set(contentLeft.toFloat(),
                contentTop.toFloat(),
                contentRight.toFloat(),
                contentBottom.toFloat())
        canvas.drawRoundRect(contentRect, cornerRadius.toFloat(), cornerRadius.toFloat(), shadowPaint)
        // Clearing the layer keeps the outline and the inner fill from casting their own shadows.
        shadowPaint.clearShadowLayer()
        if (checked) {
            // The stroke is centered on contentRect's edge, so half of its width lies outside the
            // card.
            shadowPaint.style = Paint.Style.STROKE
            shadowPaint.strokeWidth = strokeWidth.toFloat()
            shadowPaint.color = backgroundColor
            canvas.drawRoundRect(contentRect, cornerRadius.toFloat(), cornerRadius.toFloat(), shadowPaint)
        }
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = backgroundColor
        // innerInset pulls the fill in from the shadowed card; with 0 it covers the card exactly.
        contentRect.set((contentLeft + innerInset).toFloat(),
                (contentTop + innerInset).toFloat(),
                (contentRight - innerInset).toFloat(), (contentBottom - innerInset).toFloat()
        )
        canvas.drawRoundRect(contentRect, cornerRadius.toFloat(), cornerRadius.toFloat(), shadowPaint)
        super.dispatchDraw(canvas)
    }

    /**
     * The color is stored for dispatchDraw and not passed to View, so the view's own background
     * stays unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        shadowColor = getShadowColor()
        invalidate()
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        invalidate()
    }

    private fun getShadowColor(): Int {
        val alpha = intArrayOf(0, 0, 0, 0)
        // 15% opacity
        alpha[0] = (15 * 255 / 100.0).toInt()
        // The array holds alpha, red, green and blue in that order. Alpha is 38, because 38.25 is
        // truncated, so the shadow uses the background's hue.
        alpha[1] = Color.red(backgroundColor)
        alpha[2] = Color.green(backgroundColor)
        alpha[3] = Color.blue(backgroundColor)
        return Color.argb(alpha[0], alpha[1], alpha[2], alpha[3])
    }

    init {
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        contentRect = RectF()
        DisplayUtils.getScreenWidth()
        DisplayUtils.getScreenHeight()
        strokeWidth = DisplayUtils.floatDpToPx(1f)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdentityLinearLayout)
        // Indices refer to attributes within R.styleable.IdentityLinearLayout
        inset = typedArray.getDimensionPixelSize(2, 0)
        shadowDx = typedArray
                .getDimensionPixelSize(5, 0)
        shadowDy = typedArray
                .getDimensionPixelSize(6, 0)
        cornerRadius = typedArray
                .getDimensionPixelSize(4, 0)
        // Without the attribute, the color comes from SkinManager's value for R.color.white_bg.
        backgroundColor = typedArray.getColor(0, SkinManager.getInstance().getColor2(R.color.white_bg))
        innerInset = typedArray
                .getDimensionPixelSize(3, 0)
        checked = typedArray.getBoolean(1, false)
        typedArray.recycle()
        // Software rendering lets the shadow layer on the rounded rectangle be drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        shadowColor = getShadowColor()
        // Padding grows by inset on every side, so the children sit inside the drawn card rather
        // than over its shadow.
        setPadding(paddingStart + inset,
                paddingTop + inset,
                paddingEnd + inset,
                paddingBottom + inset
        )
    }
}

/*
 * Draws a header above the first item of each group in a RecyclerView. getItemOffsets reserves a
 * gap above each such item. onDraw fills one shared header view with the group's name and count,
 * renders it to a bitmap and paints it into that gap. Group boundaries, counts and clicks all go
 * through DecorationCallback. onDraw also records a rectangle for each header that shows a count,
 * and a gesture detector on the parent matches single taps against those rectangles. It then
 * reports the tapped group's first adapter position.
 */
package com.talrovex.video.search.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.R
import com.talrovex.video.util.DisplayUtils

class SearchItemDecoration(private var context: Context, val callback: DecorationCallback) : RecyclerView.ItemDecoration() {
    /**
     * This paint is reused for the gray band and the divider line, and its color is set before
     * each drawRect.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG) //绘制背景色的画笔
    private val textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    /**
     * The header view is inflated once and refilled for every group; it has no parent, so it is
     * measured and laid out by hand before it is drawn.
     */
    private val groupTitleView = LayoutInflater.from(context).inflate(R.layout.search_title_head, null) //分组头部view
    private val groupNameView: TextView = groupTitleView.findViewById(R.id.group_name)
    private val groupNumView: TextView = groupTitleView.findViewById(R.id.group_num)
    private val groupIcon: ImageView = groupTitleView.findViewById(R.id.group_icon)
    /**
     * Maps the rectangle of each tappable header to the adapter position of its group's first
     * item. It is cleared and rebuilt on every onDraw, so taps always match the headers as last
     * drawn.
     */
    private val groupRects: MutableMap<Rect, Int> = mutableMapOf()
    private val gestureDetector: GestureDetectorCompat

    init {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning false leaves the down event to the RecyclerView's own touch handling, so
            // scrolling keeps working.
            override fun onDown(event: MotionEvent): Boolean {
                return false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val tapX: Float = e.x
                val tapY: Float = e.y
                // The horizontal hit area runs from the count text's left edge to the icon's right
                // edge, as laid out in the shared header view. Only the count-and-arrow side of a
                // header reacts to taps.
                val isOnTouchingRightArea = tapX > groupNumView.left && tapX < groupIcon.right
                for ((key, value) in groupRects) {
                    // A tap must fall strictly inside a header's vertical span. Only headers with
                    // a count above 3 were stored, so only those can be tapped.
                    if (tapY > key.top && tapY < key.bottom && isOnTouchingRightArea) {
                        callback.onClickGroupView(value)
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * The view must already be laid out with a non-zero size, because the bitmap takes its width
     * and height. The white fill gives the header an opaque background.
     */
    private fun viewToBitmap(view: View): Bitmap {
        val w = view.width
        val h = view.height
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawColor(Color.WHITE)
        view.layout(0, 0, w, h)
        view.draw(c)
        return bitmap
    }

    /**
     * Position 0 always starts a group. If either neighbor's name is empty, the item is not a
     * header. For example, the names A, A, B make position 2 a header.
     */
    private fun isGroupHeader(position: Int): Boolean {
        if (position == 0) return true
        val prevGroupName = callback.getGroupName(position - 1)
        val groupName = callback.getGroupName(position)
        if (TextUtils.isEmpty(prevGroupName) || TextUtils.isEmpty(groupName)) return false

        return prevGroupName != groupName
    }


    /**
     * A first header gets exactly its measured height. Later headers also get halfDpPx plus
     * tenDpPx of extra room, which onDraw fills with the gray band and divider.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (isGroupHeader(position)) {
            groupTitleView.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST))
            if (position == 0) outRect.top = groupTitleView.measuredHeight
            else outRect.top = groupTitleView.measuredHeight + DisplayUtils.halfDpPx + DisplayUtils.tenDpPx
        } else {
            outRect.top = 0
        }

    }

    /**
     * Every header is painted in the gap above its first item: with a top of 500 and a 120 px
     * header, the bitmap spans y 380 to 500, and the tap rectangle is (0, 380, width, 500).
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        groupRects.clear()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            val top = view.top
            val right = parent.width
            if (isGroupHeader(position)) {
                groupNameView.text = callback.getGroupName(position)
                val groupNum = callback.getGroupNum(position)
                if (TextUtils.isEmpty(groupNum)) {
                    groupNumView.visibility = View.GONE
                    groupIcon.visibility = View.GONE
                } else {
                    // The count is parsed as a number; a count of 3 or fewer hides the count text
                    // and icon and stores no tap rectangle.
                    if (groupNum.toFloat() > 3) {
                        groupNumView.visibility = View.VISIBLE
                        groupIcon.visibility = View.VISIBLE
                        val text = "共" + groupNum + "个"
                        val stringBuilder = SpannableStringBuilder(text)
                        val color = ContextCompat.getColor(context, R.color.orange_ac3b28_100)
                        // The span skips the first and last characters, so only the number is
                        // colored: in "共12个" (length 4) it covers indices 1 to 3, the "12".
                        stringBuilder.setSpan(ForegroundColorSpan(color), 1, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        groupNumView.text = stringBuilder
                        val rect = Rect(0, top - groupTitleView.measuredHeight, right, top)
                        groupRects[rect] = position
                    } else {
                        groupNumView.visibility = View.GONE
                        groupIcon.visibility = View.GONE
                    }
                }
                // This replaces any touch listener already set on the RecyclerView, so that its
                // touches reach the gesture detector.
                parent.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
                // The view is measured again after its texts change, then laid out at the header's
                // spot so that viewToBitmap gets the right size.
                groupTitleView.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                groupTitleView.layout(0, top - groupTitleView.measuredHeight, right, top)
                val bitmap = viewToBitmap(groupTitleView)
                // Headers after the first get a gray band 21 dp tall ending one oneDpPx above the
                // header. Beneath it runs a one-oneDpPx divider, inset by fifteenDpPx on each
                // side.
                if (position != 0) {
                    paint.color = ContextCompat.getColor(context, R.color.gray_f2f2f7_100)
                    canvas.drawRect(0f
                            , (top - groupTitleView.measuredHeight - DisplayUtils.floatDpToPx(21f)).toFloat()
                            , right.toFloat()
                            , (top - groupTitleView.measuredHeight - DisplayUtils.oneDpPx).toFloat()
                            , paint)
                    paint.color = ContextCompat.getColor(context, R.color.gray_BABABA_100)
                    val leftTickLine = DisplayUtils.fifteenDpPx
                    val top2 = top - groupTitleView.measuredHeight - DisplayUtils.oneDpPx
                    val right2 = right - leftTickLine
                    canvas.drawRect(leftTickLine.toFloat(), top2.toFloat(), right2.toFloat(), (top - groupTitleView.measuredHeight).toFloat(), paint)
                }
                // The bitmap is drawn last, so it sits on top of the band and divider.
                canvas.drawBitmap(bitmap, 0f, (top - groupTitleView.measuredHeight).toFloat(), null)
            }
        }
        canvas.restore()
    }

    /**
     * Names and counts are read by adapter position. An empty name suppresses a header boundary,
     * the count must parse as a number, and the click reports the header's first item position.
     */
    interface DecorationCallback {
        /**
         * 获取组名
         */
        fun getGroupName(position: Int): String

        /**
         * 获取组总数
         */
        fun getGroupNum(position: Int): String

        /**
         * 点击头部时调用
         */
        fun onClickGroupView(position: Int)
    }
}

/*
 * Draws a horizontal bar of three colored segments with rounded outer ends and slanted gaps
 * between them. onSizeChanged records the size, derives the gap and cap radius, and places the
 * end-cap squares, then updatePaths turns the fractions into three Paths. setPercents stores new
 * fractions, rebuilds the paths and invalidates. draw fills each path whose fraction is above
 * zero.
 */
package com.talrovex.video.stock.market.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrovex.video.R;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NumberFormatter;

public class ThreeProgressBar extends View {
    Paint paint;
    Path firstPath, secondPath, thirdPath;
    /**
     * Fractions of the view width, expected between 0 and 1. The first two set the segment
     * boundaries. The third only matters through zero checks, since its segment always runs to the
     * right edge.
     */
    float firstPercent = 0.3f, secondPercent = 0.2f, thirdPercent = 0.5f;//比例
    int firstColor, secondColor, thirdColor;//颜色
    RectF rightCap, leftCap;//左右两端圆角所在的矩形
    /**
     * onSizeChanged replaces gapWidth with width/120 and capRadius with height/2, so the defaults
     * here and in initialize only hold before the first layout.
     */
    int viewWidth, viewHeight, capRadius, gapWidth = 5;//宽度，高度，圆角半径，斜边间隔

    public ThreeProgressBar(Context context) {
        this(context, null);
    }

    public ThreeProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ThreeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        leftCap = new RectF();
        rightCap = new RectF();
        initialize(context);
    }

    /**
     * A full pill built on the fixed end-cap squares, so it always spans the whole view. left is
     * not read, and this is only called with 0 and viewWidth.
     */
    void buildRoundedPath(Path path, float left, float right) {
        path.reset();
        Log.e("percent", "start:" + left + ",right:" + right);
        path.moveTo(capRadius, 0);
        path.lineTo(right - capRadius, 0);
        path.arcTo(rightCap, -90, 180);
        path.lineTo(capRadius, viewHeight);
        path.arcTo(leftCap, 90, 180);
        path.close();
    }

    /**
     * Top edge from start+gap to end, bottom edge from start to end-gap, so both sides lean by
     * gapWidth, parallel to the neighboring segments' edges.
     */
    void buildSlantPath(Path path, float start, float end) {
        Log.e("percent", "start:" + start + ",right:" + end);
        path.reset();
        path.moveTo(start + gapWidth, 0);
        path.lineTo(end, 0);
        path.lineTo(end - gapWidth, viewHeight);
        path.lineTo(start, viewHeight);
        path.lineTo(start + gapWidth, 0);

        path.close();
    }

    /**
     * The left end is the left semicircle; the right edge slants from end at the top to end-gap at
     * the bottom. start is not read.
     */
    void buildLeftRoundedPath(Path path, float start, float end) {
        path.reset();
        Log.e("percent", "start:" + start + ",right:" + end);
        path.moveTo(capRadius, 0);
        path.lineTo(end, 0);
        path.lineTo(end - gapWidth, viewHeight);
        path.lineTo(capRadius, viewHeight);
        path.arcTo(leftCap, 90, 180);
        path.close();
    }

    /**
     * The left edge slants from start at the top to start-gap at the bottom; the right end is the
     * semicircle at the view's edge.
     */
    void buildRightRoundedPath(Path path, float start, float right) {
        Log.e("percent", "start:" + start + ",right:" + right);

        path.reset();
        path.moveTo(start, 0);
        path.lineTo(right - capRadius, 0);
        path.arcTo(rightCap, -90, 180);
        path.lineTo(start - gapWidth, viewHeight);
        path.lineTo(start, 0);

        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // Zero fractions are skipped because their paths may be degenerate or left over from an
        // earlier layout.
        super.draw(canvas);

        if (firstPercent > 0) {
            paint.setColor(firstColor);
            canvas.drawPath(firstPath, paint);
        }
        if (secondPercent > 0) {
            paint.setColor(secondColor);
            canvas.drawPath(secondPath, paint);
        }
        if (thirdPercent > 0) {
            paint.setColor(thirdColor);
            canvas.drawPath(thirdPath, paint);
        }

    }

    public void initialize(Context context) {
        firstColor = ContextCompat.getColor(context, R.color.colorGreenTrend);
        secondColor = ContextCompat.getColor(context, R.color.colorBlack);
        thirdColor = ContextCompat.getColor(context, R.color.colorRedTrend);
        paint = new Paint();
        paint.setAntiAlias(true);
        firstPath = new Path();
        secondPath = new Path();
        thirdPath = new Path();
        capRadius = DisplayUtils.intDpToPx(8);

    }

    void updatePaths() {
        // Example with width 600 and height 20 (gap 5, radius 10) and fractions 0.3/0.2/0.5.
        // firstRight is 175 and secondRight is 295. On top, the second segment spans 180..295 and
        // the third starts at 300, which leaves a 5 px slanted gap at each joint.
        float firstRight = firstPercent * viewWidth - gapWidth;
        // When two fractions are zero, the remaining one gets a full pill and the other two paths
        // are not rebuilt.
        if (firstPercent == 0 && secondPercent == 0) {
            buildRoundedPath(thirdPath, 0, viewWidth);
        } else if (secondPercent == 0 && thirdPercent == 0) {
            buildRoundedPath(firstPath, 0, viewWidth);
        } else if (firstPercent == 0 && thirdPercent == 0) {
            buildRoundedPath(secondPath, 0, viewWidth);
        } else {

            buildLeftRoundedPath(firstPath, 0, firstRight);
            float secondRight = (firstPercent + secondPercent) * viewWidth - gapWidth;
            // A zero first fraction makes firstRight -gap, so the second segment takes the left
            // cap instead. A zero third fraction gives the second segment the right cap.
            if (firstPercent == 0) {
                buildLeftRoundedPath(secondPath, 0, secondRight);
            } else if (thirdPercent == 0) {
                buildRightRoundedPath(secondPath, gapWidth + firstRight, viewWidth);

            } else {
                buildSlantPath(secondPath, firstRight, secondRight);
            }
            buildRightRoundedPath(thirdPath, gapWidth + secondRight, viewWidth);
        }
    }

    public void setPercents(float first, float second, float third) {
        firstPercent = NumberFormatter.formatFloatRounded(first);
        secondPercent = NumberFormatter.formatFloatRounded(second);
        thirdPercent = NumberFormatter.formatFloatRounded(third);
        Log.e("percent", "percent1:" + first);
        Log.e("percent", "percent2:" + second);
        Log.e("percent", "percent3:" + third);
        updatePaths();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        gapWidth = w / 120;
        capRadius = h / 2;
        leftCap.left = 0;
        leftCap.top = 0;
        leftCap.right = 2 * capRadius;
        leftCap.bottom = h;

        rightCap.left = w - 2 * capRadius;
        rightCap.top = 0;
        rightCap.right = w;
        rightCap.bottom = h;

        updatePaths();
    }
}

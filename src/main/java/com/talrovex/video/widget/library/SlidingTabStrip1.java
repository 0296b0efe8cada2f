/*
 * Draws the strip beneath a row of tab views: an indicator under the selected tab, and a divider
 * between each pair of adjacent tabs. The indicator slides and changes color toward the next tab
 * as the scroll offset grows. setScrollPosition stores the selected index and offset and
 * invalidates, and onDraw reads them with the active colorizer: the custom one if set, or else the
 * built-in SimpleTabColorizer. The setters for indicator colors, divider colors and divider width
 * drop any custom colorizer first. The divider width is always read from the built-in colorizer.
 */
package com.talrovex.video.widget.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrovex.video.util.DisplayUtils;

public class SlidingTabStrip1 extends LinearLayout {
    /**
     * Opaque ARGB color that the built-in colorizer starts with for every indicator.
     */
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    /**
     * Indicator bar height in dp, converted once in the constructor and truncated: density 2 gives
     * 3 px and density 1 gives 1 px.
     */
    private static final double DEFAULT_SELECTED_INDICATOR_THICKNESS_DIP = 1.5;
    /**
     * Fraction of the strip height that divider lines cover, clamped to 0..1 in onDraw; on a 48 px
     * strip the lines are 24 px tall and start 12 px from the top.
     */
    private static final float DEFAULT_SELECTED_INDICATOR_HEIGHT_RATIO = 0.5f;

    /**
     * Alpha applied to the theme foreground color for the background paint.
     */
    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    /**
     * Divider stroke width in dp, turned into whole pixels in the constructor.
     */
    private static final int SELECTED_INDICATOR_THICKNESS_DIP = 1;

    private final Paint indicatorPaint;
    private final Paint backgroundPaint;
    private final Paint dividerPaint;
    /**
     * When true, the indicator spans the second child of the selected tab view instead of a fixed
     * segment around the tab centre, so each tab view must then be a ViewGroup with at least two
     * children.
     */
    boolean sameWidthWithTitle = false;
    private final int indicatorThickness;
    private final float indicatorHeightRatio;
    private final int highlightColor;
    private SlidingTabLayout1.TabColorizer customTabColorizer;
    private final SimpleTabColorizer defaultColorizer;
    /**
     * Index of the tab the indicator starts from; while children exist it must be below the child
     * count, or getChildAt returns null and onDraw fails.
     */
    private int selectedPosition;

    //设置tab选中后显示的小图标。
    private int selectedDrawableId = -1;

    /**
     * How far the indicator has moved from selectedPosition toward the next tab; 0 puts it exactly
     * under the selected tab.
     */
    private float positionOffset;

    /**
     * Reused by every draw of the rounded bar instead of allocating a rectangle per frame.
     */
    private RectF indicatorRect = new RectF();


    SlidingTabStrip1(Context context) {
        this(context, null);
    }

    SlidingTabStrip1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so without this the indicator and dividers never
        // appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so data holds the final color rather than a reference to another
        // attribute.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        highlightColor = withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setIndicatorColors(DEFAULT_INDICATOR_COLOR);
        // Divider colors start as the theme foreground with low alpha; the divider width stays at
        // its default of 0.
        defaultColorizer.setDividerColors2(withAlpha(themeForegroundColor,
                (byte) 0x20));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(highlightColor);

        indicatorThickness = (int)(DEFAULT_SELECTED_INDICATOR_THICKNESS_DIP * density);
        indicatorPaint = new Paint();
        indicatorHeightRatio = DEFAULT_SELECTED_INDICATOR_HEIGHT_RATIO;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int)(SELECTED_INDICATOR_THICKNESS_DIP * density));
    }

    /**
     * Called as the tabs scroll: position is the tab being left, and positionOffset is how far the
     * indicator has moved toward position + 1.
     */
    void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();

        // A custom colorizer takes precedence for both indicator and divider colors.
        final SlidingTabLayout1.TabColorizer tabColorizer = customTabColorizer != null
                ? customTabColorizer
                : defaultColorizer;

        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left;
            int right;
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            if (sameWidthWithTitle) {
                // Child 1 reports coordinates relative to its tab view, so adding the tab's left
                // converts them to strip coordinates.
                left = selectedTitle.getLeft() + ((ViewGroup) selectedTitle).getChildAt(1).getLeft();
                right = left + ((ViewGroup) selectedTitle).getChildAt(1).getWidth();
            } else {

                // Gives a 40 px segment centred on the tab: a tab at left 100 with width 120
                // yields left 140 and right 180.
                left = selectedTitle.getLeft() + selectedTitle.getWidth() / 2 - 20;
                right = selectedTitle.getRight() - selectedTitle.getWidth() / 2 + 20;
            }
            // Interpolation needs an existing next tab; on the last tab the indicator stays where
            // it is.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                final int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // positionOffset weights the next color, so at 0 the current color shows and
                    // near 1 the next one does.
                    color = blendColors(nextColor, color, positionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                if (sameWidthWithTitle) {
                    int nextLeft = nextTitle.getLeft() + ((ViewGroup) nextTitle).getChildAt(1).getLeft();
                    int nextRight = nextLeft + ((ViewGroup) nextTitle).getChildAt(1).getWidth();
                    left = (int) (positionOffset * nextLeft + (1.0f - positionOffset) * left);
                    right = (int) (positionOffset * nextRight + (1.0f - positionOffset) * right);
                } else {
                    // Equals offset times the next tab's centred left plus the rest times the
                    // current left: current left 140, next tab left 220 and width 120 (centred
                    // left 260), offset 0.5 gives 110 + 70 + 20 = 200, the midpoint.
                    left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset) * left + (nextTitle.getWidth() / 2 - 20) * positionOffset);
                    right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset) * right - (nextTitle.getWidth() / 2 - 20) * positionOffset);
                }
            }

            indicatorPaint.setColor(color);
            // The id -1 means no drawable was set, so the rounded bar is drawn instead.
            if (selectedDrawableId != -1) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectedDrawableId);
                // The bitmap is decoded on each draw and centred between left and right, with its
                // bottom 2 dp above the strip bottom.
                canvas.drawBitmap(bitmap, (right + left) / 2 - bitmap.getWidth() / 2, height - bitmap.getHeight() - DisplayUtils.intDpToPx(2), indicatorPaint);
            } else {
                // The bar sits flush with the bottom edge, indicatorThickness tall, with 3 px
                // corner radii.
                indicatorRect.set(left, height - indicatorThickness, right, height);
                canvas.drawRoundRect(indicatorRect, 3, 3, indicatorPaint);
            }
        }

        final int dividerHeightPx =
                (int)(Math.min(Math.max(0f, indicatorHeightRatio), 1f)
                        * height);
        final int separatorTop = (height - dividerHeightPx) / 2;

        // Width 1 draws a vertically centred line of the clamped height, and any other width draws
        // a rectangle over the full tab height; either way, one divider goes at the right edge of
        // each tab except the last.
        if (defaultColorizer.getDividerWidth() == 1) {
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                dividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                        separatorTop + dividerHeightPx, dividerPaint);
            }
        } else {
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                dividerPaint.setColor(tabColorizer.getDividerColor(i));
                // The rectangle reaches width / 2 on each side of the edge: width 4 covers right -
                // 2 to right + 2, width 3 covers only right - 1 to right + 1, and the default
                // width 0 gives an empty rectangle.
                canvas.drawRect(child.getRight() - defaultColorizer.getDividerWidth() / 2, child.getTop(), child.getRight() + defaultColorizer.getDividerWidth() / 2, child.getBottom(), dividerPaint);
            }
        }
    }

    /**
     * Stays in effect until one of the color or width setters below clears it.
     */
    void setCustomTabColorizer(SlidingTabLayout1.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Clears any custom colorizer, so these colors decide divider colors from now on.
     */
    void setDividerColors(int...colors) {
        customTabColorizer = null;
        defaultColorizer.setDividerColors2(colors);
        invalidate();
    }

    void setDividerWidth(int width) {
        customTabColorizer = null;
        defaultColorizer.setDividerWidth2(width);
        invalidate();
    }

    /**
     * Neither this nor setSelectedDrawable invalidates, so the change appears on the next redraw.
     */
    public void setSameWidthWithTitle(boolean sameWidthWithTitle) {
        this.sameWidthWithTitle = sameWidthWithTitle;
    }

    public void setSelectedDrawable(int drawableId) {
        selectedDrawableId = drawableId;
    }

    void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    /**
     * Mixes RGB linearly, with ratio weighting color1 and each channel truncated; alpha is dropped
     * and the result is opaque. Red 200 and 40 at ratio 0.25 give 50 + 30 = 80.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Keeps the RGB of color and replaces its alpha.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Built-in colorizer whose color arrays repeat across tab positions.
     */
    private static class SimpleTabColorizer implements SlidingTabLayout1.TabColorizer {
        private int[] indicatorColors;
        private int[] dividerColors;
        private int dividerWidth;

        @Override
        public final int getIndicatorColor(int position) {
            // Position wraps modulo the array length, so with three colors tab 4 uses index 1; an
            // empty array throws ArithmeticException.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        @Override
        public int getDividerWidth() {
            return dividerWidth;
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        void setDividerColors2(int... colors) {
            dividerColors = colors;
        }

        void setDividerWidth2(int width) {
            dividerWidth = width;
        }
    }
}

/*
 * An ImageView that shows its drawable as a centered circle, with up to two concentric ring
 * borders. onLayout renders the drawable at the view size, works out the circle radius from the
 * smaller side less room for the rings, and builds a circular bitmap. onDraw then strokes the
 * rings and draws that bitmap without calling the superclass, so the drawable itself is never
 * drawn directly. Border thickness and colors come from XML attributes or from setters.
 */
package com.talrovex.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrovex.video.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Stroke-style paint shared by both rings; its color and width are set on every ring draw.
     */
    Paint borderPaint;
    Bitmap sourceBitmap;
    // 圆 半径
    int radius;

    /**
     * The drawable rendered at view size, then copied to ARGB_8888 as input for the circular crop.
     */
    Bitmap mutableBitmap;

    /**
     * What onDraw shows; null until a layout sees a drawable that is not a nine-patch and a
     * positive size.
     */
    Bitmap roundBitmap;

    // 默认无边框，半径为0
    private int borderThickness = 0;
    /**
     * Sentinel meaning "no color"; a color whose int value equals it is treated as unset.
     */
    private int unsetColor = -2;
    private int outsideColor = unsetColor;
    private int insideColor = unsetColor;
    // 绘制区域的宽，高。用于约束圆的大小。
    private int viewWidth = 0;
    /**
     * Both are taken from the first successful layout only and are not updated if the view later
     * changes size.
     */
    private int viewHeight = 0;

    private Context context;


    public RoundImageView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    private void drawBorder(Canvas canvas, int radius, int color) {
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(borderThickness);
        // The stroke is centered on the radius, so it covers radius - thickness/2 to radius +
        // thickness/2.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, borderPaint);
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        // RGB_565 is used only when the drawable reports itself opaque; otherwise alpha is kept.
        Bitmap result = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        // The drawable is stretched to fill w by h, whatever its intrinsic size.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return result;
    }

    private void setCustomAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundimageview);
        // Styleable indices: 2 is thickness, 1 is the outside color, 0 is the inside color.
        borderThickness = a.getDimensionPixelSize(2, 0);
        outsideColor = a.getColor(1, unsetColor);
        insideColor = a.getColor(0, unsetColor);
        a.recycle();
    }

    public Bitmap toRoundBitmap(Bitmap bitmap, int radius) {
        int width = radius * 2;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Center-crops to a square along the longer side; a 100x80 bitmap becomes the 80x80 region
        // starting at x=10.
        if (bh > bw) {
            bitmap = Bitmap.createBitmap(bitmap, 0, (bh - bw) / 2, bw, bw);
        } else if (bh < bw) {
            bitmap = Bitmap.createBitmap(bitmap, (bw - bh) / 2, 0, bh, bh);
        }
        if (bitmap.getWidth() != width || bitmap.getHeight() != width) {
            // The square is then scaled to the circle's diameter, 2 * radius.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, width, true);
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        // The circle is drawn first as a mask. SRC_IN then keeps bitmap pixels only where the
        // circle is, leaving the corners transparent.
        canvas.drawCircle(bitmap.getWidth() / 2,
                bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public void initPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The branches match those in onLayout, which reserved room in radius for one or two
        // rings.
        if (insideColor != unsetColor && outsideColor != unsetColor) {
            //分别绘制两层边框
            drawBorder(canvas, radius + borderThickness / 2, insideColor);
            drawBorder(canvas, radius + borderThickness + borderThickness / 2, outsideColor);
        } else if (insideColor != unsetColor && outsideColor == unsetColor) {
            //只绘制一层边框
            drawBorder(canvas, radius + borderThickness / 2, insideColor);
        } else if (insideColor == unsetColor && outsideColor != unsetColor) {
            //只绘制一层边框
            drawBorder(canvas, radius + borderThickness / 2, outsideColor);
        }
        if (roundBitmap != null && !roundBitmap.isRecycled()) {
            // Offset so the 2 * radius bitmap sits centered in the recorded view size.
            canvas.drawBitmap(roundBitmap, viewWidth / 2 - radius, viewHeight / 2 - radius, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Exact class match: nine-patch drawables are skipped, and any earlier round bitmap stays
        // in place.
        if (d.getClass() == NinePatchDrawable.class) {
            return;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        mutableBitmap = (sourceBitmap = drawableToBitmap(d, getWidth(), getHeight()))
                .copy(Bitmap.Config.ARGB_8888, true);

        if (viewWidth == 0) {
            viewWidth = getWidth();
        }
        if (viewHeight == 0) {
            viewHeight = getHeight();
        }
        if (insideColor != unsetColor && outsideColor != unsetColor) {
            // Two rings take 2 * thickness; a 100x80 view with thickness 4 gives 40 - 8 = 32.
            radius = Math.min(viewWidth, viewHeight) / 2 - borderThickness * 2;
        } else if (insideColor != unsetColor && outsideColor == unsetColor) {
            radius = Math.min(viewWidth, viewHeight) / 2 - borderThickness;
        } else if (insideColor == unsetColor && outsideColor != unsetColor) {
            radius = Math.min(viewWidth, viewHeight) / 2 - borderThickness;
        } else {
            // With no ring, the circle fills half the smaller side.
            radius = Math.min(viewWidth, viewHeight) / 2;
        }
        roundBitmap = toRoundBitmap(mutableBitmap, radius);
    }

    /**
     * These setters only store the value; radius and rings change at the next onLayout and draw.
     */
    public void setBorderInsideColor(int color) {
        this.insideColor = color;
    }

    public void setBorderOutsideColor(int color) {
        this.outsideColor = color;
    }

    public void setBorderThickness(int width) {
        this.borderThickness = width;
    }


    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
        setCustomAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
        setCustomAttributes(attrs);
    }
}

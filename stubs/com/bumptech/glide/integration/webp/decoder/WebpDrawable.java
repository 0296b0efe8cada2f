// Stand-in for the Glide WebP integration (not served by any registry): an animated drawable that shows
// the frames of its decoder at their delays, for a set number of loops or forever.
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;

public class WebpDrawable extends Drawable implements Animatable, Runnable {
    private static final int LOOP_FOREVER = -1;

    private final WebpState state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap current;
    private boolean running;
    private int loopCount = LOOP_FOREVER, loopsDone;

    public WebpDrawable(GifDecoder decoder) {
        state = new WebpState(new WebpFrameLoader(decoder));
        current = state.frameLoader.nextFrame();
    }

    static final class WebpState {
        final WebpFrameLoader frameLoader;

        WebpState(WebpFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    void setFrameTransformation(Context context, Transformation<Bitmap> transformation, int width, int height) {
        state.frameLoader.setFrameTransformation(context, transformation, width, height);
        current = state.frameLoader.transform(current);
        invalidateSelf();
    }

    /** Plays this many times, then stops on the last frame; LOOP_FOREVER repeats. */
    public void setLoopCount(int loopCount) {
        // Stores any value. Glide's drawable throws for negative counts other than LOOP_FOREVER
        // and reads 0 as the image's own loop count, while here 0 stops after the first pass.
        this.loopCount = loopCount;
    }

    public int getFrameCount() {
        return state.frameLoader.getFrameCount();
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        loopsDone = 0;
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameLoader.getNextDelay());
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) return;
        // Decodes and transforms each frame right here on the calling thread, while Glide's loader
        // prepares frames ahead through its own requests.
        current = state.frameLoader.nextFrame();
        invalidateSelf();
        if (state.frameLoader.getCurrentFrameIndex() == getFrameCount() - 1 && loopCount != LOOP_FOREVER && ++loopsDone >= loopCount) {
            running = false;
            return;
        }
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameLoader.getNextDelay());
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null && !current.isRecycled()) canvas.drawBitmap(current, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return state.frameLoader.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.frameLoader.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

// Stand-in for the Glide WebP integration (not served by any registry): hands out the frames of an
// animated image, each passed through the frame transformation when one is set.
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class WebpFrameLoader {
    private final GifDecoder webpDecoder;
    private Transformation<Bitmap> transformation;
    private Context context;
    private int width, height;

    WebpFrameLoader(GifDecoder webpDecoder) {
        this.webpDecoder = webpDecoder;
    }

    void setFrameTransformation(Context context, Transformation<Bitmap> transformation, int width, int height) {
        this.context = context.getApplicationContext();
        this.transformation = transformation;
        this.width = width;
        this.height = height;
    }

    Bitmap transform(Bitmap frame) {
        if (transformation == null || frame == null) return frame;
        // Runs the transformation at once on the calling thread, while Glide's loader applies it
        // within its frame requests.
        return transformation.transform(context, BitmapResource.obtain(frame, Glide.get(context).getBitmapPool()), width, height).get();
    }

    Bitmap nextFrame() {
        webpDecoder.advance();
        return transform(webpDecoder.getNextFrame());
    }

    int getNextDelay() {
        return webpDecoder.getNextDelay();
    }

    int getCurrentFrameIndex() {
        return webpDecoder.getCurrentFrameIndex();
    }

    int getFrameCount() {
        return webpDecoder.getFrameCount();
    }

    int getWidth() {
        return webpDecoder.getWidth();
    }

    int getHeight() {
        return webpDecoder.getHeight();
    }
}

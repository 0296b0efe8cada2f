/*
 * A Glide LruBitmapPool whose put drops null and already recycled bitmaps and hands only live ones
 * to the parent pool.
 */
package com.talrovex.video.network.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import java.util.Set;

public class MyBitmapPool extends LruBitmapPool {

    public MyBitmapPool(long maxSize) {
        super(maxSize);
    }

    public MyBitmapPool(long maxSize, Set<Bitmap.Config> allowedConfigs) {
        super(maxSize, allowedConfigs);
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        // Returning early leaves the pool unchanged.
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        super.put(bitmap);
    }
}

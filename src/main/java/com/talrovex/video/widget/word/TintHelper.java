/*
 * Two static helpers recolor a drawable with a ColorMatrixColorFilter that sets every pixel's red,
 * green and blue to those of the given color while keeping the pixel's own alpha.
 */
package com.talrovex.video.widget.word;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class TintHelper {
    // Replaces the drawable's RGB with the given color, keeping its alpha
    public static Drawable getTintedDrawable(Context context, int id, int color) {
        // Only the red, green and blue of the color are read, so its alpha is ignored; for
        // example, 0xFF3366 yields the constant offsets 255, 51 and 102.
        float r = Color.red(color);
        float g = Color.green(color);
        float b = Color.blue(color);
        float[] matrix = new float[] { 0,0,0,0,r,
                0,0,0,0,g,
                0,0,0,0,b,
                0,0,0,1,0
        };
        ColorMatrix colorMatrix = new ColorMatrix(matrix);
        ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        // mutate() gives this drawable its own state, so the filter does not reach other drawables
        // loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, id).mutate();
        drawable.setColorFilter(colorFilter);
        return drawable;
    }

    /**
     * Uses the same filter as getTintedDrawable but sets it on the given drawable in place, and
     * returns that same instance.
     */
    public static Drawable applyTint(Context context, Drawable drawable, int color) {
        float r = Color.red(color);
        float g = Color.green(color);
        float b = Color.blue(color);
        float[] matrix = new float[] { 0,0,0,0,r,
                0,0,0,0,g,
                0,0,0,0,b,
                0,0,0,1,0
        };
        ColorMatrix colorMatrix = new ColorMatrix(matrix);
        ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        drawable.setColorFilter(colorFilter);
        return drawable;
    }
}

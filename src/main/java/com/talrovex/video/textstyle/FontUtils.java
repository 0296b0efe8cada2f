/*
 * Applies typefaces to a TextView, loaded either from an asset path or from a font resource id.
 * The default uses a fixed Rubik Regular asset.
 */
package com.talrovex.video.textstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class FontUtils {

    public static void setDefaultTypeface(TextView tv, Context context) {
        setTypefaceFromAsset(tv, context, "fonts/Rubik-Regular.ttf");
    }


    /**
     * Each call loads the font file from assets again; nothing is cached between calls.
     */
    public static void setTypefaceFromAsset(TextView tv, Context context, String assetPath) {
        //定义字体
        Typeface font = Typeface.createFromAsset(context.getAssets(), assetPath);
        //进行装载
        tv.setTypeface(font);
    }

    // load typeface from res
    public static void setTypefaceFromResource(TextView tv, Context context, int fontId) {
        Typeface font = ResourcesCompat.getFont(context, fontId);
        tv.setTypeface(font);
    }
}

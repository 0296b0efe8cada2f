/*
 * Puts a drawable resource into an ImageView, through GlideUtil.loadPicWithOutPlaceHolder when
 * isGlide is true and directly with setImageResource otherwise.
 */
package com.talrovex.video.util;

import android.content.Context;
import android.widget.ImageView;

import com.talrovex.video.network.glide.GlideUtil;

public class ImageLoaderUtil {

    public static void setImage(ImageView imageView, int resId, boolean isGlide, Context c) {
        if (isGlide)
            GlideUtil.loadPicWithOutPlaceHolder(c, resId, imageView);
        else
            imageView.setImageResource(resId);
    }

}

/*
 * Opens ImagePagerActivity for a list of image URLs. The list is copied into a String array and
 * passed with the start index as the extras images and image_index.
 */
package com.talrovex.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talrovex.video.imagepager.ImagePagerActivity;

import java.util.List;

public class ImagePagerLauncher {
    /**
     * position is not checked against the list size, and a null list throws at size().
     */
    public static void startImagePager(Activity context, List<String> imgUrls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        int size = imgUrls.size();
        String[] imageUrls = new String[size];
        for (int i = 0; i < size; i++) {
            imageUrls[i] = imgUrls.get(i);
        }
        intent.putExtra("images", imageUrls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Passes the same extras as startImagePager, but starts the activity from any Context instead
     * of an Activity.
     */
    public static void startImagePagerFromContext(Context context, List<String> imageUrls, int pos) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        int size = imageUrls.size();
        String[] urls = new String[size];
        for (int i = 0; i < size; i++) {
            urls[i] = imageUrls.get(i);
        }
        intent.putExtra("images", urls);
        intent.putExtra("image_index", pos);
        context.startActivity(intent);
    }

}

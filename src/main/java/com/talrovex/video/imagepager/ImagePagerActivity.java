/*
 * Builds its layout in code: a black FrameLayout holding a ViewPager of zoomable images, with a
 * page counter over its bottom edge. The image URLs from the intent feed ImageAdapter, which makes
 * one PhotoView per page and has Glide load into it. A page listener keeps the counter in step
 * with the pager.
 */
package com.talrovex.video.imagepager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * Full-screen pager of the images in the "images" extra, opened at "image_index". Images can be
 * zoomed; a tap closes the screen; the bottom shows "current/total".
 */
public class ImagePagerActivity extends AppCompatActivity {

    private String[] images;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayExtra("images");
        // A missing extra becomes an empty array, so the adapter and the counter can use
        // images.length without null checks.
        if (images == null) {
            images = new String[0];
        }
        int index = getIntent().getIntExtra("image_index", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImageAdapter());
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        // 24 dp in pixels: on a screen with density 3, the counter sits 72 px above the bottom.
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        root.addView(indexView, params);
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An index outside the array is ignored, and the pager stays on the first image.
        if (index >= 0 && index < images.length) {
            pager.setCurrentItem(index, false);
        }
        // Sets the counter once by hand, because no page-change event arrives when the pager stays
        // on its first page.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // The count is one-based, so the third of five images reads "3/5"; with one image or none
        // the counter is blank.
        indexView.setText(images.length > 1 ? (position + 1) + "/" + images.length : "");
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new PhotoView is made for each page; destroyItem removes it and nothing reuses it.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnViewTapListener((view, x, y) -> finish());
            Glide.with(ImagePagerActivity.this).load(images[position]).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as its key.
            return view == object;
        }
    }
}

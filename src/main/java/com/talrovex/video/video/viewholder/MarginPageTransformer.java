/*
 * Shifts each ViewPager2 page along the pager's orientation by margin times its position, which
 * opens a gap of margin pixels between neighbouring pages. For example, with margin 20 a page at
 * position 1 moves 20 and one at -0.5 moves -10.
 */
package com.talrovex.video.video.viewholder;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    private int margin;

    public MarginPageTransformer(int margin) {
        this.margin = margin;
    }

    /**
     * The page's parent must be ViewPager2's inner RecyclerView and that view's parent the
     * ViewPager2; any other hierarchy throws IllegalStateException.
     */
    private ViewPager2 getViewPager(@NonNull View page) {
        ViewParent viewPager = page.getParent();
        ViewParent parent = viewPager.getParent();
        if (viewPager instanceof RecyclerView && parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        } else {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 viewPager = getViewPager(page);
        // Position 0 is the current page and ±1 its neighbours, so the shift grows as the page
        // moves farther from the centre.
        float offset = margin * position;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}

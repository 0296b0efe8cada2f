/*
 * Loops a pager through a fixed set of views: there are Integer.MAX_VALUE pages, and each shows
 * views.get(position % views.size()). Example: with four views, page 9 shows view 1. An empty list
 * makes the modulo throw.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerAdapterForImageCircle<T extends View> extends PagerAdapter {
    private List<T> views = new ArrayList<>();

    public ViewpagerAdapterForImageCircle(List<T> views) {
        // The caller's list replaces the initial empty one.
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view may still be attached from an earlier page of the loop. It is detached first
        // because adding a view that already has a parent throws.
        if (views.get(position % views.size()).getParent() != null) {
            ((ViewPager) views.get(position % views.size()).getParent())
                    .removeView(views.get(position % views.size()));
        }
        container.addView(views.get(position % views.size()));
        return views.get(position % views.size());
    }

    /**
     * Nothing is removed, since the same view may be needed right away at another position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

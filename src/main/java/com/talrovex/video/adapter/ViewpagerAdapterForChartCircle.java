/*
 * Makes a pager wrap around a fixed set of views by reporting Integer.MAX_VALUE pages and mapping
 * each position to views.get(position % views.size()). Example: with three views, page 7 shows
 * view 1. The list must be non-empty, since modulo by zero throws.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewpagerAdapterForChartCircle<T extends View> extends PagerAdapter {
    private List<T> views;

    public ViewpagerAdapterForChartCircle(List<T> views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it is taken out of its current pager before being
        // added again.
        if (views.get(position % views.size()).getParent() != null) {
            ((ViewPager) views.get(position % views.size()).getParent()).removeView(views.get(position % views.size()));
        }
        container.addView(views.get(position % views.size()));
        return views.get(position % views.size());
    }

    /**
     * Pages are left attached; instantiateItem detaches a view when it is needed at another
     * position.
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

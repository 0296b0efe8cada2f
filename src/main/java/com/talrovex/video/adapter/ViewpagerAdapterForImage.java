/*
 * Pages a pager through a finite list of views, one page each. instantiateItem adds the view at
 * the position to the container and returns it as the page key, destroyItem removes it, and
 * isViewFromObject compares the two by identity.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewpagerAdapterForImage<T extends View> extends PagerAdapter {

    private List<T> views;

    public ViewpagerAdapterForImage(List<T> lists) {
        this.views = lists;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view for this position leaves the container; the list keeps it, so it can be
        // added again later.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

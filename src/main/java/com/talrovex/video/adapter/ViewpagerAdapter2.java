/*
 * Pager adapter over fragment and title lists fixed at construction. titles must hold an entry for
 * each fragment index. The constructor is protected, so only subclasses or classes in this package
 * create it.
 */
package com.talrovex.video.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talrovex.video.fragment.BaseFragment;

import java.util.List;

public class ViewpagerAdapter2<T extends BaseFragment> extends FragmentStatePagerAdapter {
    private List<T> items;
    private List<String> titles;

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    protected ViewpagerAdapter2(FragmentManager fm, List<T> items, List<String> titles) {
        super(fm);
        // Stores the caller's lists directly, so changes to them show after notifyDataSetChanged.
        this.items = items;
        this.titles = titles;
    }
}

/*
 * Holds a growing list of fragment pages and a separate list of their titles for a pager. Items
 * and titles are matched by index. Each addItems call therefore needs titles for the same pages
 * added before the pager asks for their labels.
 */
package com.talrovex.video.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talrovex.video.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    private List<T> items = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ViewpagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        // Tells the pager that the pages changed; both add methods do this after appending.
        notifyDataSetChanged();
    }

    public void addTitles(List<String> newTitles) {
        titles.addAll(newTitles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if fewer titles than pages have been added.
        return titles.get(position);
    }
}

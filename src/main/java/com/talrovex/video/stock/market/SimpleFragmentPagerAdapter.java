/*
 * Supplies a FragmentStatePagerAdapter from a fixed array of fragments and, optionally, an array
 * of tab titles. Arrays.asList wraps the arrays, so the page count is the fragment array's length
 * and titles are matched to pages by index. With no title array, or an empty one, the superclass's
 * default page title is used.
 */
package com.talrovex.video.stock.market;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Provide the fragments and titles for viewpage
 */

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList; //分页的Fragment
    private List<String> titles; //标题

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        fragmentList = Arrays.asList(fragments);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] strings) {
        this(fm, fragments);
        titles = Arrays.asList(strings);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty title array must have at least as many entries as there are fragments, or
        // reading a later page's title throws.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}

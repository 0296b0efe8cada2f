/*
 * Supplies a ViewPager's pages from a replaceable list of fragments through
 * FragmentStatePagerAdapter.
 */
package com.talrovex.video.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    /**
     * Only swaps the list; notifyDataSetChanged must follow for the pager to pick up the change.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // A kept fragment reports its new index and a dropped one reports POSITION_NONE, so after
        // notifyDataSetChanged the pager moves or removes pages instead of keeping stale ones.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

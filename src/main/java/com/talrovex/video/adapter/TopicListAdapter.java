/*
 * Serves one TopicFragment page per Category in a pager. Each page gets that category's guid, and
 * the category's title is used as the page label. The list is read on each call, so its size and
 * order decide the pages.
 */
package com.talrovex.video.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talrovex.video.bean.Category;

import java.util.List;

public class TopicListAdapter extends FragmentStatePagerAdapter {

    private List<Category> categories;

    public TopicListAdapter(FragmentManager fm, List<Category> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for the page at this position.
        return TopicFragment.newInstance(categories.get(position).getGuid());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }
}

/*
 * Builds a three-page subscription screen: a title, a view pager holding three child fragments,
 * and a sliding tab row bound to that pager. onChildCreateView binds the views and fills the
 * parallel title and fragment lists. It hands those lists to the adapter and only then calls
 * initSlidingTab, which links the tabs to the pager. On every page selection, selectTab restyles
 * the tab labels so the chosen tab is bold black and the rest are normal gray.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.talrovex.video.R;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.ViewpagerAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.video.fragment.SubVideoTopicListFragment;
import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment2 extends BaseFragment {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.id_tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.id_viewpager)
    NoScrollViewPager mViewPager;

    /**
     * Tab titles, paired by index with the fragments in mList, so the two lists must stay the same
     * length and order.
     */
    private List<String> mTitles = new ArrayList<>();

    private List<BaseFragment> mList = new ArrayList<>();

    private ViewpagerAdapter mAdapter;

    /**
     * Walks each tab by index, assuming the tab strip is the layout's first child and each tab is
     * a LinearLayout whose first child is the label. With three titles and position 1, tab 1 turns
     * bold black and tabs 0 and 2 turn normal gray, while a position outside 0..2 leaves every tab
     * gray.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == position) {
                ((TextView) ((LinearLayout)((SlidingTabStrip)mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTypeface(null, Typeface.BOLD);
                ((TextView) ((LinearLayout)((SlidingTabStrip)mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            } else {
                ((TextView) ((LinearLayout)((SlidingTabStrip)mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTypeface(null, Typeface.NORMAL);
                ((TextView) ((LinearLayout)((SlidingTabStrip)mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            }
        }
    }

    private void initSlidingTab() {
        mTabLayout.setAverage(true);
        // Tabs share the width evenly across the title count, which is three here.
        mTabLayout.setAverageNumber(mTitles.size());
        mTabLayout.setStyle(0);
        ((SlidingTabStrip)mTabLayout.getChildAt(0)).setSameWidthWithTitle(true);
        // selectTab reads the label as the tab's first child, so the item layout given here has to
        // keep that structure.
        mTabLayout.setTextAndId(R.layout.item_tab_text, R.id.text);
        ((SlidingTabStrip)mTabLayout.getChildAt(0)).setSelectedDrawable(R.drawable.bg_tab_selected_indicator);
        mTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
            }
        });
        mTabLayout.setViewPager(mViewPager);
        // The pager was set to page 0 before this listener existed, so the first page's styling is
        // applied directly.
        selectTab(0);
    }

    /**
     * Closes the fragment the hosting activity reports as last, so the host must be a BaseActivity
     * or the cast fails.
     */
    @OnClick
    public void back() {
        ((BaseActivity)getActivity()).getLastFragment().dismiss();
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect, container, false);
        ButterKnife.bind(this, view);

        mTitle.setText(getResources().getString(R.string.subscription));

        // Page order comes from the order of the adds below and must match the title order.
        SubTagFragment2 subTagFragment2 = new SubTagFragment2();
        SubFmAlbumFragment subFmAlbumFragment = new SubFmAlbumFragment();
        SubVideoTopicListFragment subVideoTopicListFragment = new SubVideoTopicListFragment();

        mList.add(subTagFragment2);
        mList.add(subFmAlbumFragment);
        mList.add(subVideoTopicListFragment);

        mTitles.add("话题");
        mTitles.add("FM专辑");
        mTitles.add("视频专题");

        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addTitles(mTitles);
        mAdapter.addItems(mList);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps all three pages alive once created, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mList.size());

        initSlidingTab();

        return view;
    }
}

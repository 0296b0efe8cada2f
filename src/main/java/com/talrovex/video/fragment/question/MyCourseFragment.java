/*
 * Shows the user's courses as two swipeable tabs, SubscribeFragment and BoughtAllFragment, in a
 * pager under a sliding tab bar, with an optional title bar. onCreate reads the hasTitleBar
 * argument set by newInstance. onChildCreateView then binds the views and runs initView, which
 * fills the pager adapter before setting up the tabs. The tab listener makes the selected tab
 * title bold and black and sets the others to normal weight in black_444444, by reaching into the
 * tab strip's child views.
 */
package com.talrovex.video.fragment.question;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseFragment {
    @BindView(R.id.mTitleBar)
    ConstraintLayout mTitleBar;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    PageStripViewPager mViewPager;
    @BindView(R.id.mTitleBarLine)
    TextView mTitleBarLine;
    /**
     * Read in onCreate, before the view exists; it controls both the title bar and whether
     * setStatusBar does anything.
     */
    private boolean hasTitleBar;
    private PagerAdapter adapter;
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Called from initView after the adapter is set; the code below looks up tab views by page
     * index, so they must exist once setViewPager returns.
     */
    private void initSlidingTab() {
        mTabLayout.setStyle(0);
        mTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.black));
        mTabLayout.setCustomTabView(R.layout.layout_sliding_tablayout, R.id.text);
        mTabLayout.setAverage(true);
        // Child 0 of the tab layout is cast to SlidingTabStrip, the container that holds one view
        // per tab.
        SlidingTabStrip root = (SlidingTabStrip) mTabLayout.getChildAt(0);
        root.setSelectedDrawable(R.drawable.video_bg);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Highlights the selected tab title and resets the others
            @Override
            public void onPageSelected(int position) {
                // Each tab is a LinearLayout whose first child is the TextView; this cast chain
                // depends on that shape from layout_sliding_tablayout.
                TextView textView = (TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(position)).getChildAt(0);
                textView.setTypeface(null, Typeface.BOLD);
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(position)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Loops over the title count, so titles and tab views must have the same length.
                for (int j = 0; j < adapter.titles.size(); j++) {
                    if (position != j) {
                        TextView otherTextView = (TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(j)).getChildAt(0);
                        otherTextView.setTypeface(null, Typeface.NORMAL);
                        ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(j)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(),R.color.black_444444));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first tab is styled here directly, because it starts out selected before any page
        // change happens.
        TextView textView = (TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        textView.setTypeface(null, Typeface.BOLD);
        ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private void initView() {
        if (hasTitleBar) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitle.setText("我的课程");
            mTitleBarLine.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.GONE);
            mTitleBarLine.setVisibility(View.GONE);
        }
        // Cleared first so that running initView again, for example when the view is recreated,
        // does not add a second pair of fragments.
        fragments.clear();
        fragments.add(new SubscribeFragment());
        fragments.add(new BoughtAllFragment());
        // The child fragment manager makes the tab fragments belong to this fragment.
        adapter = new PagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        initSlidingTab();
    }

    public static MyCourseFragment newInstance(boolean hasTitleBar) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasTitleBar", hasTitleBar);
        MyCourseFragment fragment = new MyCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getContext()).getLastFragment().dismiss();
    }

    @Nullable
    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_course, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Expects the Bundle from newInstance; a fragment created without arguments fails here
        // with a null bundle.
        hasTitleBar = bundle.getBoolean("hasTitleBar");
    }

    @Override
    protected void setStatusBar() {
        // Without a title bar, the status bar is left unchanged.
        if (hasTitleBar) {
            StatusBarUtils.setFragmentStatusBar(this);
            StatusBarUtils.setStatusBarIconMode(getActivity());
        }
    }

    public static class PagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Also adds the fixed tab titles, one per fragment
        public void setFragments(List<BaseFragment> fragments) {
            this.fragments = fragments;
            titles.add("已订阅");
            titles.add("已购买");
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list while getPageTitle indexes titles, so
            // both need one entry per page.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

/*
 * Shows two web pages in a ViewPager under a centered sliding tab bar whose selected tab is drawn
 * bold. The pages open at paths under a base URL chosen by the debug-mode preference.
 * onChildCreateView binds the views, sets the base URL, wires the back button, and builds the
 * pager and tabs in setupViewPager. A caller can ask for the second tab through setCurrentItem
 * before the fragment resumes. onResume then moves the pager to the stored index.
 */
package com.talrovex.video.fragment.pro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.ViewpagerAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通知页
 */

public class NoticeFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onChildCreateView; these fields are unusable before that call.
     */
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    PageStripViewPager mViewpager;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Pages and titles are parallel lists: fragment i appears under title i.
     */
    private List<BaseFragment> mListFragment = new ArrayList<>();
    private ViewpagerAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private String base_url;
    /**
     * Page to show on each resume. It stays 0 unless setCurrentItem is given 1.
     */
    private int mCurrentItem = 0;

    private void setupViewPager() {
        ProWebviewFragmentWithoutTitle notice = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/dashboard/activity");
        ProWebviewFragmentWithoutTitle activity = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/dashboard/notice");
        // Clearing first keeps a rebuilt view from adding the pages twice.
        mListFragment.clear();
        mTitles.clear();
        mListFragment.add(notice);
        mListFragment.add(activity);
        mTitles.add("动态");
        mTitles.add("公告");
        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addTitles(mTitles);
        mAdapter.addItems(mListFragment);
        mViewpager.setAdapter(mAdapter);
        mViewpager.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither web page is destroyed while the other is
        // shown.
        mViewpager.setOffscreenPageLimit(2);
        // The cast requires the tab layout's parent to be a LinearLayout. Wrap-content size with
        // horizontal centering sizes the tab bar to its tabs.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSlidingTabLayout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mSlidingTabLayout.setLayoutParams(layoutParams);
        mSlidingTabLayout.setFullTab(false);
        mSlidingTabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.new_btn_color4));
        mSlidingTabLayout.setDividerWidth(1);
        mSlidingTabLayout.setDividerColors(ContextCompat.getColor(getContext(), R.color.new_btn_color5));
        mSlidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.newhomeheader3));
        // Tab views are styled only after the layout is linked to the pager, since the next two
        // calls index the tab strip's children.
        mSlidingTabLayout.setViewPager(mViewpager);
        setTabTextSize(mTitles.size());
        updateTabStyles(0);
        // Keeps the bold tab in step with the selected page.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyles(position);
            }
        });
    }

    // The tab titles live in the SlidingTabStrip, the first child of the tab layout
    private void updateTabStyles(int position) {
        // The selected tab gets bold type and the highlight color; the others get normal type and
        // the other color. With position 1, tab 1 is bold and tab 0 normal. Every strip child up
        // to the title count must be a TextView.
        for (int x = 0; x < mTitles.size(); x++) {
            if (x == position) {
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(x)).setTypeface(null, Typeface.BOLD);
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(x)).setTextColor(ContextCompat.getColor(getContext(), R.color.new_texts_color1));
            } else {
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(x)).setTypeface(null, Typeface.NORMAL);
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(x)).setTextColor(ContextCompat.getColor(getContext(), R.color.new_btn_color9));
            }
        }
    }

    private void setTabTextSize(int count) {
        // Applies 13sp to each tab; count is the title count, 2 here.
        for (int x = 0; x < count; x++) {
            ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(x)).setTextSize(13);
        }
    }

    private void initTitleBar() {
        // Taps are debounced. The host must be a MainActivity, whose last fragment is dismissed on
        // back.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((MainActivity) getActivity()).getLastFragment().dismiss();
            }
        });
        mTitle.setText("动态与公告");
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sliding_tab, null);
        ButterKnife.bind(this, view);
        // The base URL has to be set before setupViewPager, which appends page paths to it.
        if (AppPreferences.getInstance().getDebugMode()) {
            base_url = "http://test.news.example/pro";
        } else {
            base_url = "http://m.news.example/pro";
        }
        initTitleBar();
        setupViewPager();
        return view;
    }

    // Only the second tab can be preselected; it is applied in onResume
    public void setCurrentItem(int index) {
        // Indexes other than 1 are ignored, so after a call with 1, a later call with 0 leaves the
        // stored value at 1.
        if (index == 1) {
            mCurrentItem = index;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen moves the pager back to the stored tab
        // even if the user had swiped to another.
        mViewpager.setCurrentItem(mCurrentItem);
    }
}

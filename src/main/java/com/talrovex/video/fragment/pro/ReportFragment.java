/*
 * Shows a titled screen with three report pages, each a ProWebviewFragmentWithoutTitle that loads
 * a path under a base URL chosen by the debug-mode preference. onChildCreateView binds the views,
 * picks the base URL, sets up the title bar and then builds the pager, which in turn styles the
 * tabs. Tab styling reaches the labels by casting the tab layout's first child to SlidingTabStrip
 * and its children to TextView, one per title. The labels are restyled each time the selected page
 * changes.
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
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.ViewpagerAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment{

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager)
    PageStripViewPager mViewPager;
    @BindView(R.id.id_tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    /**
     * Fragments and titles are parallel lists, so index i in each describes the same page.
     */
    private List<ProWebviewFragmentWithoutTitle> mListFragment = new ArrayList<>();
    private List<String> mListTitle = new ArrayList<>();
    private ViewpagerAdapter mAdapter;

    private String base_url;

    /**
     * base_url must already be set, or every page URL starts with "null".
     */
    private void setupViewPager() {
        // 研究报告
        ProWebviewFragmentWithoutTitle periodicalFragment = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/report/periodical");
        ProWebviewFragmentWithoutTitle researchFragment = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/report/research");
        ProWebviewFragmentWithoutTitle jingxuanFragment = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/report/industrial_report");

        // The lists are fields, so they are emptied before refilling; without this, building the
        // pager again would append a second set of pages.
        mListFragment.clear();
        mListTitle.clear();
        mListFragment.add(periodicalFragment);
        mListFragment.add(researchFragment);
        mListFragment.add(jingxuanFragment);

        mListTitle.add("独家研报");
        mListTitle.add("行业年报");
        mListTitle.add("行研精选");

        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addItems(mListFragment);
        mAdapter.addTitles(mListTitle);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // With the limit equal to the three titles, every page stays alive while swiping, so no
        // WebView is torn down and reloaded.
        mViewPager.setOffscreenPageLimit(mListTitle.size());
        setupTabLayout();
    }

    private void setupTabLayout() {
        // The cast requires the tab layout's parent to be a LinearLayout; the tab layout is then
        // shrunk to its content and centred horizontally.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSlidingTabLayout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mSlidingTabLayout.setLayoutParams(layoutParams);
        mSlidingTabLayout.setFullTab(false);
        mSlidingTabLayout.setDividerWidth(1);
        mSlidingTabLayout.setDividerColors(ContextCompat.getColor(getContext(), R.color.shape_out));
        mSlidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.theme_color));
        // Text size and style are set only after the pager is attached, and the casts in both
        // helpers expect one TextView per title under the strip.
        mSlidingTabLayout.setViewPager(mViewPager);
        setTabTextSize(mListTitle.size());
        // Matches setCurrentItem(0), so the first tab starts out highlighted.
        updateTabStyle(0);

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyle(position);
            }
        });
    }


    /**
     * The selected tab gets black bold text and every other tab gray normal text; for example,
     * position 1 of three makes tab 1 bold and tabs 0 and 2 normal.
     */
    private void updateTabStyle(int position) {
        for (int i = 0; i < mListTitle.size(); i++) {
            if (i == position) {
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTypeface(null, Typeface.BOLD);

            } else {
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * The size 13 is in scaled pixels, the default unit of TextView.setTextSize(float).
     */
    private void setTabTextSize(int size) {
        for (int i = 0; i < size; i++) {
            ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextSize(13);
        }
    }

    private void initTitleBar() {
        mTitle.setText("研究报告");

        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Dismisses whatever fragment the activity reports as its last one, rather than
                // referring to this fragment directly.
                BaseActivity baseActivity = (BaseActivity) getActivity();
                BaseFragment baseFragment = baseActivity.getLastFragment();
                baseFragment.dismiss();
            }
        });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_book, container, false);
        ButterKnife.bind(this, view);
        // debug mode loads the pages from the test host
        if (AppPreferences.getInstance().getDebugMode()) {
            base_url = "http://t2.bizinsight.example/pro";
        } else {
            base_url = "http://m.newsdesk.example/pro";
        }
        initTitleBar();
        setupViewPager();
        return view;
    }
}

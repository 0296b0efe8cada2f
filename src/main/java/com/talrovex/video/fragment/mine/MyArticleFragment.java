/*
 * Shows the user's articles as four swipeable pages, one per status (draft, pending, published,
 * rejected), under a sliding tab bar. onChildCreateView creates four MyArticleChildFragment pages
 * and sets their statuses. It hands the pages and their titles to a ViewpagerAdapter and then
 * connects the tab bar. The fragments, the status array and the title list are matched by index.
 * On every page change the selected tab's text turns bold orange and the others normal grey. The
 * back button dismisses the host activity's last fragment.
 */
package com.talrovex.video.fragment.mine;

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
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.ViewpagerAdapter;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyArticleFragment extends BaseFragment implements OperatorView{

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ViewpagerAdapter mAdapter;

    /**
     * Child pages in tab order; page i gets status[i] and title mTitles.get(i).
     */
    List<MyArticleChildFragment> mListFragment = new ArrayList<>();

    /**
     * Order must match the titles added in onChildCreateView; index 0, drafts, is the page shown
     * first.
     */
    private String[] status = {"draft", "pending", "published","rejected"};

    private List<String> mTitles = new ArrayList<>();

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_article, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText(getResources().getString(R.string.my_article));
        MyArticleChildFragment fragment1 = new MyArticleChildFragment();
        MyArticleChildFragment fragment2 = new MyArticleChildFragment();
        MyArticleChildFragment fragment3 = new MyArticleChildFragment();
        MyArticleChildFragment fragment4 = new MyArticleChildFragment();
        mListFragment.add(fragment1);
        mListFragment.add(fragment2);
        mListFragment.add(fragment3);
        mListFragment.add(fragment4);
        mTitles.add("草稿");
        mTitles.add("待审核");
        mTitles.add("发布");
        mTitles.add("被拒");
        // Statuses are set before the pager creates the children's views, because each child reads
        // its status only in onChildCreateView.
        for (int i = 0; i < mListFragment.size(); i++) {
            mListFragment.get(i).setStatus(status[i]);
        }
        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addTitles(mTitles);
        mAdapter.addItems(mListFragment);
        mViewPager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every page alive, so each child keeps its loaded
        // list and offset when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        initSlidingTab();
        return view;
    }

    /**
     * Reaches each tab's text through the tab strip, the tab layout's first child, whose children
     * are LinearLayouts with the text view first. It clears their padding, then styles them: for
     * position 2, tab 2 turns bold orange and tabs 0, 1 and 3 turn normal grey.
     */
    private void updateTabStyle(int position){
        for (int i = 0; i < mTitles.size(); i++) {
            ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0).setPadding(0,0,0,0);
        }
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == position) {
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTypeface(null, Typeface.BOLD);
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(),R.color.coorange));
            } else {
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTypeface(null, Typeface.NORMAL);
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor(getContext(),R.color.cool_grey));
            }
        }
    }


    private void initSlidingTab(){
        mTabLayout.setAverage(true);
        mTabLayout.setAverageNumber(mTitles.size());
        mTabLayout.setStyle(0);
        mTabLayout.setCustomTabView(R.layout.navigator_item_tab_layout, R.id.text);
        ((SlidingTabStrip) mTabLayout.getChildAt(0)).setSelectedDrawable(R.drawable.shape_selected_tab_bg);
        // The listener is set before setViewPager, so every page change restyles the tabs.
        mTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyle(position);
            }
        });
        mTabLayout.setViewPager(mViewPager);
        // Styles the first tab directly, since no page change reports the starting page; it runs
        // after setViewPager because it reads the tab views from the strip.
        updateTabStyle(0);
    }

    @Override
    public void initView() {

    }

    /**
     * Casts the host activity to BaseActivity, so this fragment must live in one.
     */
    @OnClick({R.id.back})
    public void back(){
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    public void onSuccess(Object object) {

    }
}

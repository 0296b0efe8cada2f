/*
 * Shows a titled screen of four web pages in a ViewPager under a centered sliding tab bar. Each
 * page is a ProWebviewFragmentWithoutTitle opened at a path under a base URL. onChildCreateView
 * binds the views, picks the base URL from the debug-mode preference, wires the back button, then
 * builds the pages. setupViewPager fills the adapter and hands off to configureTabLayout, which
 * styles the tabs and keeps the selected tab bold through a page-change listener. The page list
 * and the title list are kept in step by index.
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

public class DataFragment extends BaseFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onChildCreateView and must not be used
     * before that call.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager)
    PageStripViewPager mViewPager;

    private ViewpagerAdapter mAdapter;
    /**
     * Pages and their tab titles are parallel lists: the fragment at index i is shown under the
     * title at index i.
     */
    private List<BaseFragment> mListFragment=new ArrayList<>();
    private List<String> mListTitle=new ArrayList<>();
    /**
     * Set in onChildCreateView before setupViewPager runs, since every page address is built by
     * appending a path to it.
     */
    private String base_url;
    private void setupViewPager(){
        ProWebviewFragmentWithoutTitle data_auth=ProWebviewFragmentWithoutTitle.newInstance(base_url + "/base");
        ProWebviewFragmentWithoutTitle news_auth=ProWebviewFragmentWithoutTitle.newInstance(base_url + "/base/fast_news");
        ProWebviewFragmentWithoutTitle week_auth=ProWebviewFragmentWithoutTitle.newInstance(base_url + "/base/weekly_reports");
        ProWebviewFragmentWithoutTitle project_auth=ProWebviewFragmentWithoutTitle.newInstance(base_url + "/base/secret");
        // Both lists are cleared first so that building the pager again, as when the view is
        // recreated, does not add a second set of pages.
        mListFragment.clear();
        mListTitle.clear();
        mListFragment.add(data_auth);
        mListFragment.add(news_auth);
        mListFragment.add(week_auth);
        mListFragment.add(project_auth);

        mListTitle.add("数据库");
        mListTitle.add("每日快讯");
        mListTitle.add("一周小结");
        mListTitle.add("项目密报");
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter=new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addTitles(mListTitle);
        mAdapter.addItems(mListFragment);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // With a limit equal to the page count, here 4, every page stays alive once created, so
        // switching tabs does not rebuild the web pages.
        mViewPager.setOffscreenPageLimit(mListTitle.size());
        configureTabLayout();
    }

    // The tab titles live in the SlidingTabStrip, the first child of the tab layout
    private void updateTabStyles(int position) {
        // Walks every tab by index, giving the selected one bold type and the highlight color and
        // the rest normal type and the other color. For position 2 of the four tabs, tab 2 turns
        // bold and tabs 0, 1 and 3 turn normal. Each strip child below the title count must be a
        // TextView, or the cast fails.
        for (int x = 0; x < mListTitle.size(); x++) {
            if (x == position) {
                ((TextView) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(x)).setTypeface(null, Typeface.BOLD);
                ((TextView) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(x)).setTextColor(ContextCompat.getColor(getContext(), R.color.new_texts_color1));
            } else {
                ((TextView) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(x)).setTypeface(null, Typeface.NORMAL);
                ((TextView) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(x)).setTextColor(ContextCompat.getColor(getContext(), R.color.new_btn_color9));
            }
        }
    }

    private void setTabTextSize(int count) {
        // Sets 13sp on the first count tab views; count comes from the title list, so it matches
        // the tabs created for the pages.
        for (int x = 0; x < count; x++) {
            ((TextView) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(x)).setTextSize(13);
        }
    }

    private void configureTabLayout() {
        // The cast assumes the tab layout sits in a LinearLayout. Wrap-content size with
        // horizontal centering keeps the tab bar only as wide as its tabs instead of filling the
        // row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabLayout.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mTabLayout.setLayoutParams(layoutParams);
        mTabLayout.setFullTab(false);
        mTabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.new_btn_color4));
        mTabLayout.setDividerWidth(1);
        mTabLayout.setDividerColors(ContextCompat.getColor(getContext(), R.color.new_btn_color5));
        mTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.newhomeheader3));
        // The tab views are styled only after linking to the pager, because setTabTextSize and
        // updateTabStyles index the tab strip's children.
        mTabLayout.setViewPager(mViewPager);
        setTabTextSize(mListTitle.size());
        updateTabStyles(0);
        // Restyles the tabs whenever a page is selected, so the bold tab follows the visible page.
        mTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyles(position);
            }
        });
    }

    private void initTitleBar() {
        // The debounced listener ignores rapid repeat taps. The host must be a BaseActivity, and
        // the back button dismisses its last fragment.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
            }
        });
        mTitle.setText("创投数据");
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_sliding_tab, container, false);
        ButterKnife.bind(this,view);
        // The debug-mode preference chooses between the test and the live base address. This must
        // happen before setupViewPager builds the page addresses.
        if (AppPreferences.getInstance().getDebugMode()) {
            base_url = "http://test.news.example/pro";
        } else {
            base_url = "http://m.news.example/pro";
        }
        initTitleBar();
        setupViewPager();
        return view;
    }
}

/*
 * Shows the user's collected items as three tabs in a pager that cannot be swiped: two
 * MyCollectChildFragment pages built from the status keys, then one CollectFmAudiosFragment page.
 * A SlidingTabLayout drives the pager, and on every page change it restyles the tab labels so only
 * the selected one is bold and black. A NamedText event on the EventBus only sets a flag. The next
 * time a MyCollectChildFragment page is selected, the pager listener reloads that page and clears
 * the flag.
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
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fm.view.CollectFmAudiosFragment;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyCollectFragment extends BaseFragment implements OperatorView {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * mTitles and mList are parallel lists: the title at index i labels page i. updateTabStyles
     * loops over mTitles while reaching into the tab strip's children, so both lists must have the
     * same length.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<BaseFragment> mList = new ArrayList<>();
    private ViewpagerAdapter mAdapter;
    /**
     * Each key becomes one MyCollectChildFragment page, in this order, so the keys fill pages 0
     * and 1.
     */
    private String[] status = {"video_article", "video_course"};
    /**
     * Set by the cancelCollect event handler and cleared in onPageSelected once a child page has
     * reloaded.
     */
    private boolean cancelCollect = false;


    /**
     * The strip is child 0 of the tab layout, each tab in it is a LinearLayout, and that tab's
     * first child is the label TextView. The tabs must already exist, which is why this runs after
     * setViewPager. Padding is cleared on every label first, then each label gets bold black if
     * its index equals selectedIndex and normal gray otherwise.
     */
    private void updateTabStyles(int selectedIndex) {
        for (int i = 0; i < mTitles.size(); i++) {
            ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0).setPadding(0, 0, 0, 0);
        }
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == selectedIndex) {
                ((TextView) (((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0))).setTypeface(null, Typeface.BOLD);
                ((TextView) (((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0))).setTextColor(ContextCompat.getColor(getContext(), R.color.black));

            } else {
                ((TextView) (((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0))).setTypeface(null, Typeface.NORMAL);
                ((TextView) (((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(0))).setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            }
        }
    }

    private void initSlidingTab() {
        mTabLayout.setAverage(true);
        // Spreads the tabs evenly over as many slots as there are titles, here three.
        mTabLayout.setAverageNumber(mTitles.size());
        mTabLayout.setStyle(0);
        // Must come before setViewPager so the tabs are built from item_tab_text with the text id
        // as their label.
        mTabLayout.setCustomTabView(R.layout.item_tab_text, R.id.text);
        ((SlidingTabStrip) mTabLayout.getChildAt(0)).setSelectedDrawable(R.drawable.bg_tab_selected_indicator);
        mTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyles(position);
            }
        });
        mTabLayout.setViewPager(mViewPager);
        // Styles tab 0 by hand because no page-change callback fires for the page that is shown at
        // start.
        updateTabStyles(0);
    }

    @Override
    public void initView() {

    }

    @OnClick
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Only the "cancel_collect" url sets the flag, and every other NamedText is ignored. Nothing
     * reloads here; the reload waits for the next page selection.
     */
    @Subscribe
    public void cancelCollect(NamedText response) {
        if ("cancel_collect".equals(response.getUrl())) {
            cancelCollect = true;

        }

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        mTitle.setText(getResources().getString(R.string.mine_collect));

        // With paging off, tapping a tab is the only way to change pages.
        mViewPager.setPagingEnabled(false);

        // Both lists are fields that outlive the view, so they are cleared to avoid duplicate
        // pages and titles when the view is created again.
        mList.clear();
        mTitles.clear();
        for (String s : status) {
            MyCollectChildFragment fragment = MyCollectChildFragment.newInstance(s);
            mList.add(fragment);
        }
        // The audio page is added third so it lines up with the third title.
        mList.add(new CollectFmAudiosFragment());
        mTitles.add("视频");
        mTitles.add("精品课");
        mTitles.add("音频");

        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addItems(mList);
        mAdapter.addTitles(mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        initSlidingTab();


        // A limit of 4 is more than the three pages, so every page stays alive once it has been
        // created.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The flag is consumed only on a MyCollectChildFragment page. Example: cancel on
                // page 0, then select page 2 (audio) and the flag stays set; then select page 1
                // and it calls getData(true) and clears the flag. The other child page is not
                // reloaded.
                if (cancelCollect && mAdapter.getItem(position) instanceof MyCollectChildFragment) {
                    MyCollectChildFragment fragment = (MyCollectChildFragment) mAdapter.getItem(position);
                    fragment.getData(true);
                    cancelCollect = false;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onSuccess(Object result) {

    }


}

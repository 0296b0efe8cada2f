/*
 * Shows a pager of question screens under three text tabs (all, bought, pro): a question list, the
 * course page and, for a signed-in pro user, a pro page. createFragments builds the page list from
 * stored preferences; onChildCreateView binds views, registers for events and installs the pager.
 * Tab clicks and page changes both restyle the tabs through reset followed by setSelectedTab.
 * Login and logout events rebuild the pages while keeping the current index, and onDestroyView
 * releases the bindings and the event registration.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.adapter.TabPagerAdapter;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.pro.ProFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionAllFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Current page list; createFragments replaces it with a new list rather than changing the old
     * one.
     */
    List<Fragment> fragments = new ArrayList<>();
    TabPagerAdapter mAdapter;
    /**
     * Assigned in onChildCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.bought)
    TextView bought;
    @BindView(R.id.pro)
    TextView pro;

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewpager;

    /**
     * Puts the list page at index 0 and the course page at index 1, each from its
     * newInstance(false); a pro page without its own title goes at index 2 only when the stored
     * user key is non-empty and the pro flag is set, so the result has 2 or 3 pages.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        QuestionListFragment questionListFragment = QuestionListFragment.newInstance(false);
        fragments.add(questionListFragment);
        MyCourseFragment myCourseFragment = MyCourseFragment.newInstance(false);
        fragments.add(myCourseFragment);
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            if (AppPreferences.getInstance().isTmtPro()) {
                ProFragment proFragment = ProFragment.newInstance(false);
                proFragment.setHasTitle(false);
                fragments.add(proFragment);
            }
        }
        return fragments;
    }

    @Subscribe
    public void loginEvent(NamedText namedText) {
        // Both branches rebuild the same way: remember the index, give the pager's existing
        // adapter a fresh page list, reattach it so the pager reloads its pages, then restore the
        // index; if logout drops the count from 3 to 2 while index 2 is showing, ViewPager clamps
        // the restored index to 1.
        if ("get_info_success".equals(namedText.getUrl())) {
            int currentItem = mViewpager.getCurrentItem();
            TabPagerAdapter tabPagerAdapter = (TabPagerAdapter) mViewpager.getAdapter();
            fragments = createFragments();
            tabPagerAdapter.setFragments(fragments);
            mViewpager.setAdapter(tabPagerAdapter);
            mViewpager.setCurrentItem(currentItem);
        } else if ("logout_success".equals(namedText.getUrl())) {
            int currentItem = mViewpager.getCurrentItem();
            TabPagerAdapter tabPagerAdapter = (TabPagerAdapter) mViewpager.getAdapter();
            fragments = createFragments();
            tabPagerAdapter.setFragments(fragments);
            mViewpager.setAdapter(tabPagerAdapter);
            mViewpager.setCurrentItem(currentItem);
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent container, so the root's layout parameters are
        // not resolved against one.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_all_fragment2, null);
        unbinder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        fragments = createFragments();
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewpager.setPagingEnabled(true);
        mViewpager.setAdapter(mAdapter);
        // With at most three pages, a limit of 4 keeps every page alive once created, so switching
        // tabs does not rebuild them.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(this);
        // Setting index 0 on a pager already at 0 may not call onPageSelected, so the first tab is
        // styled directly.
        mViewpager.setCurrentItem(0);
        setSelectedTab(0);

        all.setOnClickListener(this);
        bought.setOnClickListener(this);
        pro.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Clearing every tab first leaves only the tab chosen below highlighted; when the page
        // actually changes, onPageSelected repeats the same styling.
        reset();
        switch (v.getId()) {
            case R.id.all:
                setSelectedTab(0);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.bought:
                setSelectedTab(1);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.pro:
                // The highlighted tab is read back from the pager: with only two pages, index 2 is
                // clamped to 1, so bought is highlighted rather than pro.
                mViewpager.setCurrentItem(2);
                setSelectedTab(mViewpager.getCurrentItem());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // Runs when the pager settles on a different page, from a swipe or from setCurrentItem; an
        // index outside 0 to 2 leaves every tab in the cleared style.
        reset();
        switch (i) {
            case 0:
                setSelectedTab(0);
                break;
            case 1:
                setSelectedTab(1);
                break;
            case 2:
                setSelectedTab(2);
                break;

        }
    }

    /**
     * Returns all three tabs to the unselected look, lighter gray 0xff999999 text without
     * simulated bold.
     */
    public void reset() {
        all.setTextColor(0xff999999);
        bought.setTextColor(0xff999999);
        pro.setTextColor(0xff999999);
        all.getPaint().setFakeBoldText(false);
        bought.getPaint().setFakeBoldText(false);
        pro.getPaint().setFakeBoldText(false);
    }

    /**
     * Gives one tab darker 0xff333333 text with simulated bold; it does not clear the other tabs,
     * so callers run reset first, and any number other than 0, 1 or 2 changes nothing.
     */
    public void setSelectedTab(int number) {
        switch (number) {
            case 0:
                all.setTextColor(0xff333333);
                all.getPaint().setFakeBoldText(true);
                break;
            case 1:
                bought.setTextColor(0xff333333);
                bought.getPaint().setFakeBoldText(true);
                break;
            case 2:
                pro.setTextColor(0xff333333);
                pro.getPaint().setFakeBoldText(true);
                break;

        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }
}

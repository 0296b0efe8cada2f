/*
 * Shows the same three-tab question pager as QuestionAllFragment, with a list page, a course page
 * and a pro page added only for a signed-in pro user. createFragments decides the pages,
 * onChildCreateView wires binding, event registration, adapter and listeners, and login or logout
 * events swap in a rebuilt page list at the same index. Clicking the pro tab moves to the pro page
 * only when the adapter actually has a third page; otherwise the current tab stays highlighted.
 * Tab styling always goes through reset and then setSelectedTab.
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

public class QuestionAllFragment2 extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Holds the pages most recently produced by createFragments; each rebuild assigns a new list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Adapter created in onChildCreateView; loginEvent works with the pager's current adapter,
     * which is this same object.
     */
    TabPagerAdapter mAdapter;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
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
     * Index 0 is always the question list and index 1 the course page, both from
     * newInstance(false); index 2 exists only when the stored user key is non-empty and the pro
     * flag is true, and that pro page is told to hide its own title.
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
        // Login info and logout are handled identically: keep the current index, hand the existing
        // adapter a new page list, set it on the pager again so the pages reload, then go back to
        // the kept index, which ViewPager clamps if fewer pages remain, for example index 2
        // becomes 1 with two pages.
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
        // Inflated with no parent container, the same layout QuestionAllFragment uses.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_question_all_fragment2, null);
        unbinder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        fragments = createFragments();
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewpager.setPagingEnabled(true);
        mViewpager.setAdapter(mAdapter);
        // At most three pages exist, so a limit of 4 keeps all of them in memory after their first
        // creation.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(this);
        mViewpager.setCurrentItem(0);
        // Styling tab 0 directly covers the case where setting the already current index 0 does
        // not trigger onPageSelected.
        setSelectedTab(0);

        all.setOnClickListener(this);
        bought.setOnClickListener(this);
        pro.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Every tab returns to the unselected style before one is highlighted again.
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
                // The pro page exists only when the adapter reports more than two pages; with two
                // pages the pager stays where it is and the current tab is highlighted again after
                // reset, for example bought when index 1 is showing.
                if (mViewpager.getAdapter() != null && mViewpager.getAdapter().getCount() > 2) {
                    setSelectedTab(2);
                    mViewpager.setCurrentItem(2);
                } else {
                    setSelectedTab(mViewpager.getCurrentItem());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the event subscription made in onChildCreateView, so loginEvent stops receiving
        // events once the view is gone.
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
        // Page changes from swipes and from setCurrentItem both arrive here; an index other than
        // 0, 1 or 2 leaves every tab unhighlighted.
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
     * Sets all three tabs to lighter gray 0xff999999 text and turns simulated bold off.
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
     * Highlights a single tab with darker 0xff333333 text and simulated bold without touching the
     * others, so reset must run first; numbers outside 0 to 2 have no effect.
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

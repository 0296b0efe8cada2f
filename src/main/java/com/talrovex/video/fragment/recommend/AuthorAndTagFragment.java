/*
 * Hosts two tabs, interested authors and interested tags, in a ViewPager with a SlidingTabLayout.
 * Each time the view is created it rebuilds the fragment and title lists in matching order, hands
 * them to ViewpagerAdapter and then configures the tab strip. A page-change listener restyles the
 * tab labels so that the selected one is bold and black and the others are normal and gray. The
 * back button dismisses the activity's last fragment.
 */
package com.talrovex.video.fragment.recommend;

import android.graphics.Typeface;
import android.os.Bundle;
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

public class AuthorAndTagFragment extends BaseFragment implements OperatorView {

    @BindView(R.id.right_image)
    ImageView mRight;
    @BindView(R.id.title)
    TextView  mTitle;

    @BindView(R.id.id_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.id_viewpager)
    ViewPager        mViewPager;

    /**
     * Pages and their tab titles are kept index-aligned, and mTitles.size() also sets how many
     * tabs the layout spreads evenly.
     */
    private List<BaseFragment> mList   = new ArrayList<>();
    private List<String>       mTitles = new ArrayList<>();

    private ViewpagerAdapter mViewpagerAdapter;

    /**
     * Walks the tab layout's structure: child 0 is the SlidingTabStrip, each of its children is
     * one tab's LinearLayout, and that layout's child 0 is the label. The tabs must therefore
     * already exist, which setViewPager ensures before the first call.
     */
    private void updateTabStyles(int position) {
        //处理padding
        for (int i = 0; i < mTitles.size(); i++) {
            LinearLayout mLinearLayout = (LinearLayout) ((SlidingTabStrip)
                    mTabLayout.getChildAt(0)).getChildAt(i);
            mLinearLayout.getChildAt(0)
                    .setPadding(0, 0, 0, 0);
        }

        // For position 1, tab 0 becomes normal and gray and tab 1 becomes bold and black.
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == position) {
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0))
                        .getChildAt(i)).getChildAt(0)).setTypeface(null, Typeface.BOLD);
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0))
                        .getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor
                        (getContext(), R.color.black));
            } else {
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0))
                        .getChildAt(i)).getChildAt(0)).setTypeface(null, Typeface.NORMAL);
                ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabLayout.getChildAt(0))
                        .getChildAt(i)).getChildAt(0)).setTextColor(ContextCompat.getColor
                        (getContext(), R.color.text_gray));
            }
        }
    }


    private void initSlidingTab() {
        mTabLayout.setAverage(true);
        // Set from the title count, so the titles must be filled before this method runs.
        mTabLayout.setAverageNumber(mTitles.size());
        mTabLayout.setStyle(0);
        // The tab view layout is set before setViewPager, which builds the tabs from it.
        mTabLayout.setTabViewLayout(R.layout.item_tab_text, R.id.text);
        ((SlidingTabStrip) mTabLayout.getChildAt(0))
                .setSelectedDrawable(R.drawable.bg_tab_selected_indicator);
        // Registered on the tab layout rather than the pager, so label styles follow page swipes.
        mTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyles(position);
            }
        });
        // Creates the tab views from the adapter's titles; the updateTabStyles(0) call after it
        // styles the first tab as selected, matching setCurrentItem(0).
        mTabLayout.setViewPager(mViewPager);
        updateTabStyles(0);
    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment()
                .dismiss();
    }

    @Override
    public void initView() {

    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect, container, false);
        // Fills the bound fields that are used immediately below; the returned Unbinder is not
        // kept.
        ButterKnife.bind(this, view);
        // The right-hand icon of the shared title bar is hidden on this screen.
        mRight.setVisibility(View.GONE);
        mTitle.setText(getActivity().getResources()
                .getString(R.string.author_and_tag));

        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTabLayout.setLayoutParams(tabLayoutParams);

        // Fragments and titles are added in the same order, so title i labels page i. Both lists
        // are cleared each time the view is created.
        mViewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mList.clear();
        mTitles.clear();
        InterestedAuthorFragment f1 = new InterestedAuthorFragment();
        mList.add(f1);
        mTitles.add(getActivity().getResources()
                .getString(R.string.author));
        InterestedTagFragment f2 = new InterestedTagFragment();
        mList.add(f2);
        mTitles.add(getActivity().getResources()
                .getString(R.string.tag));

        mViewpagerAdapter.addItems(mList);
        mViewpagerAdapter.addTitles(mTitles);
        mViewPager.setAdapter(mViewpagerAdapter);
        mViewPager.setCurrentItem(0);

        // Runs last because it needs both the filled title list and the pager that already has its
        // adapter.
        initSlidingTab();
        return view;
    }

    @Override
    public void onSuccess(Object o) {

    }
}

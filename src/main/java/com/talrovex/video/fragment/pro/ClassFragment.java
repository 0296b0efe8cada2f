/*
 * Shows a titled screen with a back button and two swipeable web pages, one for base_url plus
 * /groups and one for base_url plus /groups/extracted. It inflates the same fragment_book layout
 * as BookFragment and then follows the same steps: bind the views, choose the base URL from the
 * debug-mode preference, set the title, then build the pager and style the tabs. mListTitle drives
 * the adapter titles, the offscreen limit and the loops that restyle the tab labels, so tab
 * styling must follow setViewPager.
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

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class ClassFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.live_title)
    ConstraintLayout mTitleBar;
    @BindView(R.id.live_viewpager)
    PageStripViewPager mViewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout mSlidingTabLayout;

    private ViewpagerAdapter mAdapter;

    /**
     * Parallel lists: index i of the pages and index i of the titles describe the same tab.
     */
    private List<BaseFragment> mListFragment = new ArrayList<>();
    private List<String> mListTitle = new ArrayList<>();

    /**
     * Assigned in onChildCreateView before setupViewPager builds page URLs from it.
     */
    private String base_url;

    private void setupViewPager() {
        ProWebviewFragmentWithoutTitle mLive = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/groups");
        ProWebviewFragmentWithoutTitle mExtract = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/groups/extracted");
        // The lists are cleared after the page fragments are built but before they are added, so a
        // repeated setup still yields exactly two pages.
        mListFragment.clear();
        mListTitle.clear();
        mListFragment.add(mLive);
        mListFragment.add(mExtract);
        mListTitle.add("在线课堂");
        mListTitle.add("往期精彩内容");
        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addTitles(mListTitle);
        mAdapter.addItems(mListFragment);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // Two titles give a limit of 2, which keeps both web pages alive while swiping.
        mViewPager.setOffscreenPageLimit(mListTitle.size());
        styleTabLayout();

    }

    private void styleTabLayout() {
        // The cast requires a LinearLayout parent around the tab layout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                mSlidingTabLayout.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mSlidingTabLayout.setLayoutParams(params);
        mSlidingTabLayout.setFullTab(false);
        mSlidingTabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mSlidingTabLayout.setDividerWidth(1);
        mSlidingTabLayout.setDividerColors(ContextCompat.getColor(getContext(), R.color.shape_out));
        mSlidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.theme_color));
        // Creates the tab views that setTabTextSize and updateTabSelection then cast and restyle.
        mSlidingTabLayout.setViewPager(mViewPager);

        setTabTextSize(mListTitle.size());
        // Matches setCurrentItem(0), so the first tab starts bold.
        updateTabSelection(0);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the label styling in step with the pager on every page change.
                updateTabSelection(position);
            }
        });
    }

    /**
     * Casts child 0 to SlidingTabStrip and its child i to a TextView; a position outside the title
     * range leaves every label gray.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mListTitle.size(); i++) {
            if (i == position) {
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTypeface(null, Typeface.BOLD);
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextColor(
                        ContextCompat.getColor(getContext(), R.color.black));
            } else {
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTypeface(null, Typeface.NORMAL);
                ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextColor(
                        ContextCompat.getColor(getContext(), R.color.text_gray));
            }
        }
    }

    /**
     * Applies size 15, which TextView reads as scaled pixels, to the first size labels.
     */
    private void setTabTextSize(final int size) {
        for (int i = 0; i < size; i++) {
            ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextSize(15);
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain title, back, live_title, live_viewpager and tablayout, or
        // binding throws.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_book, container, false);
        ButterKnife.bind(this, view);
        // Debug mode picks the staging host and otherwise the production host, each with the /pro
        // path.
        if (AppPreferences.getInstance().getDebugMode()) base_url = "http://t2.staging.example/pro";
        else base_url = "http://m.site.example/pro";
        // Both calls read bound views, so binding must come first.
        initTitleBar();
        setupViewPager();
        return view;
    }

    private void initTitleBar() {
        mTitle.setText("在线课堂");
        // Back dismisses the host BaseActivity's last fragment; any other host type fails the
        // cast.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
            }
        });
    }

}

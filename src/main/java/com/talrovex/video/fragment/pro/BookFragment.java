/*
 * Shows a titled screen with a back button and two swipeable web pages under a centred tab strip.
 * onChildCreateView inflates the layout, binds the views through ButterKnife and picks a base URL
 * from the debug-mode preference. It then calls initTitleBar and setupViewPager, and
 * setupViewPager ends by calling styleTabLayout. mListTitle is shared state: it feeds the
 * adapter's titles, the offscreen page limit and the loop bounds that restyle the tab labels.
 * Label styling reaches into the SlidingTabStrip's children, so it must run after setViewPager has
 * created them.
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
import butterknife.Unbinder;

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

public class BookFragment extends BaseFragment {

    @BindView(R.id.live_viewpager)
    PageStripViewPager mViewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    private ViewpagerAdapter mAdapter;

    /**
     * Pages and titles are parallel lists: index i of each describes the same tab, so both must be
     * filled in the same order.
     */
    private List<BaseFragment> mListFragment = new ArrayList<>();
    private List<String> mListTitle = new ArrayList<>();

    /**
     * Set in onChildCreateView before setupViewPager appends page paths to it, and null until
     * then.
     */
    private String base_url;

    /**
     * Kept so onDestroyView can release the bindings; nulled after release, so a later
     * onDestroyView skips the unbind.
     */
    private Unbinder mUnbinder;

    private void setupViewPager() {
        // Clearing first keeps both lists at exactly two entries if the view is created again for
        // the same fragment instance.
        mListFragment.clear();
        mListTitle.clear();
        // The first page loads base_url plus /books and the second loads base_url plus
        // /books/reviews; the titles below follow the same order.
        ProWebviewFragmentWithoutTitle mReviews = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/books");
        ProWebviewFragmentWithoutTitle mRecommendations = ProWebviewFragmentWithoutTitle.newInstance(base_url + "/books/reviews");
        mListFragment.add(mReviews);
        mListFragment.add(mRecommendations);
        mListTitle.add("最新荐书");
        mListTitle.add("书评推荐");
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        mAdapter = new ViewpagerAdapter(getChildFragmentManager());
        mAdapter.addTitles(mListTitle);
        mAdapter.addItems(mListFragment);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // With two titles the limit is 2, which covers every other page, so neither web page is
        // torn down when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(mListTitle.size());
        styleTabLayout();

    }

    private void styleTabLayout() {
        // The cast assumes the tab layout's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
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
        // setViewPager fills the strip with tab views from the adapter; the text-size and
        // selection passes below depend on those children already existing.
        mSlidingTabLayout.setViewPager(mViewPager);

        setTabTextSize(mListTitle.size());
        // Page 0 was selected in setupViewPager, so the first tab starts bold.
        updateTabSelection(0);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Restyles on every page change so that the selected label is bold black and every
                // other label is normal gray.
                updateTabSelection(position);
            }
        });
    }

    /**
     * Treats child 0 of the tab layout as the SlidingTabStrip and its child i as the TextView for
     * tab i; any other tab view type fails the cast. A position outside 0 to size minus 1 leaves
     * every tab gray.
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
     * Sets the first size tab labels to 15, which TextView.setTextSize reads as scaled pixels.
     */
    private void setTabTextSize(final int size) {
        for (int i = 0; i < size; i++) {
            ((TextView) ((SlidingTabStrip) mSlidingTabLayout.getChildAt(0)).getChildAt(i)).setTextSize(15);
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_book, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Debug mode selects a staging host and otherwise a production host; both end with the
        // same /pro path.
        if (AppPreferences.getInstance().getDebugMode()) base_url = "http://t2.staging.example/pro";
        else base_url = "http://m.site.example/pro";
        // Views must already be bound, because both calls dereference bound fields.
        initTitleBar();
        setupViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void initTitleBar() {
        mTitle.setText("前沿书库");
        // Back asks the host for its last fragment and dismisses it; the host must be a
        // BaseActivity or the cast fails.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
            }
        });
    }

}

/*
 * Horizontal scrolling tab bar bound to a ViewPager. setViewPager registers an internal
 * page-change listener and builds the tabs. That listener moves the strip's indicator as pages
 * scroll, scrolls this view to keep the tab in sight, and forwards every callback to the listener
 * given through setOnPageChangeListener. Tabs are rebuilt only by setViewPager, setAverageNumber
 * and notifyDataSetChanged, so the width flags and a custom tab layout take effect at the next of
 * those calls.
 */
package com.talrovex.video.widget.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one per page of a ViewPager. The indicator follows the pager as it
 * moves, a tap on a tab shows its page, and the selected tab is scrolled into view.
 * Child 0 is the SlidingTabStrip holding the tab views.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * This is the gap kept to the left of a selected tab when it is scrolled into view with style
     * 0.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 14;

    /**
     * TITLE_OFFSET_DIPS is converted to pixels once, at construction.
     */
    private final int titleOffset;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    private InternalViewPagerListener pageListener;
    private final SlidingTabStrip tabStrip;
    /**
     * 0 keeps the selected tab near the left edge, 1 centres it.
     */
    private int style;
    private boolean fullTab;
    private boolean halfFullTab;
    private boolean average;
    /**
     * This is the weight sum used when average is on. A value of 0 or less falls back to the tab
     * count.
     */
    private int averageNumber;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport stretches the strip to the full width, which weighted tabs need in
        // order to share that width.
        setFillViewport(true);
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Tabs share the whole width equally.
     */
    public void setFullTab(boolean fullTab) {
        this.fullTab = fullTab;
    }

    /**
     * Tabs share half of the width equally.
     */
    public void setHalfFullTab(boolean halfFullTab) {
        this.halfFullTab = halfFullTab;
    }

    public boolean isAverage() {
        return average;
    }

    /**
     * Tabs get equal widths: the width divided by the average number, or by the tab count when
     * no number is set.
     */
    public void setAverage(boolean average) {
        this.average = average;
    }

    /**
     * Tabs are rebuilt at once when a pager is attached, unlike the other width setters, which
     * wait for the next rebuild.
     */
    public void setAverageNumber(int averageNumber) {
        this.averageNumber = averageNumber;
        if (viewPager != null) {
            populateTabStrip();
        }
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    public void setDividerWidth(int width) {
        tabStrip.setDividerWidth(width);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    /**
     * Each tab is inflated from layoutResId; its title goes into the TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setTabViewLayout(int layoutResId, int textViewId) {
        setCustomTabView(layoutResId, textViewId);
    }

    public void setTextAndId(int layoutResId, int textViewId) {
        setCustomTabView(layoutResId, textViewId);
    }

    /**
     * Builds one tab per page of viewPager's adapter and follows its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared and the previous pager's listener is removed, so that pager's
        // scrolls no longer move this strip.
        tabStrip.removeAllViews();
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Each pager gets a new listener, so the indicator follows only the pager attached
            // last.
            pageListener = new InternalViewPagerListener();
            viewPager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    /**
     * Rebuilds the tabs from the pager's adapter, after its pages have changed.
     */
    public void notifyDataSetChanged() {
        if (viewPager != null) {
            populateTabStrip();
        }
    }

    /**
     * Used for every tab when no custom layout id is set. Because it is protected, subclasses can
     * replace it.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void populateTabStrip() {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Any of the three flags gives every tab weight 1 and zero width, so tab widths come from
        // the weight sum.
        boolean weighted = fullTab || halfFullTab || average;
        if (halfFullTab) {
            // A weight sum of twice the tab count gives each tab 1/(2n) of the width. Three tabs
            // fill half the width, a sixth each.
            tabStrip.setWeightSum(count * 2f);
        } else if (average && averageNumber > 0) {
            // Each tab takes 1/averageNumber of the width. Three tabs with averageNumber 4 leave a
            // quarter of the width empty.
            tabStrip.setWeightSum(averageNumber);
        } else {
            // A non-positive weight sum makes LinearLayout use the sum of the child weights, so
            // weighted tabs split the full width equally.
            tabStrip.setWeightSum(-1f);
        }
        for (int i = 0; i < count; i++) {
            View tabView = null;
            TextView tabTitleView = null;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // The title view is looked up inside the inflated layout. If it is missing and the
                // root is a TextView, the root takes the title.
                tabTitleView = tabView.findViewById(tabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            // position is copied into a final local so each click listener selects its own page.
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            LinearLayout.LayoutParams params = weighted
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabStrip.addView(tabView, params);
        }
        // After rebuilding, the indicator is placed on the current page with no offset.
        tabStrip.setScrollPosition(viewPager.getCurrentItem(), 0f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // When attached, the bar scrolls to the current page's tab, so a reattached bar shows
            // the selected tab.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so tab tabIndex, moved right by positionOffset pixels, is in view.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        // Out-of-range indexes are ignored, which also covers the case where no tabs have been
        // built yet.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // Style 1 centres the tab. A tab at left 300, 100 wide, in a 500-wide view gives
            // scrollX 300 - 200 = 100.
            if (style == 1) {
                targetScrollX -= (getWidth() - selectedChild.getWidth()) / 2;
            } else if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= titleOffset;
            }
            // HorizontalScrollView clamps scrollTo, so negative or oversized targets stop at the
            // ends.
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * This holds the last scroll state reported by the pager and is read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            tabStrip.setScrollPosition(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // This is the pixel offset within the current tab. Halfway (0.5) across a 120-pixel
            // tab scrolls 60 pixels further.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // When the pager is idle, the indicator and scroll position are set here. Otherwise
            // onPageScrolled moves them as the page slides.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setScrollPosition(position, 0f);
                scrollToTab(position, 0);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }
}

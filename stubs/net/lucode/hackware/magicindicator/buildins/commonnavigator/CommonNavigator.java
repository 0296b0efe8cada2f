// Stand-in for MagicIndicator (not served by any registry): a HorizontalScrollView that lays out the
// adapter's titles in a row over its indicator, tells them about selection and scrolling, and scrolls
// so the current title sits at scrollPivotX of the width. In adjust mode the titles share the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike this stub, the library's CommonNavigator is a FrameLayout that holds its
 * HorizontalScrollView as a child rather than being one.
 */
public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final FrameLayout mContent;
    private LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode, mSkimOver, mAttached, mNeedsDispatch;
    private float mScrollPivotX = 0.5f;
    private int mLeftPadding;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mSelectedIndex, mLastIndex, mScrollState;
    private float mLastScrollPosition;
    /** How far each title is selected (0..1); -1 until told. */
    private float[] mEnterPercents = new float[0];

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContent = new FrameLayout(context);
        addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void init() {
        Context context = getContext();
        mContent.removeAllViews();
        FrameLayout indicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setPadding(mLeftPadding, 0, 0, 0);
        mContent.addView(indicatorContainer, new FrameLayout.LayoutParams(-1, -1));
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(-1, -1));
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            // In adjust mode every title gets weight 1 here, while the library takes each weight
            // from the adapter's getTitleWeight, which returns 1 unless overridden.
            mTitleContainer.addView(title, mAdjustMode ? new LinearLayout.LayoutParams(0, -1, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -1));
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) indicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(-1, -1));
        mEnterPercents = new float[count];
        Arrays.fill(mEnterPercents, -1f);
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, count - 1));
        mPositionDataList.clear();
        mNeedsDispatch = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mTitleContainer == null || mEnterPercents.length == 0) return;
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = d.mContentLeft = v.getLeft();
            d.mTop = d.mContentTop = v.getTop();
            d.mRight = d.mContentRight = v.getRight();
            d.mBottom = d.mContentBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                d.mContentLeft = m.getContentLeft();
                d.mContentTop = m.getContentTop();
                d.mContentRight = m.getContentRight();
                d.mContentBottom = m.getContentBottom();
            }
            mPositionDataList.add(d);
        }
        if (mIndicator != null) mIndicator.onPositionDataProvide(mPositionDataList);
        // After a rebuild or resize the titles, indicator and scroll are set to the selected page.
        if ((mNeedsDispatch || changed) && mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // By default the library reselects the current page on every layout while idle, but
            // this stub does so only after init or when the layout changed.
            mNeedsDispatch = false;
            onPageSelected(mSelectedIndex);
            onPageScrolled(mSelectedIndex, 0f, 0);
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) return;
        if (Float.isNaN(positionOffset)) positionOffset = 0f; // a pager not laid out yet has no width
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= mLastScrollPosition;
        mLastScrollPosition = scrollPosition;
        int count = mEnterPercents.length;
        for (int i = 0; i < count; i++) {
            float enter = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            // Skimming over: on a settling jump the titles between source and target stay unselected.
            if (mSkimOver && mScrollState == ViewPager.SCROLL_STATE_SETTLING && i != mSelectedIndex && i != mLastIndex) {
                enter = 0f;
            }
            float previous = mEnterPercents[i];
            if (enter == previous) continue;
            mEnterPercents[i] = enter;
            if (enter > previous) title(i).onEnter(i, count, enter, leftToRight);
            else title(i).onLeave(i, count, 1f - enter, leftToRight);
        }
        if (!mAdjustMode && !mPositionDataList.isEmpty()) {
            PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, Math.min(position + 1, count - 1));
            float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
            scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitleContainer == null) return;
        mLastIndex = mSelectedIndex;
        mSelectedIndex = position;
        int count = mEnterPercents.length;
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onSelected(i, count);
            else title(i).onDeselected(i, count);
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        if (mAttached) init();
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public int getLeftPadding() {
        return mLeftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }
}

/*
 * Builds the data page as a RecyclerView whose row kind depends only on position. Row 0 shows two
 * charts in a pager with a range switch, row 1 a two-tab fragment pager, row 2 a two-column number
 * grid, and every later row a report list. Center and bottom holders set themselves up entirely in
 * their constructors, while onBindViewHolder fills only the chart and number rows. The chart row's
 * range and page choices live in adapter fields, so they survive rebinding.
 */
package com.talrovex.video.adapter.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.talrovex.video.R;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.ViewpagerAdapterForImage;
import com.talrovex.video.adapter.pro.NumberAdapter;
import com.talrovex.video.bean.data.EventChange;
import com.talrovex.video.bean.pro.DataVariation;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.data.HotIndustryFragment;
import com.talrovex.video.fragment.data.HotIndustryFragment2;
import com.talrovex.video.fragment.data.HotInvestorFragment;
import com.talrovex.video.fragment.data.HotInvestorFragment2;
import com.talrovex.video.fragment.recommend.ViewPagerListFragment;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.widget.ChartView;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;
import com.talrovex.video.widget.segmentcontrol.SegmentControl;

import java.util.ArrayList;
import java.util.List;

/**
 * setFragmentManager must be called before the first row-1 holder is created, because that
 * holder's constructor builds its pager adapter from fragmentManager straight away.
 */
public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    FragmentManager fragmentManager;
    /**
     * Slot 0 must hold a list of EventChange and slot 2 a DataVariation. The size alone sets the
     * row count, so each entry past index 2 yields another bottom row.
     */
    List<Object> items = new ArrayList<>();
    Context context;

    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder, so they
     * must stay distinct.
     */
    int typeTop = 0;
    int typeCenter = 1;
    int typeBottom = 2;
    int typeNumber = 3;

    ViewpagerAdapterForImage imageAdapter;
    /**
     * Holds the two chart views that form the top row's pager pages. It is cleared and refilled on
     * every top-row bind, so it stays at two entries.
     */
    List<LinearLayout> chartContainers = new ArrayList<>();
    /**
     * SectionPagerBottomAdapter.getItem looks this up by page position and reuses an entry only
     * when it is a ViewPagerListFragment.
     */
    SparseArrayCompat<TabHolderScrollingContent> tabFragments = new SparseArrayCompat<>();
    /**
     * Each CenterViewHolder reassigns this as it is built, so it refers to the most recently
     * created center pager adapter.
     */
    SectionPagerBottomAdapter pagerAdapter;
    /**
     * True while the full event range is charted and false for the last-seven view. The segment
     * listener writes it, and the next bind reads it to restore the choice.
     */
    boolean showInvestors = false;
    /**
     * The last selected chart page, 0 or 1. The page listener saves it and the next top-row bind
     * restores it with setCurrentItem.
     */
    int pageIndex = 0;

    public DataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Position 0 gives the industry fragment; any other position, which is 1 with the two titles
     * set in setupPager, gives the investor fragment.
     */
    public BaseFragment createFragment(int position) {
        if(position == 0){
            return new HotIndustryFragment2();
        }else {
            return new HotInvestorFragment2();
        }
    }




    /**
     * Stores the list as given and does not notify, so the caller has to call notifyDataSetChanged
     * before the change shows.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = typeTop;

        // The type comes from position, not item content. For example, five items give top,
        // center, number, bottom, bottom.
        switch (position) {
            case 0:
                type = typeTop;
                break;
            case 1:
                type = typeCenter;
                break;
            case 2:
                type = typeNumber;
                break;
            default:
                type = typeBottom;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == typeTop) {
            // Clearing first keeps the pager at two pages; without it, each rebind would append
            // two more charts.
            chartContainers.clear();
            TopViewHolder topHolder = (TopViewHolder) holder;
            List<EventChange> eventList = (List<EventChange>) items.get(0);
            // unless the full range is selected, only the last seven entries are charted
            if (!showInvestors) {
                // With 10 events this is subList(3, 10), entries 3 to 9. The list needs at least
                // seven entries for this window.
                topHolder.events = eventList.subList(eventList.size() - 7, eventList.size());
            } else {
                topHolder.events = eventList;
            }

            // Both charts get the same events; they differ only in the boolean passed when
            // TopViewHolder creates them.
            topHolder.chartOne.setList(topHolder.events);
            chartContainers.add(topHolder.chartOne);
            topHolder.chartTwo.setList(topHolder.events);
            chartContainers.add(topHolder.chartTwo);

            // The listener captures this bind's eventList and holder and rewrites both charts
            // directly, so switching range needs no rebind. It also records the choice for later
            // binds.
            topHolder.mSegmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
                @Override
                public void onSegmentControlClick(int index) {
                    if (index == 0) {
                        topHolder.chartOne.setList(eventList.subList(eventList.size() - 7, eventList.size()));
                        topHolder.chartTwo.setList(eventList.subList(eventList.size() - 7, eventList.size()));
                        showInvestors = false;
                    } else {
                        topHolder.chartTwo.setList(eventList);
                        topHolder.chartOne.setList(eventList);
                        showInvestors = true;
                    }
                }
            });

            // Selects the segment that matches the stored range, so the control agrees with the
            // charts set above.
            if (!showInvestors) {
                topHolder.mSegmentControl.setSelectedIndex(0);
            } else {
                topHolder.mSegmentControl.setSelectedIndex(1);

            }

            imageAdapter = new ViewpagerAdapterForImage<LinearLayout>(chartContainers);
            topHolder.mViewPager.setAdapter(imageAdapter);
            // Reopens the page saved by the page listener during an earlier bind.
            topHolder.mViewPager.setCurrentItem(pageIndex);

            // Removing old listeners first stops each rebind from stacking another page listener
            // on the same pager.
            topHolder.mViewPager.clearOnPageChangeListeners();
            topHolder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // the two indicator dots swap their images with the selected page
                    if (position % 2 == 0) {
                        topHolder.mImgOne.setImageResource(R.drawable.ic_page_dot_selected);
                        topHolder.mImgTwo.setImageResource(R.drawable.ic_page_dot_normal);
                        pageIndex = 0;
                    } else {
                        topHolder.mImgTwo.setImageResource(R.drawable.ic_page_dot_selected);
                        topHolder.mImgOne.setImageResource(R.drawable.ic_page_dot_normal);
                        pageIndex = 1;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The listener was added after setCurrentItem and only reacts to later page changes,
            // so the dots for the page shown now are set here by hand.
            if (topHolder.mViewPager.getCurrentItem() == 0) {
                topHolder.mImgOne.setImageResource(R.drawable.ic_page_dot_selected);
                topHolder.mImgTwo.setImageResource(R.drawable.ic_page_dot_normal);
            } else {
                topHolder.mImgTwo.setImageResource(R.drawable.ic_page_dot_selected);
                topHolder.mImgOne.setImageResource(R.drawable.ic_page_dot_normal);
            }

        } else if (getItemViewType(position) == typeNumber) {
            // The number row reads its data from items at its own position, 2.
            DataVariation dataVariation = (DataVariation) items.get(position);
            NumberViewHolder numberViewHolder = (NumberViewHolder) holder;
            numberViewHolder.adapter.setData(dataVariation);
            numberViewHolder.adapter.notifyDataSetChanged();
            numberViewHolder.title.setText("TMTBASE");
            // The footer is hidden on every bind, so the number row shows no see-more link.
            numberViewHolder.footer.setVisibility(View.GONE);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeTop) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_data_top, parent, false);
            return new TopViewHolder(view);
        } else if (viewType == typeCenter) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_data_center, parent, false);
            return new CenterViewHolder(view);
        } else if (viewType == typeNumber) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_tab_adapter2_number_grid, parent, false);
            return new NumberViewHolder(view);
        }
        // Any view type not matched above falls through to the bottom report layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_data_bottom, parent, false);
        return new BottomViewHolder(view);

    }
    /**
     * Wired with findViewById; its NumberAdapter is created once here, and each bind only swaps
     * the data.
     */
    class NumberViewHolder extends RecyclerView.ViewHolder {
        NumberAdapter adapter;
        RecyclerView recyclerView;
        TextView footer;
        TextView title;

        NumberViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            // A two-column grid inside the outer list. Nested scrolling is turned off below, so
            // the outer RecyclerView does the scrolling.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NumberAdapter(itemView.getContext(), "fromData");
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            title = itemView.findViewById(R.id.title);
            footer = itemView.findViewById(R.id.see_more);

        }
    }

    /**
     * Every row from position 3 on uses this holder, each with its own ReportAdapter over the same
     * fixed reports.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerView;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ReportAdapter adapter = new ReportAdapter(context);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        }
    }

    class CenterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabstrip)
        SlidingTabLayout mTabStrip;
        @BindView(R.id.view_pager)
        PageStripViewPager mViewPager;
        @BindView(R.id.see_more)
        TextView mSeeMore;

        /**
         * The pager is built once per holder rather than per bind, since onBindViewHolder never
         * touches this row.
         */
        public CenterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupPager();
        }

        /**
         * Styles the strip and links it to the pager, then reaches into its children. Child 0 is
         * the SlidingTabStrip, and its children 0 and 1 are the two tabs. These index lookups come
         * after setViewPager and expect both tabs to exist by then.
         */
        void configureTabs() {
            mTabStrip.setHalfFullTab(true);
            mTabStrip.setSelectedIndicatorColors(ContextCompat.getColor(context, R.color.new_green));
            mTabStrip.setDividerColors(0);
            mTabStrip.setCustomTabView(R.layout.item_tab_text_data, R.id.text);
            int w = DisplayUtils.getScreenWidth() / 2;
            int h = DisplayUtils.intDpToPxViaApp(context, 39);
            mTabStrip.setViewPager(mViewPager);

            // Sets the starting look for tab 0 selected: tab 1 gets the standard background and
            // tab 0 the colour that onPageSelected gives the selected tab.
            mTabStrip.getChildAt(0).setBackgroundResource(R.color.white);
            ((SlidingTabStrip) mTabStrip.getChildAt(0)).getChildAt(1).setBackgroundResource(R.color.stand_background);
            ((SlidingTabStrip) mTabStrip.getChildAt(0)).getChildAt(0).setBackgroundColor(0xFFFFFF);
            // The label and click target start at the industry page, matching the pager's initial
            // tab 0.
            mSeeMore.setText("查看更多热门行业");
            mSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotIndustryFragment fragment = new HotIndustryFragment();
                    ((BaseActivity) context).startFragment(fragment, "SevenHotIndustryFragment");
                }
            });
            mTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // there are two tabs: bold the selected one and reset the other one at 1 - position
                    ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabStrip.getChildAt(0)).getChildAt(position)).getChildAt(0)).setTypeface(null, Typeface.BOLD);
                    ((TextView) ((LinearLayout) ((SlidingTabStrip) mTabStrip.getChildAt(0)).getChildAt(1 - position)).getChildAt(0)).setTypeface(null, Typeface.NORMAL);
                    ((SlidingTabStrip) mTabStrip.getChildAt(0)).getChildAt(1 - position).setBackgroundResource(R.color.stand_background);
                    ((SlidingTabStrip) mTabStrip.getChildAt(0)).getChildAt(position).setBackgroundColor(0xFFFFFF);

                    // Each tab change installs a fresh click listener, so see-more follows the
                    // visible tab: tab 0 opens the industry list and tab 1 the investor list.
                    if (position == 0) {
                        mSeeMore.setText("查看更多热门行业");
                        mSeeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HotIndustryFragment fragment = new HotIndustryFragment();
                                ((BaseActivity) context).startFragment(fragment, "SevenHotIndustryFragment");
                            }
                        });
                    } else {
                        mSeeMore.setText("查看更多热门投资机构");
                        mSeeMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HotInvestorFragment fragment = new HotInvestorFragment();
                                ((BaseActivity) context).startFragment(fragment, "SevenHotInvestorFragment");
                            }
                        });
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    if (positionOffsetPixels > 0) {
                        if (mViewPager.getState() == PageStripViewPager.State.GOING_RIGHT) {

                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

        /**
         * Sets up the pager's adapter, titles and size, then configures the tabs. The adapter must
         * be in place before configureTabs links the strip to the pager.
         */
        public void setupPager() {
            // Also overwrites the adapter-wide pagerAdapter field with this holder's adapter.
            pagerAdapter = new SectionPagerBottomAdapter(fragmentManager);
            List<String> titles = new ArrayList<>();
            titles.add("三十日热门行业");
            titles.add("三十日热门投资机构");
            pagerAdapter.setTitles(titles);
            pagerAdapter.notifyDataSetChanged();
            // The limit equals the page count, 2, so both tab fragments stay alive while the other
            // one is shown.
            mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            int w = DisplayUtils.getScreenWidth();
            // Three times 65sp in pixels. For example, if 65sp converts to 130 px, the pager is
            // 390 px tall and screen-wide.
            int h = DisplayUtils.spToPx(65.0F, context) * 3;
            mViewPager.setLayoutParams(new LinearLayout.LayoutParams(w, h));
            mViewPager.setAdapter(pagerAdapter);
            configureTabs();
        }
    }
    /**
     * Static, unlike the other holders, because it uses neither context nor adapter fields. Its
     * two charts are created in code rather than found in the layout.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.segment_control)
        SegmentControl mSegmentControl;
        @BindView(R.id.viewpager)
        ViewPager mViewPager;
        @BindView(R.id.id_img_one)
        ImageView mImgOne;
        @BindView(R.id.id_img_two)
        ImageView mImgTwo;

        List<EventChange> events;
        ChartView chartOne;
        ChartView chartTwo;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            chartOne = new ChartView(itemView.getContext(), false);
            chartTwo = new ChartView(itemView.getContext(), true);
            // Fixes the chart pager to full width (-1 is MATCH_PARENT) and 254dp tall, overriding
            // the size the layout gave it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, DisplayUtils.intDpToPxViaApp(itemView.getContext(), 254));
            mViewPager.setLayoutParams(params);

        }
    }

    /**
     * Supplies the center row's tab fragments by position, with titles from the list passed to
     * setTitles. The page count is the title count.
     */
    public class SectionPagerBottomAdapter extends FragmentStatePagerAdapter {
        private List<String> titles = new ArrayList<>();

        public SectionPagerBottomAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {

            // A stored fragment is reused only if it is a ViewPagerListFragment. Otherwise
            // createFragment makes a new one carrying the position as its index argument; for
            // example, position 1 gives an investor fragment with index 1.
            if (tabFragments.get(position) != null && tabFragments.get(position) instanceof ViewPagerListFragment) {
                return ((ViewPagerListFragment) tabFragments.get(position));
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                final BaseFragment fragment = createFragment(position);
                fragment.setArguments(bundle);

                return fragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Keeps the caller's list itself. setupPager follows this with notifyDataSetChanged so the
         * pager picks up the new count.
         */
        public void setTitles(List<String> titles) {
            this.titles = titles;
        }


    }
}

/*
 * Shows one auction's detail page: a header with title, hero image, time, status, prize and a
 * foldable summary, above a two-tab pager that holds an article list and a talk list. refresh
 * fetches the auction from AuctionService, then initTab builds the pager adapter and binds two tab
 * strips to the same pager. One strip sits inline below the header, and the other is a sticky copy
 * shown once the outer scroll view passes the inline strip's top. The outer scroll listener hands
 * scrolling between the outer view and the lists' RecyclerViews by toggling nested scrolling and
 * each list's scroll enablement. Event bus events for talk creation or deletion update the talk
 * count in both strips and jump to the talk tab, while getFragment creates the list fragments
 * lazily and shares them through tabHolderScrollingContent.
 */
package com.talrovex.video.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.ProgressValue;
import com.talrovex.video.event.SelectTalkTabEvent;
import com.talrovex.video.fragment.recommend.ViewPagerListFragment;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.AuctionService;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.widget.ColorClickableSpan;
import com.talrovex.video.widget.ScrollChangeView;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.widget.library.SlidingTabStrip;
import com.talrovex.video.widget.popwindow.share.BtShareTagPopWindow;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LoadFunction so that a paging request is forwarded to both list fragments together;
 * the fragment registers itself on the event bus in onChildCreateView.
 */
public class AuctionFragment2 extends BaseFragment implements LoadFunction {
    private View view;
    @BindView(R.id.left_image_bt_collect)
    ImageView leftImage;
    @BindView(R.id.right_image_bt_collect)
    ImageView rightImage;
    @BindView(R.id.right_text_id)
    TextView idRightText;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sliding_tabs_auction)
    SlidingTabLayout slidingTab;
    @BindView(R.id.bottom_viewpager)
    PageStripViewPager viewPager;
    @BindView(R.id.scroll_view)
    ScrollChangeView nestedScrollview;


    @BindView(R.id.auction_tab_strip)
    SlidingTabLayout slidingTab1;
    @BindView(R.id.tab_line_textview)
    TextView tabstrip1Line;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True only while the pager is being dragged by touch, as reported by either strip's page
     * listener.
     */
    private boolean isDragging;
    /**
     * Vertical offset passed to adjustScroll when a tab has no recorded position; a value of zero
     * is replaced by the header's height at the next pager scroll-state change.
     */
    private int scrollY;
    @BindView(R.id.status_textview)
    TextView auctionStatus;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.auction_come_from_zhuge_bottom_imageview)
    ImageView bottomArrow;

    @BindView(R.id.summary_text_view)
    TextView auctionDescription;

    /**
     * Maps tab position (0 articles, 1 talks) to the list fragment for that tab; getFragment fills
     * it, and the adapter and syncTabScroll read it.
     */
    SparseArrayCompat<TabHolderScrollingContent> tabHolderScrollingContent = new SparseArrayCompat<>();

    /**
     * Auction id read from the arguments in onCreate and passed to both list fragments and to the
     * talk editor.
     */
    int auction_guid;
    /**
     * Last auction returned by refresh; null until the first successful response, and handed to
     * the share popup.
     */
    Auction auction;

    AuctionArticleListFragment auctionArticleListFragment;
    AuctionTalkListFragment auctionTalkListFragment;
    @BindView(R.id.time_text_view)
    TextView auctionTime;
    @BindView(R.id.background_image_view)
    ImageView auctionTopBackground;
    @BindView(R.id.award_text_view)
    TextView auctionAward;
    @BindView(R.id.title_text_view)
    TextView auctionTitle;

    List<Fragment> fragmentList;
    @BindView(R.id.background_frame_layout)
    FrameLayout backgroundLayout;
    @BindView(R.id.container_relative_layout)
    RelativeLayout titleBar;
    private String sourceZhuge = null;

    private SectionPagerBottomAdapter adapter;
    @BindView(R.id.auction_write_comment_image)
    ImageView auctionWriteComment;
    /**
     * Created anew on each talk create or delete event to post a delayed outer scroll;
     * onDestroyView removes its pending message.
     */
    Handler handler;
    private RecyclerView.OnScrollListener articleScrollListener;
    private RecyclerView.OnScrollListener talkScrollListener;
    /**
     * Stores the id under "auction_guid", the key onCreate reads back, so the fragment has to be
     * built through this factory.
     */
    public static AuctionFragment2 newInstance(int material_guid) {
        AuctionFragment2 fragmentTopicTag = new AuctionFragment2();
        Bundle args = new Bundle();
        args.putInt("auction_guid", material_guid);
        fragmentTopicTag.setArguments(args);
        return fragmentTopicTag;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auction, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // Both flags are reset before any list loads; initSlidingTab and initStickyTab read them
        // to decide whether to open on the talk tab.
        AppPreferences.getInstance().putBoolean2("has_article_list", false);
        AppPreferences.getInstance().putBoolean2("has_talk_list", false);
        initView();
        fragmentList = new ArrayList<>();


        // The spinner is shown before the first request, and refresh's callbacks turn it off on
        // both success and error.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setNestedScrollingEnabled(false);

        refresh();


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        auctionWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登录后才能写评论
                if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                    VerifyLoginUtil.initVerify(getContext(), "");
                } else {
                    // The host context is cast to BaseActivity, so this fragment must be hosted by
                    // one to open the editor for this auction.
                    CreateTalkFragment createTalkFragment = CreateTalkFragment.newInstance(auction_guid);
                    ((BaseActivity) getContext()).startFragment(createTalkFragment, "CreateTalkFragment");
                }


            }
        });

        return view;
    }


    /**
     * 获取对应位置的列表fragment，未创建时创建
     */
    public BaseFragment getFragment(int position) {

        // Position 0 is the article list, and 1 or any other value maps to the talk list. Each
        // list is created once, given the shared refresh layout and registered in
        // tabHolderScrollingContent. refresh nulls both fields, so the next call builds fresh
        // instances that replace the old map entries.
        switch (position) {
            case 0:
                if (null == auctionArticleListFragment) {
                    auctionArticleListFragment = AuctionArticleListFragment.newInstance(auction_guid);
                    auctionArticleListFragment.setSwipeRefreshLayout(swipeRefreshLayout);
                    tabHolderScrollingContent.put(position, auctionArticleListFragment);
                }
                return auctionArticleListFragment;
            case 1:
            default:
                if (null == auctionTalkListFragment) {
                    auctionTalkListFragment = AuctionTalkListFragment.newInstance(auction_guid);
                    auctionTalkListFragment.setSwipeRefreshLayout(swipeRefreshLayout);

                    tabHolderScrollingContent.put(position, auctionTalkListFragment);

                }
                return auctionTalkListFragment;

        }
    }


    /**
     * Counts shown in the tab labels; between refreshes, create and delete events adjust
     * number_of_talks locally.
     */
    int number_of_posts = 0, number_of_talks = 0;
    ArrayList<String> titles = new ArrayList<>();

    /**
     * Runs on every successful refresh, so each refresh builds a new adapter and binds both tab
     * strips to the pager again. The titles list is shared by reference with the adapter, so
     * clearing and re-adding here sets its page count to two.
     */
    public void initTab(int post, int talk) {
        this.number_of_posts = post;
        this.number_of_talks = talk;
        adapter = new SectionPagerBottomAdapter(getChildFragmentManager());
        //tab
        titles.clear();
        titles.add(post + "篇文章");
        titles.add(talk + "条讨论");

        adapter.setTitles(titles);
        adapter.notifyDataSetChanged();

        // A limit equal to the page count (two) keeps both list pages alive when switching tabs,
        // so their loaded items and scroll position remain.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        int width = DisplayUtils.getScreenWidth();
        // The pager gets an explicit size in pixels, the full screen width and the screen height
        // minus intDpToPxViaApp(39), rather than wrapping its content inside the scroll view.
        int height = DisplayUtils.getScreenHeight() - DisplayUtils.intDpToPxViaApp(getContext(), 39);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        viewPager.setAdapter(adapter);
        initSlidingTab();
        initStickyTab();
    }

    /**
     * 根据记录的位置信息调整列表滚动与头部偏移
     */
    private void syncTabScroll(int position, TabHolderScrollingContent fragmentContent) {
        // positionInfo holds an int pair per tab: [0] is the first argument to adjustScroll and
        // [1] the second. With no record, 1 and scrollY are used instead.
        int[] offset = positionInfo.get(position);
        // When isTopHidden is false, the recorded positions are discarded instead of applied.
        if (isTopHidden) {
            fragmentContent.adjustScroll((offset != null ? offset[0] : 1),
                    offset != null ? offset[1] : scrollY);
            ViewHelper.setTranslationY(header, 0);
        } else {
            positionInfo.clear();
        }
        // The header translation is always reset first. It moves only when a record exists and its
        // first value is 0; for example, a record {0, -120} shifts the header by -120 px.
        ViewHelper.setTranslationY(header, 0);
        if (offset != null && offset[0] == 0) {
            ViewHelper.setTranslationY(header, offset[1]);
        }
    }

    /**
     * Path to a tab label: the layout's first child is the SlidingTabStrip, whose children are one
     * LinearLayout per tab from tab_bottom_tab2, whose first child is the label. Tab 0 is made
     * bold and tab 1 normal to match the initial selection, so at least two tabs must exist after
     * setViewPager.
     */
    private void styleTabStrip() {
        ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab.getChildAt(0))
                .getChildAt(0))).getChildAt(0))).setTypeface(null, Typeface.BOLD);
        ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab.getChildAt(0))
                .getChildAt(1))).getChildAt(0))).setTypeface(null, Typeface.NORMAL);
    }


    /**
     * Same styling as styleTabStrip but for the sticky strip, so both strips start with the same
     * tab highlighted.
     */
    private void styleStickyTabStrip() {
        ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab1.getChildAt(0))
                .getChildAt(0))).getChildAt(0))).setTypeface(null, Typeface.BOLD);
        ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab1.getChildAt(0))
                .getChildAt(1))).getChildAt(0))).setTypeface(null, Typeface.NORMAL);
    }


    /**
     * 下拉标签的布局
     */
    private void initStickyTab() {
        // The sticky strip repeats initSlidingTab's setup on the same pager, so either strip
        // drives the same pages.
        slidingTab1.setFullTab(false); //是否全屏分配
        slidingTab1.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.appbg));
        slidingTab1.setDividerColors(0);
        slidingTab1.setCustomTabView(R.layout.tab_bottom_tab2, R.id.text);
        slidingTab1.setViewPager(viewPager);
        styleStickyTabStrip();
        slidingTab1.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // On the first state change scrollY is still 0 and takes the header height as its
                // default; later non-zero values are kept.
                scrollY = scrollY == 0 ? header.getHeight() : scrollY;
                isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Syncs only while a swipe is under way. When the pager reports GOING_RIGHT, the
                // page being revealed (position + 1) is synced; otherwise the current one is.
                // valueAt indexes the map by storage order, which matches the position once keys 0
                // and 1 both exist.
                if (positionOffsetPixels > 0) {
                    if (viewPager.getState() == PageStripViewPager.State.GOING_RIGHT) {
                        syncTabScroll(position + 1, tabHolderScrollingContent.valueAt(position + 1));
                    } else {
                        syncTabScroll(position, tabHolderScrollingContent.valueAt(position));
                    }
                }
            }

            @Override
            public void onPageSelected(final int position) {
                // 1 - position picks the other tab, which assumes exactly two tabs: selecting 0
                // bolds tab 0 and unbolds tab 1, and selecting 1 does the reverse.
                super.onPageSelected(position);
                ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab1.getChildAt(0))
                        .getChildAt(position))).getChildAt(0))).setTypeface(null, Typeface.BOLD);
                ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab1.getChildAt(0))
                        .getChildAt(1 - position))).getChildAt(0))).setTypeface(null, Typeface.NORMAL);
                // The sync for the newly selected list runs 300 ms later, not during the selection
                // callback.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncTabScroll(position, tabHolderScrollingContent.valueAt(position));
                    }
                }, 300);
            }
        });
        // The talk tab is opened only when the article flag is false and the talk flag is true.
        if (!AppPreferences.getInstance().getBooleanValue("has_article_list") && AppPreferences.getInstance().getBooleanValue("has_talk_list")) {
            viewPager.setCurrentItem(1);
        }

    }

    /**
     * 非下拉的标签布局
     */
    private void initSlidingTab() {
        // Inline strip directly under the header; its listener matches the sticky strip's and
        // shares scrollY, isDragging and syncTabScroll with it.
        slidingTab.setFullTab(false); //是否全屏分配
        slidingTab.setSelectedIndicatorColors(ContextCompat.getColor(getContext(), R.color.appbg));
        slidingTab.setDividerColors(0);
        slidingTab.setCustomTabView(R.layout.tab_bottom_tab2, R.id.text);
        slidingTab.setViewPager(viewPager);
        styleTabStrip();
        slidingTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollY = scrollY == 0 ? header.getHeight() : scrollY;
                isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (positionOffsetPixels > 0) {
                    if (viewPager.getState() == PageStripViewPager.State.GOING_RIGHT) {
                        syncTabScroll(position + 1, tabHolderScrollingContent.valueAt(position + 1));
                    } else {
                        syncTabScroll(position, tabHolderScrollingContent.valueAt(position));
                    }
                }
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab.getChildAt(0))
                        .getChildAt(position))).getChildAt(0))).setTypeface(null, Typeface.BOLD);
                ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab.getChildAt(0))
                        .getChildAt(1 - position))).getChildAt(0))).setTypeface(null, Typeface.NORMAL);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncTabScroll(position, tabHolderScrollingContent.valueAt(position));
                    }
                }, 300);
            }
        });
        if (!AppPreferences.getInstance().getBooleanValue("has_article_list") && AppPreferences.getInstance().getBooleanValue("has_talk_list")) {
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, which holds when the fragment comes from
        // newInstance.
        auction_guid = getArguments().getInt("auction_guid");
    }

    public void initView() {
        title.setText("话题竞拍");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.btn_fragment_share);
        idRightText.setVisibility(View.GONE);
        /**
         * 标题按钮逻辑
         */

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        nestedScrollview.setFillViewport(true);//设置这个参数可保证子view铺满布局
        nestedScrollview.setOnScrollChangeListener(new ScrollChangeView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("slidingTab", "scrollY:" + scrollY);
                Log.e("slidingTab", "oldScrollY:" + oldScrollY);

                Log.e("slidingTab", "SlidingTab.getTop():" + slidingTab.getTop());

                // Once the outer scroll reaches the inline strip's top, the sticky strip and its
                // line are shown, the outer view stops nested scrolling, and both lists may scroll
                // themselves.
                if (scrollY >= slidingTab.getTop()) {
                    slidingTab1.setVisibility(View.VISIBLE);
                    tabstrip1Line.setVisibility(View.VISIBLE);

                    nestedScrollview.setNestedScrollingEnabled(false);
                    ((AuctionArticleListFragment) getFragment(0)).setRecyclerViewScrollEnable(true);
                    ((AuctionTalkListFragment) getFragment(1)).setRecyclerViewScrollEnable(true);
                    ((AuctionArticleListFragment) getFragment(0)).getRecyclerView().removeOnScrollListener(articleScrollListener);
                    // The previous listener is removed before a new one is built, so repeated
                    // outer scroll events leave one listener on each list instead of stacking
                    // them.
                    articleScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // A dy of zero or less means motion toward the top or none; list
                            // scrolling stays on and outer nested scrolling stays off.
                            if (dy <= 0) {
                                ((AuctionArticleListFragment) getFragment(0)).setRecyclerViewScrollEnable(true);
                                nestedScrollview.setNestedScrollingEnabled(false);
                            }
                        }
                    };
                    ((AuctionArticleListFragment) getFragment(0)).getRecyclerView().addOnScrollListener(articleScrollListener);

                    ((AuctionTalkListFragment) getFragment(1)).getRecyclerView().removeOnScrollListener(talkScrollListener);
                    // Same replacement scheme for the talk list, with its own field so the two
                    // listeners are removed independently.
                    talkScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (dy <= 0) {
                                ((AuctionTalkListFragment) getFragment(1)).setRecyclerViewScrollEnable(true);
                                nestedScrollview.setNestedScrollingEnabled(false);
                            }
                        }
                    };
                    ((AuctionTalkListFragment) getFragment(1)).getRecyclerView().addOnScrollListener(talkScrollListener);
                } else {
                    // Below the inline strip's top the sticky strip is hidden, list scrolling is
                    // disabled and both lists smoothly return to their first item, so the header
                    // sits above lists that start at the top.
                    slidingTab1.setVisibility(View.GONE);
                    tabstrip1Line.setVisibility(View.GONE);
                    ((AuctionArticleListFragment) getFragment(0)).setRecyclerViewScrollEnable(false);
                    ((AuctionTalkListFragment) getFragment(1)).setRecyclerViewScrollEnable(false);
                    ((AuctionArticleListFragment) getFragment(0)).getRecyclerView().smoothScrollToPosition(0);
                    ((AuctionTalkListFragment) getFragment(1)).getRecyclerView().smoothScrollToPosition(0);
                }


            }

        });
    }

    /**
     * Forwards paging to both lists whichever tab is visible; getFragment creates either list if
     * it does not exist yet.
     */
    @Override
    public void loadMore() {
        ((AuctionArticleListFragment) getFragment(0)).loadMore();
        ((AuctionTalkListFragment) getFragment(1)).loadMore();
    }

    /**
     * 底部文章与讨论列表的分页适配器
     */
    public class SectionPagerBottomAdapter extends FragmentStatePagerAdapter {
        /**
         * After setTitles this holds the outer titles list by reference, so getCount follows that
         * list's size.
         */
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
            // Reuses the fragment already registered for this position when it is a
            // ViewPagerListFragment. Otherwise it obtains one through getFragment, which also
            // registers it, and gives it the position under "index".
            if (tabHolderScrollingContent.get(position) != null && tabHolderScrollingContent.get(position) instanceof ViewPagerListFragment) {
                return (Fragment) tabHolderScrollingContent.get(position);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            BaseFragment fragment = getFragment(position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }
    }


    @Subscribe
    public void onEventSelectTalkTab(SelectTalkTabEvent selectTalkTabEvent) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 300);
    }

    /**
     * 页面跳转至评论列表
     */
    @Subscribe
    public void onEventComment(IndexValue indexValue) {
        // 300 ms later the talk list (key 1) is synced against the header offset.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                syncTabScroll(1, tabHolderScrollingContent.valueAt(1));
            }
        }, 300);
    }

    /**
     * 讨论发表或删除后，更新讨论数并切换到讨论列表
     */
    @Subscribe
    public void onEventCreateTalkSucess(ProgressValue progressValue) {
        // DEFAULT_LEVEL counts as a new talk: a negative count is first raised to 0 and then
        // incremented. Any other level counts as a deletion and the count never drops below 0; for
        // example, 0 becomes -1 and is clamped back to 0. The new count is written directly into
        // the second label of both strips.
        if (progressValue.getLevel() == ProgressValue.DEFAULT_LEVEL) {
            //成功:发评论数+1
            if (number_of_talks < 0) {
                number_of_talks = 0;
            }
            number_of_talks += 1;

        } else {
            number_of_talks -= 1;
            if (number_of_talks < 0) {
                number_of_talks = 0;
            }
        }

        ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab.getChildAt(0))
                .getChildAt(1))).getChildAt(0))).setText(number_of_talks + "条讨论");
        ((TextView) (((LinearLayout) (((SlidingTabStrip) slidingTab1.getChildAt(0))
                .getChildAt(1))).getChildAt(0))).setText(number_of_talks + "条讨论");
        ((AuctionTalkListFragment) (getFragment(1))).refresh();
        // After its reload is requested, the talk list is fetched again through getFragment and
        // jumped to its first item.
        AuctionTalkListFragment fragment = ((AuctionTalkListFragment) (getFragment(1)));

        fragment.getRecyclerView().getLayoutManager().scrollToPosition(0);
        // Message 0 scrolls the outer view down by the header's measured height, bringing the tabs
        // to the top. The height is read 200 ms after sending rather than immediately, and
        // onDestroyView drops any message still pending.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    int measuredHeight = header.getMeasuredHeight();
                    nestedScrollview.scrollTo(0, measuredHeight);
                }
            }
        };

        //发送延时消息
        handler.sendEmptyMessageDelayed(0, 200);

        // Switches to the talk tab so the updated talk list is the one in view.
        viewPager.setCurrentItem(1);
    }


    /**
     * Clearing both list fields makes getFragment build new list fragments for the new adapter
     * that initTab creates.
     */
    public void refresh() {
        auctionArticleListFragment = null;
        auctionTalkListFragment = null;

        Map<String, String> params = new HashMap<>(2);
        params.put("fields", "tag_image;number_of_followers;is_current_user_following;hero_image;award;status;summary;time_started;share_link;link_title;link_url;number_of_posts;number_of_talks");
        int screenWidth = DisplayUtils.getScreenWidth();
        // The requested hero image is the screen width by 11/25 of it, using integer division: a
        // 1080 px wide screen asks for 1080 by 475 (11880 / 25 = 475.2, truncated).
        params.put("hero_image_size", DisplayUtils.formatSizeString(screenWidth, ((screenWidth * 11) / 25)));
        Api.createRX(AuctionService.class).getAuctionMessage(auction_guid, params).subscribe(new BaseSubscriber<Result<Auction>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Result<Auction> auction) {
                super.onNext(auction);
                AuctionFragment2.this.auction = auction.getResultData();
                // The spinner stops before the null check, so it also stops when the result
                // carries no auction.
                swipeRefreshLayout.setRefreshing(false);
                if (AuctionFragment2.this.auction == null) {
                    return;
                }
                // The pager and both strips are rebuilt before the header text is filled in.
                initTab(AuctionFragment2.this.auction.getNumber_of_posts(), AuctionFragment2.this.auction.getNumber_of_talks());
                if (AuctionFragment2.this.auction != null) {
                    auctionTitle.setText(AuctionFragment2.this.auction.getTitle());
                    GlideUtil.loadPic(AuctionFragment2.this, AuctionFragment2.this.auction.getHeroImageUrl(), auctionTopBackground);
                    // Timestamps are multiplied by 1000L to give milliseconds; the long literal
                    // keeps the product from overflowing int.
                    String startTime = DateTimeUtils.formatDashDate(AuctionFragment2.this.auction.getTime_started() * 1000L);
                    String endTime = DateTimeUtils.formatDashDate(AuctionFragment2.this.auction.getTime_ended() * 1000L);
                    String time = startTime + "到" + endTime;
                    // Any status other than the three known strings gives an empty label.
                    String status = "pre-publish".equals(AuctionFragment2.this.auction.getStatus()) ? "预热中" : "published".equals(AuctionFragment2.this.auction.getStatus()) ? "进行中" : "closed".equals(AuctionFragment2.this.auction.getStatus()) ? "已结束" : "";
                    auctionStatus.setText(status);
                    auctionTime.setText(HtmlUtil.fromHtml("<b>竞拍时间：</b>" + time));
                    auctionAward.setText(HtmlUtil.fromHtml("<b>竞拍奖品：</b>" + AuctionFragment2.this.auction.getAward()));
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    String summaryString = AuctionFragment2.this.auction.getSummary();
                    // Paragraph markup becomes spans followed by <br/>, then the last 5
                    // characters, the trailing "<br/>", are cut, so "<p>a</p>" becomes
                    // "<span>a</span>". Without paragraphs, plain newlines become <br/>.
                    if (summaryString.contains("<p>")) {
                        String text = summaryString.replaceAll("<p>", "<span>").replaceAll("</p>", "</span><br/>");
                        ssb.append(HtmlUtil.fromHtml("<b>竞拍概述：</b>" + text.substring(0, text.length() - 5)));
                    } else {
                        String text = summaryString.replace("\n", "<br/>");
                        ssb.append(HtmlUtil.fromHtml("<b>竞拍概述：</b>" + text));
                    }
                    // With a link, the bold link title is appended, then the raw URL, spanned from
                    // start to the builder's end. Tapping it opens the URL in WebViewFragment, and
                    // it is drawn light blue without underline.
                    if (!TextUtils.isEmpty(AuctionFragment2.this.auction.getLink_url())) {
                        ssb.append(HtmlUtil.fromHtml("<br/> <b>" + AuctionFragment2.this.auction.getLink_title() + "：</b>"));
                        int start = ssb.length();
                        ssb.append(AuctionFragment2.this.auction.getLink_url());
                        ssb.setSpan(new ColorClickableSpan(AuctionFragment2.this.auction.getLink_url(), getContext()) {
                            @Override
                            public void onClick(View widget) {
                                WebViewFragment webViewFragment = WebViewFragment.newInstance(AuctionFragment2.this.auction.getLink_url());
                                ((BaseActivity) AuctionFragment2.this.getContext()).startFragment(webViewFragment, "WebViewFragment");
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(AuctionFragment2.this.getContext(), R.color.light_blue_0873cb));
                                ds.setUnderlineText(false);
                            }
                        }, start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    auctionDescription.setText(ssb);
                    auctionDescription.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可用
                    // Summaries longer than 3 lines are cut to 3 and show the arrow at 0 degrees;
                    // lines keeps the full count so the arrow can restore it.
                    lines = auctionDescription.getLineCount();
                    if (lines > 3) {
                        isFolded = true;
                        auctionDescription.setLines(3);
                        bottomArrow.setVisibility(View.VISIBLE);
                        AnimatorHelper.rotateView(bottomArrow, 0);
                    } else {
                        bottomArrow.setVisibility(View.GONE);
                        isFolded = false;
                    }
                    // Unfolding rotates the arrow to 180 and shows all lines. Folding returns to 3
                    // lines and scrolls the outer view back to the top.
                    bottomArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isFolded) {
                                AnimatorHelper.rotateView(bottomArrow, 180);
                                auctionDescription.setLines(lines);
                                isFolded = false;
                            } else {
                                AnimatorHelper.rotateView(bottomArrow, 0);
                                auctionDescription.setLines(3);
                                isFolded = true;
                                nestedScrollview.scrollTo(0, 0);//折叠自动滑动到顶部
                            }
                        }
                    });
                }
                idRightText.setEnabled(true);
                // Both lists start with their own scrolling disabled; the outer scroll listener
                // enables it once the sticky strip appears.
                viewPager.getAdapter().notifyDataSetChanged();
                ((AuctionArticleListFragment) getFragment(0)).setRecyclerViewScrollEnable(false);
                ((AuctionTalkListFragment) getFragment(1)).setRecyclerViewScrollEnable(false);
                // With no articles but some talks, the talk tab is opened.
                if (number_of_posts == 0 && number_of_talks > 0) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Fold state and full line count of the summary, set on each refresh and flipped by the arrow.
     */
    boolean isFolded = true;
    int lines = 0;
    /**
     * Gates syncTabScroll: when false, recorded positions are cleared instead of applied.
     */
    private boolean isTopHidden;


    public void setSourceZhuge(String sourceZhuge) {
        this.sourceZhuge = sourceZhuge;
    }

    /**
     * Per-tab recorded scroll values, keyed by tab position and read by syncTabScroll.
     */
    private SparseArray<int[]> positionInfo = new SparseArray<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed outer scroll so that it does not run after the view is torn
        // down.
        if(handler != null){
            handler.removeMessages(0);
        }
    }

    @OnClick(R.id.right_image_bt_collect)
    public void share() {
        // Passes the auction loaded by refresh to the share popup, shown at offset 0,0 relative to
        // this fragment's root view.
        BtShareTagPopWindow btShareTagPopWindow = new BtShareTagPopWindow(getContext(), auction);
        btShareTagPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }
}

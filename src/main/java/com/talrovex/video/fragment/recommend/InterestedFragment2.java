/*
 * Deprecated screen that shows articles for the tags a user follows, or a grid of hot tags to
 * choose from when there are none. `initView` wires the views and listeners; `initData` then uses
 * `from` and the stored user key to pick between a login prompt and loading articles. Every
 * presenter result goes through `onSuccess` as "none", a list of `Article` or a list of `Tag`, and
 * that result decides which of three panels (login prompt, tag picker, article list) is visible.
 * Shared state includes `articleOffset` (the article cursor), `tagPage` (which page of 12 hot tags
 * comes next) and `isClickedFinish` (articles versus tag picker). EventBus `NamedText` events for
 * login, logout and refresh re-run these loads.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.InterestedTagAdapter;
import com.talrovex.video.adapter.TagRelatedArticleAdapter;
import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.interested.InterestedPresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class InterestedFragment2 extends BaseFragment implements OperatorView, LoadFunction {
    @BindView(R.id.focus_tag)
    LinearLayout mFocusTagLayout;
    @BindView(R.id.shake_linear)
    LinearLayout mShakeLayout;
    @BindView(R.id.image)
    ImageView mImg;
    @BindView(R.id.tag_recyclerView)
    RecyclerView mTagRecyclerView;
    @BindView(R.id.change)
    TextView mTagChange;
    @BindView(R.id.finish)
    TextView mTagFinish;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mArticleRecyclerView;
    @BindView(R.id.unlogin_linear)
    LinearLayout mUnloginLayout;
    @BindView(R.id.login_now)
    TextView mLoginNow;
    @BindView(R.id.title)
    TextView mTitle;

    private List<Article> mRelatedArticleList = new ArrayList<>();
    private TagRelatedArticleAdapter mRelatedArticleAdapter;

    private InterestedTagAdapter mTagAdapter;
    private InterestedPresenter mPresenter;

    RecyclerViewUtil recyclerViewUtil;
    /**
     * Number of articles already shown; the next article request starts here. A value of 0 makes
     * `onSuccess` replace the list.
     */
    private int articleOffset;
    /**
     * Index of the next hot-tag page; requests start at `tagPage * 12`. `onSuccess` keeps it
     * between 0 and 9.
     */
    private int tagPage;
    /**
     * True while the article list is the active panel; a "refresh_interested" event then reloads
     * articles instead of tags.
     */
    private boolean isClickedFinish = false;
    private String from;
    /**
     * Set by `reloadArticles`. The first empty result only loads tags, while later ones also shake
     * the tag area and show a toast.
     */
    private boolean isFirst;
    public static final String FIND = "find";
    public static final String HOME_LIST = "homeList";

    /**
     * Resets every paging cursor and creates and attaches a fresh presenter before asking for the
     * first article page. The click listeners read `mPresenter` when clicked, so they use the
     * newest one.
     */
    private void reloadArticles() {
        isFirst = true;
        articleOffset = 0;
        mRelatedArticleList.clear();
        tagPage = 0;
        mPresenter = new InterestedPresenter();
        mPresenter.attachView(this, getActivity());
        mPresenter.loadFollowedArticles(articleOffset, getContext());
    }

    private void showUnloginLayout() {
        mUnloginLayout.setVisibility(View.VISIBLE);
        mFocusTagLayout.setVisibility(View.INVISIBLE);
        mSwipeRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the `FIND` entry point checks login. With an empty user key it shows the prompt and
     * makes no request, while every other `from` value, including null, loads articles directly.
     */
    private void initData() {
        if (FIND.equals(from)) {
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                showUnloginLayout();
            } else {
                reloadArticles();
            }
        } else {
            reloadArticles();
        }
    }

    /**
     * Stores `title` and `from` as arguments; `initView` reads them back.
     */
    public static InterestedFragment2 newInstance(String title, String from) {
        InterestedFragment2 fragment = new InterestedFragment2();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the host activity is a `BaseActivity` and dismisses its last fragment.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString("title"));
            from = getArguments().getString("from");
        } else {
            mTitle.setText(getContext().getResources().getString(R.string.interested));
        }

        // All three panels start hidden until the login check or the first result picks one.
        mFocusTagLayout.setVisibility(View.INVISIBLE);
        mSwipeRefresh.setVisibility(View.INVISIBLE);
        mUnloginLayout.setVisibility(View.INVISIBLE);

        mImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs once. Setting layout params below
                // triggers another layout pass that would otherwise call it again.
                mImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int imgWidth = mImg.getWidth();
                int screenWidth = DisplayUtils.getScreenWidth();
                int dpValue40 = DisplayUtils.intDpToPxViaApp(getActivity(), 40);

                // Keep the tag area within the screen, leaving a 40dp margin when the image is too wide
                if ((screenWidth - imgWidth) < dpValue40) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth - dpValue40, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mShakeLayout.setLayoutParams(lp);
                    mTagRecyclerView.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mTagRecyclerView.setLayoutParams(lp);
                }
            }
        });

        // Three columns, so a page of 12 tags fills four rows.
        mTagRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTagRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTagAdapter = new InterestedTagAdapter();
        mTagRecyclerView.setAdapter(mTagAdapter);

        mTagChange.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Requests the page at `tagPage * 12`; for example, `tagPage` 2 starts at 24.
                // `onSuccess` then advances `tagPage`.
                mPresenter.loadHotTags(tagPage * 12, 12);
            }
        });

        mTagFinish.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The flag is set before the request so a "refresh_interested" event arriving
                // meanwhile reloads articles.
                isClickedFinish = true;
                mPresenter.loadFollowedArticles(articleOffset, getContext());
            }
        });

        mArticleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mArticleRecyclerView, this);
        mRelatedArticleAdapter = new TagRelatedArticleAdapter(getActivity());
        mRelatedArticleAdapter.setRecyclerViewUtil(recyclerViewUtil);
        mRelatedArticleAdapter.setArticles(mRelatedArticleList);
        mArticleRecyclerView.setAdapter(mRelatedArticleAdapter);
        mArticleRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the article cursor is reset; `tagPage` is untouched, and `onSuccess` clears
                // the list because the offset is 0.
                articleOffset = 0;
                recyclerViewUtil.reset();
                loadMore();
            }
        });

        mArticleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewUtil.loadMoreIfNeeded();
            }
        });

        mLoginNow.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                VerifyLoginUtil.initVerify(getContext(), "感兴趣");
            }
        });

    }

    @Subscribe
    public void isLogin(NamedText namedText) {
        // Login and logout re-run `initData`, so the `FIND` screen switches between the login
        // prompt and the articles.
        if ("login_success".equals(namedText.getUrl()) || "logout_success".equals(namedText.getUrl())) {
            initData();
        } else if ("refresh_interested".equals(namedText.getUrl())) {
            // `onSuccess` has already advanced `tagPage` past the page on screen, so stepping back
            // one re-requests that page. When it is already 0, page 0 is requested.
            if (!isClickedFinish) {
                if (tagPage > 0) {
                    tagPage--;
                } else {
                    tagPage = 0;
                }
                mPresenter.loadHotTags(tagPage * 12, 12);
            } else {
                reloadArticles();
            }
        }
    }

    @Override
    public void loadMore() {
        // Used both by `recyclerViewUtil` for paging and by pull-to-refresh after it resets the
        // offset.
        mPresenter.loadFollowedArticles(articleOffset, getContext());
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_interested_fragment2, container, false);
        ButterKnife.bind(this, view);
        // Registration lets `isLogin` receive `NamedText` events.
        EventBusUtil.register(this);
        // `initView` must run before `initData` because it reads `from`, which `initData` checks.
        initView();
        initData();
        return view;
    }


    @Override
    public void onSuccess(Object object) {
        if ("none".equals(object)) {
            // A first page of "none" from `FIND` shows the tag picker. Otherwise paging ends.
            if (FIND.equals(from) && articleOffset == 0) {
                mSwipeRefresh.setVisibility(View.INVISIBLE);
                mUnloginLayout.setVisibility(View.INVISIBLE);
                mFocusTagLayout.setVisibility(View.VISIBLE);
                if (isFirst) {
                    mPresenter.loadHotTags(tagPage * 12, 12);
                    isFirst = false;
                } else {
                    AppUtils.createShakeAnimator(mShakeLayout).start();
                    ToastHelper.showShortToast("检测不到你感兴趣的内容");
                    mPresenter.loadHotTags(tagPage * 12, 12);
                }
            } else {
                // Any other "none" (a non-`FIND` screen or a later page) ends article paging and
                // shows the list.
                mSwipeRefresh.setVisibility(View.VISIBLE);
                recyclerViewUtil.onLoadFinished();
                recyclerViewUtil.setNoMoreData();
                mSwipeRefresh.setRefreshing(false);
            }
        } else if (object instanceof List) {
            List objects = (List) object;
            // The type of the first element decides whether the list holds articles or tags.
            Object o = objects.get(0);
            if (o instanceof Article) {
                // Marks the article panel as active for later "refresh_interested" events.
                isClickedFinish = true;
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mFocusTagLayout.setVisibility(View.INVISIBLE);
                mUnloginLayout.setVisibility(View.INVISIBLE);
                if (articleOffset == 0) {
                    mRelatedArticleList.clear();
                }
                mRelatedArticleList.addAll(objects);
                mRelatedArticleAdapter.notifyDataSetChanged();
                // Example: at offset 0, 10 articles move the offset to 10; a later page of 7 is
                // under 10, so paging stops.
                articleOffset += objects.size();
                recyclerViewUtil.onLoadFinished();
                if (objects.size() < 10) {
                    recyclerViewUtil.setNoMoreData();
                }
                mSwipeRefresh.setRefreshing(false);
            } else if (o instanceof Tag) {
                // Marks the tag picker as active, so refresh events reload tags.
                isClickedFinish = false;
                // Move to the next tag page; start over after the last page or a short page
                if (tagPage < 9) {
                    // With full pages, requests start at 0, 12, …, 108 as `tagPage` goes 0 to 9.
                    // The page at 9 resets it to 0, cycling through at most 120 tags.
                    if (objects.size() < 12) {
                        tagPage = 0;
                    } else {
                        tagPage++;
                    }
                } else {
                    tagPage = 0;
                }

                mFocusTagLayout.setVisibility(View.VISIBLE);
                mTagRecyclerView.setVisibility(View.VISIBLE);
                mSwipeRefresh.setVisibility(View.INVISIBLE);
                mUnloginLayout.setVisibility(View.INVISIBLE);
                mTagAdapter.setTags(objects);
                // When the preference flag is not set, the adapter also follows random tags from
                // this page.
                if (!AppPreferences.getInstance().isFlag()) {
                    mTagAdapter.followRandomTags();
                }
            }
        }
    }
}

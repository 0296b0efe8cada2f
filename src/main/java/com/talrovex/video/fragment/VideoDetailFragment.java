/*
 * Shows one video's detail page: the video item at the top of a list, with a paged comment section
 * below it and a bottom bar for upvote, bookmark, comment and share. mList is shared with
 * VideoDetailAdapter as its item list; position 0 holds the Video and position 1, once comments
 * arrive, holds one NewComment that later pages are merged into. loadVideoDetail fetches the
 * detail and then the first comment page in one chain, and loadMore fetches later pages. Both
 * advance offset by the size of each page received. onCreate must read the arguments before
 * onChildCreateView builds the view and starts loading. EventBus events posted comments, return
 * from full screen and network changes, and the fragment receives them between registering in
 * onChildCreateView and unregistering in onDestroyView.
 */
package com.talrovex.video.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.VideoDetailAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.Video;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.IntState;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.event.TimestampValue;
import com.talrovex.video.fragment.nightmode.NightModeHelper;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.VideoService;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.PriceViewUtils;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DebouncedClickListener;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.share.BtShareVideoPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;

/**
 * Implements LoadFunction through loadMore, and passes itself to RecyclerViewUtil when the view is
 * created.
 */
public class VideoDetailFragment extends BaseFragment implements LoadFunction {
    /**
     * Read from the arguments in onCreate and passed to Integer.parseInt for every comment
     * request, so a non-numeric value throws there.
     */
    private String guid;
    private String titleString;
    /**
     * When true, each comment page delivered by loadVideoDetail scrolls the list to position 1,
     * and the comment button jumps there instead of to the top.
     */
    private boolean seeCommentList = false;
    /**
     * A 16:9 size string sent with the detail request as banner_image_size.
     */
    private String bannerImageSize = DisplayUtils.getSizeString16x9();
    /**
     * The same list object is handed to the adapter via setItems, so every change here must be
     * followed by notifyDataSetChanged. Index 0 is cast to Video and index 1 to NewComment
     * throughout.
     */
    private List<Object> mList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.upvote_layout)
    LinearLayout mUpvoteLayout;
    @BindView(R.id.upvote)
    ImageView mUpvote;
    @BindView(R.id.numUpvote)
    TextView mNumUpvote;
    @BindView(R.id.numComment)
    TextView mNumComment;
    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.collect)
    ImageView mCollect;
    @BindView(R.id.numberCollect)
    TextView mNumberCollect;
    @BindView(R.id.first_view)
    View mHeaderLine;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.header_layout)
    RelativeLayout mHeaderLayout;
    /**
     * Tracks the load-more state: finished, reset, or no more data.
     */
    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Non-null while the mobile-data prompt is showing; the check in onNetworkChange uses it to
     * avoid opening a second prompt.
     */
    private AlertDialog alertDialog;
    private VideoDetailAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Set by the scroll listener: true while the cover has scrolled no more than a quarter of its
     * height. onResume and setStatusBar read it to restore the matching header style.
     */
    private boolean isTop;

    /**
     * The same map is passed to both comment dialog calls, so anything CommentUtil keeps in it
     * lasts across dialogs opened from this fragment.
     */
    private Map<String, String> lastCommentMap = new HashMap<>();
    private View mView;
    private RecyclerViewUtil mRecyclerViedwUtil;
    /**
     * Number of comments loaded so far, used as the next request offset. It is reset to 0 on
     * pull-to-refresh and on onEventRefresh.
     */
    private int offset = 0;
    /**
     * Page size sent as limit on every comment request.
     */
    private int limit = 10;

    /**
     * Requests the video detail on the io thread. The flatMap stores the detail at index 0 on the
     * main thread, then chains the comment page request. onNext merges the page into the list, and
     * onCompleted updates the bottom bar once the whole chain has finished.
     */
    private void loadVideoDetail() {
        Map<String, String> map = new HashMap<>(2);
        // Limits the detail response to these fields; the bottom bar and the adapter read counts
        // and flags from them.
        map.put("fields", "video_link;provider;main;authors;number_of_reads;number_of_upvotes;" +
                "number_of_bookmarks;number_of_comments;if_current_user_bookmarked;share_link;if_current_user_voted;banner;duration" +
                ";link_title;link_url");
        map.put("banner_image_size", bannerImageSize);
        // The offset is copied into the parameters now, so the comment request uses the value from
        // the start of this call, not from after the detail arrives.
        Map<String, String> commentParams = new HashMap<>(4);
        commentParams.put("device_type", "all");
        commentParams.put("orderby", "mixed");
        commentParams.put("limit", String.valueOf(limit));
        commentParams.put("offset", String.valueOf(offset));
        Api.createApi(VideoService.class).getVideoDetail(guid, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Result<Video>, Observable<Result<NewComment>>>() {
                    @Override
                    public Observable<Result<NewComment>> call(final Result<Video> videoResult) {
                        // At offset 0 (first load or refresh), clearing drops the old video and
                        // comments so the page is rebuilt. Otherwise index 0 is replaced in place
                        // and the loaded comments are kept.
                        if (offset == 0) {
                            mList.clear();
                        }
                        if (mList.isEmpty()) {
                            mList.add(videoResult.getResultData());
                        } else {
                            mList.set(0, videoResult.getResultData());
                        }
                        int num = Integer.parseInt(guid);
                        // The comment request is switched back to io because the flatMap body runs
                        // on the main thread.
                        return Api.createV2Api(CommentService.class).getNewCommentList(num, commentParams)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Result<NewComment>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        final Video video = (Video) mList.get(0);
                        PriceViewUtils.setPriceText(mNumUpvote, video.getNumber_of_upvotes());
                        PriceViewUtils.setPriceText(mNumComment, video.getNumber_of_comments());
                        PriceViewUtils.setPriceText(mNumberCollect, video.getNumber_of_bookmarks());
                        // An empty user key means a guest. Guests take their upvote state from the
                        // local "upvote" record, and logged-in users take it from the server flag.
                        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                            if (LocalStore.getInstance(getContext()).hasGuid("upvote", String.valueOf(video.getGuid()))) {
                                mUpvote.setImageResource(R.drawable.icon_dianzan_anzhuohong);
                            } else {
                                mUpvote.setImageResource(R.drawable.icon_dianzan_anzhuohui);
                            }
                        } else {
                            if (video.getIf_current_user_voted()) {
                                mUpvote.setImageResource(R.drawable.icon_dianzan_anzhuohong);
                            } else {
                                mUpvote.setImageResource(R.drawable.icon_dianzan_anzhuohui);
                            }
                        }
                        // Guests always see the un-bookmarked icon, because clickCollect sends
                        // them to login instead of bookmarking.
                        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                            mCollect.setImageResource(R.drawable.icon_shoucang);
                        } else {
                            if (video.getIf_current_user_bookmarked()) {
                                mCollect.setImageResource(R.drawable.icon_shoucang_default);
                            } else {
                                mCollect.setImageResource(R.drawable.icon_shoucang);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRecyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        mRecyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(Result<NewComment> newCommentResult) {
                        super.onNext(newCommentResult);
                        // Ends the pull-to-refresh spinner on every page, empty or not.
                        mSwipeRefreshLayout.setRefreshing(false);
                        NewComment newComment = newCommentResult.getResultData();
                        if (newComment.getCommentIds().size() > 0) {
                            // A list of size 1 holds only the Video, so the page becomes index 1.
                            // Otherwise it is merged into the existing NewComment through
                            // addNewComment.
                            if (mList.size() == 1) {
                                mList.add(newComment);
                            } else {
                                if (mList.get(1) != null) {
                                    NewComment commentBean = (NewComment) mList.get(1);
                                    commentBean.addNewComment(newComment);
                                }
                            }
                            if (seeCommentList == true) {
                                mRecyclerView.scrollToPosition(1);
                            }
                            mRecyclerViewUtil.onLoadFinished();
                            mAdapter.notifyDataSetChanged();
                            // Example: at offset 0 with total 7, a page of 7 gives offset 7, which
                            // is at least 7, so onLoadAll runs. With total 25, a page of 10 gives
                            // offset 10 and more pages remain.
                            offset = offset + newComment.getCommentIds().size();
                            if (offset >= newCommentResult.getTotal()) {
                                onLoadAll();
                            }
                        } else {
                            // An empty page still notifies the adapter so the video item at index
                            // 0 is drawn.
                            mAdapter.notifyDataSetChanged();
                            mRecyclerViewUtil.onLoadFinished();
                        }
                    }
                });
    }

    /**
     * ifVoted chooses between removing and adding the like. The icon, the Video state and the
     * count change only in onNext after the server replies. For guests, the local "upvote" record
     * is changed at once, before and regardless of the response.
     */
    private void toggleUpvote(final Video video, boolean ifVoted) {
        if (ifVoted) {
            Api.createRX(UsuallyService.class).deleteLike(String.valueOf(video.getGuid()))
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onNext(Result<Object> objectResult) {
                            super.onNext(objectResult);
                            mUpvote.setImageResource(R.drawable.icon_dianzan_anzhuohui);
                            video.setUpvoteState(false);
                            // The count is read back from video after setUpvoteState, so the
                            // displayed number follows whatever that setter does to the model.
                            PriceViewUtils.setPriceText(mNumUpvote, video.getNumber_of_upvotes());
                        }
                    });
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", String.valueOf(((Video) mList.get(0)).getGuid()));
            }
        } else {
            Api.createRX(UsuallyService.class).postlike(String.valueOf(video.getGuid()))
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onNext(Result<Object> objectResult) {
                            super.onNext(objectResult);
                            mUpvote.setImageResource(R.drawable.icon_dianzan_anzhuohong);
                            video.setUpvoteState(true);
                            PriceViewUtils.setPriceText(mNumUpvote, video.getNumber_of_upvotes());
                        }
                    });
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                LocalStore.getInstance(getContext()).insertUniqueValue("upvote", String.valueOf(((Video) mList.get(0)).getGuid()));
            }
        }
    }

    /**
     * Arguments are read in onCreate. With this factory, seeCommentList defaults to false and
     * title is null, so the header title stays hidden.
     */
    public static VideoDetailFragment newInstance(String guid) {

        Bundle args = new Bundle();
        VideoDetailFragment fragment = new VideoDetailFragment();
        args.putString("guid", guid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the page with seeCommentList set, so loaded comments and the comment button scroll to
     * position 1.
     */
    public static VideoDetailFragment newInstance(String guid, boolean seeCommentList) {

        Bundle args = new Bundle();
        VideoDetailFragment fragment = new VideoDetailFragment();
        args.putString("guid", guid);
        args.putBoolean("seeCommentList", seeCommentList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing a non-empty title makes the header title visible; its color fades in with scrolling.
     */
    public static VideoDetailFragment newInstance(String guid, String title) {

        Bundle args = new Bundle();
        VideoDetailFragment fragment = new VideoDetailFragment();
        args.putString("guid", guid);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    void clickCollect() {
        if (mList.size() > 0) {
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                VerifyLoginUtil.initVerify(getContext(), "");
            } else {
                final Video video = (Video) mList.get(0);
                if (video.getIf_current_user_bookmarked()) {
                    Api.createRX(UsuallyService.class).deleteBookmark(String.valueOf(video.getGuid()))
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                @Override
                                public void onNext(Result<Object> integer) {
                                    super.onNext(integer);
                                    mCollect.setImageResource(R.drawable.icon_shoucang);
                                    video.setCollectState(false);
                                    PriceViewUtils.setPriceText(mNumberCollect, video.getNumber_of_bookmarks());
                                    ToastHelper.showShortToast("取消收藏");
                                }
                            });
                } else {
                    Api.createRX(UsuallyService.class).postBookmark(String.valueOf(video.getGuid()))
                            .subscribe(new BaseSubscriber<Result<Object>>() {
                                @Override
                                public void onNext(Result<Object> objectResult) {
                                    super.onNext(objectResult);
                                    mCollect.setImageResource(R.drawable.icon_shoucang_default);
                                    video.setCollectState(true);
                                    PriceViewUtils.setPriceText(mNumberCollect, video.getNumber_of_bookmarks());
                                    ToastHelper.showShortToast("收藏成功");
                                }
                            });
                }
            }
        }
    }

    @OnClick
    void clickComment() {
        if (mList.size() > 0) {
            if (seeCommentList) {
                mRecyclerView.scrollToPosition(1);
            } else {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @OnClick
    void clickShare() {
        onPause();
        if (mList.size() > 0) {
            BtShareVideoPopupWindow window = new BtShareVideoPopupWindow(getContext(), (Video) mList.get(0), BtShareVideoPopupWindow.videoDetailKey);
            window.showAtLocation(mView, 0, 0, 0);

        }
    }

    /**
     * 弹出评论弹窗
     */
    @OnClick
    public void clickTocomment() {

        // Playback is paused before either the login check or the comment dialog covers the page.
        if (mList.size() > 0) {
            onPause();
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                VerifyLoginUtil.initVerify(getContext(), "");
            } else {
                Video video = (Video) mList.get(0);
                CommentUtil.showCommentDialog(mView, String.valueOf(video.getGuid()), CreateCommentDialogFragement.videoType, lastCommentMap);
            }
        }
    }

    @OnClick
    void clickUpvote() {
        if (mList.size() > 0) {
            final Video video = (Video) mList.get(0);
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                toggleUpvote(video, video.getIf_current_user_voted());
            } else {
                toggleUpvote(video, LocalStore.getInstance(getContext()).hasGuid("upvote", String.valueOf(video.getGuid())));
            }
        }
    }

    @Override
    public void loadMore() {
        Map<String, String> map = new HashMap<>(4);
        map.put("device_type", "all");
        map.put("orderby", "mixed");
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        int num = Integer.parseInt(guid);
        Api.createV2RX(CommentService.class).getNewCommentList(num, map)
                .subscribe(new BaseSubscriber<Result<NewComment>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRecyclerViewUtil.onLoadFinished();
                    }

                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        mRecyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(Result<NewComment> newCommentResult) {
                        super.onNext(newCommentResult);
                        mSwipeRefreshLayout.setRefreshing(false);
                        NewComment newComment = newCommentResult.getResultData();
                        if (newComment.getCommentIds().size() > 0) {
                            // If only the Video is present, the page simply becomes index 1.
                            if (mList.size() == 1) {
                                mList.add(newComment);
                            } else {
                                if (mList.get(1) != null) {
                                    if (offset == 0) {
                                        mList.remove(1);
                                        mList.add(newComment);
                                    } else {
                                        NewComment commentBean = (NewComment) mList.get(1);
                                        commentBean.addNewComment(newComment);
                                    }
                                }
                            }
                            mRecyclerViewUtil.onLoadFinished();
                            mAdapter.notifyDataSetChanged();
                            // Advances by the number of ids received, e.g. 10 to 20 after a full
                            // page with limit 10.
                            offset = offset + newComment.getCommentIds().size();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            mRecyclerViewUtil.onLoadFinished();
                        }

                    }
                });
    }

    @Subscribe
    public void createComment(NotificationMessage message) {
        if (mList.size() > 0) {
            final String id = message.getType();
            Comment comment = (Comment) message.getPayload();
            String commentId = String.valueOf(comment.getComment_id());
            String nickName = comment.getUser().getUsername();
            CommentUtil.showCommentDialogWithIds(mView, id, commentId, nickName, CreateCommentDialogFragement.videoType, lastCommentMap);
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mView = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, mView);
        mBack.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(titleString)) {
            mTitle.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mAdapter = new VideoDetailAdapter(getContext());
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mAdapter.setItems(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh resets the load-more state and sets offset to 0, so loadVideoDetail
        // clears and rebuilds the whole list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRecyclerViewUtil.reset();
                offset = 0;
                loadVideoDetail();
            }
        });
        loadVideoDetail();
        // Cover height for a 16:9 item at screen width; e.g. width 1080 gives 1080*9/16 = 607 in
        // integer math.
        final int coverHeight = DisplayUtils.getScreenWidth() * 9 / 16;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Header fading is computed only while the first item is on screen; once it is
                // gone, the else branch sets the fully opaque style.
                if (manager.findFirstVisibleItemPosition() == 0) {
                    int scroll = recyclerView.computeVerticalScrollOffset();
                    // Fade the header in while the upper half of the cover scrolls away
                    if (scroll < (coverHeight / 2)) {
                        // Example with coverHeight 607: half is 303, scroll 150 gives ratio 0.495
                        // and alpha round(126.2) = 126. Fading stops at scroll 303, and the header
                        // keeps its last state until the first item leaves the screen.
                        float ratio = Math.abs(scroll) * 1.0f / (coverHeight / 2);
                        int alpha = Math.round(ratio * 255);
                        mHeaderLayout.setBackgroundColor(NightModeColors.getNightBackgroundColor(alpha));
                        if (mTitle.getVisibility() == View.VISIBLE) {
                            mTitle.setText(titleString);
                            mTitle.setTextColor(Color.argb(alpha, 51, 51, 51));
                        }
                        mHeaderLine.setBackgroundColor(Color.argb(alpha, 238, 238, 238));
                        // Switches style at ratio 0.5, i.e. a scroll of a quarter of the cover
                        // height. Below it, the status bar overlays the cover with the nav back
                        // icon. Above it, the status bar uses the background color.
                        if (ratio <= 0.5) {
                            isTop = true;
                            mHeaderLine.setVisibility(View.VISIBLE);
                            StatusBarUtils.applyFragmentStatusBar(VideoDetailFragment.this, true, mHeaderLayout);
                            mBack.setImageResource(R.drawable.ic_back_nav);
                        } else {
                            isTop = false;
                            mHeaderLine.setVisibility(View.GONE);
                            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.background), 0);
                            StatusBarUtils.setStatusBarIconMode(getActivity());
                            if (!NightModeHelper.isNightModeEnabled()) {
                                mBack.setImageResource(R.drawable.ic_back);
                            }
                        }
                    }
                } else {
                    // With the cover off screen, the header, title and line use their solid theme
                    // colors.
                    mHeaderLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
                    if (mTitle.getVisibility() == View.VISIBLE) {
                        mTitle.setText(titleString);
                        mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
                    }
                    mHeaderLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_bg));
                    StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.background), 0);
                    StatusBarUtils.setStatusBarIconMode(getActivity());
                    if (!NightModeHelper.isNightModeEnabled()) {
                        mBack.setImageResource(R.drawable.ic_back);
                    }
                }
                // Checked on every scroll event so RecyclerViewUtil can trigger loadMore near the
                // end of the list.
                mRecyclerViewUtil.loadMoreIfNeeded();

            }
        });
        // Debounced so a quick double tap does not dismiss two fragments; it closes the activity's
        // topmost fragment.
        mBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ((BaseActivity) getActivity()).getLastFragment().dismiss();
            }
        });
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guid = getArguments().getString("guid");
        seeCommentList = getArguments().getBoolean("seeCommentList");
        titleString = getArguments().getString("title");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter.releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventRefresh(IndexValue event) {
        if ((event.getIndex() == 3 || event.getIndex() == 0) && mList.size() > 0) {
            Video video = (Video) mList.get(0);
            int numberComment = video.getNumber_of_comments() + 1;
            if (numberComment != 0) {
                mNumComment.setVisibility(View.VISIBLE);
                mNumComment.setText(String.valueOf(numberComment));
            }
            offset = 0;
            mRecyclerViewUtil.reset();
            loadMore();
        }
    }

    @Subscribe
    public void onFullScreenBack(TimestampValue timestampValue) {
        if (((BaseActivity) getActivity()).getLastFragment() instanceof VideoDetailFragment) {
            mAdapter.seekAndPlay(timestampValue.getTimestamp());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onNetworkChange(IntState intState) {
        if (((BaseActivity) getContext()).getLastFragment() instanceof VideoDetailFragment) {
            if (intState.getState() == IntState.MODE_ONE) {
                if (alertDialog == null) {
                    mAdapter.pausePlayback();
                    alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("播放将消耗流量，还要继续播放吗？")
                            .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mAdapter.resume();
                                    alertDialog = null;
                                }
                            })
                            .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mAdapter.stopPlayback();
                                    alertDialog = null;
                                }
                            })
                            .create();
                    alertDialog.show();
                }
            } else if (intState.getState() == IntState.MODE_TWO) {
                ToastHelper.showShortToast("网络连接失败");
                mAdapter.stopPlayback();
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.pauseAndShowCover();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTop) {
            mHeaderLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setStatusBar() {
        if (isTop) {
            StatusBarUtils.applyFragmentStatusBar(this, true, mHeaderLayout);
        } else {
            StatusBarUtils.setStatusBarColorWithAlpha(getActivity(), ContextCompat.getColor(getActivity(), R.color.background), 0);
            StatusBarUtils.setStatusBarIconMode(getActivity());
        }
    }
}

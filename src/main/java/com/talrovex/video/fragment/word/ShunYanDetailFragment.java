/*
 * Shows one word item, picked by a guid from the fragment arguments, as a single scrolling list:
 * the word detail, up to five recommended words and a page of comments, with a bottom bar for
 * upvote, bookmark, comment and share. loadData zips three requests on an IO thread, then replaces
 * the contents of the shared mList on the main thread. loadMore merges further comment pages into
 * the NewComment entry already in that list. The offset field is the comment paging cursor:
 * loadData, loadMore and the refresh paths all read or write it, and every full reload resets it
 * to 0 first. EventBus events open reply dialogs or force reloads between registration in
 * onChildCreateView and unregistration in onDestroyView.
 */
package com.talrovex.video.fragment.word;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.talrovex.video.adapter.ShunYanDetailAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.Word;
import com.talrovex.video.bean.recommend.RecommendWord;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.CommentService;
import com.talrovex.video.network.service.QingLanRecommendService;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.WordService;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DeviceUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.PriceViewUtils;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.decoration.ShunYanDetailDecoration;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.share.BtNewShareLinkImagePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * Implements LoadFunction so that RecyclerViewUtil can call back into loadMore when the list needs
 * its next comment page.
 */
public class ShunYanDetailFragment extends BaseFragment implements LoadFunction {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.upvote)
    ImageView mUpvote;
    @BindView(R.id.collect)
    ImageView mCollect;
    @BindView(R.id.up_vote)
    TextView mNumOfUpvote;
    @BindView(R.id.number_of_collect)
    TextView mNumOfCollect;
    @BindView(R.id.number_of_comment)
    TextView mNumOfComment;
    /**
     * The inflated root view, kept because comment dialogs and the share popup are anchored to it.
     */
    private View view;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Rows of the list: index 0 holds the Word, then RecommendWord items, then a NewComment that
     * bundles the loaded comments. The adapter gets this same reference through setData, so the
     * list is changed in place and never reassigned.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Number of comments already fetched, sent as the paging offset. loadData advances it by the
     * response's count and loadMore by the number of returned comment ids, for example 10 after
     * one full page and 20 after the next.
     */
    private int offset = 0;
    /**
     * Page size used to detect the last comment page: a page with fewer ids than this disables
     * load-more.
     */
    private final int limit = 10;
    private int width;
    /**
     * Identifies the word for every request; the comment API also needs it to parse as an int.
     */
    private String wordGuid;
    private String paradigmType;//范例  类型
    private String paradigmContext;//范例策略
    private ShunYanDetailAdapter shunYanDetailAdapter;
    private ShunYanDetailDecoration detailDecoration;
    /**
     * Passed to every comment dialog this screen opens, so all of them share the same map across
     * dialogs.
     */
    private Map<String, String> lastCommentMap = new HashMap<>();//回复评论对象

    /**
     * Leaves paradigmType and paradigmContext null, so the isEmpty checks skip every
     * QingLanReporter.reportAction call.
     */
    public static ShunYanDetailFragment newInstance(String wordGuid) {

        Bundle args = new Bundle();
        args.putString("wordGuid", wordGuid);
        ShunYanDetailFragment fragment = new ShunYanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With both paradigm values non-empty, share, bookmark, like and dislike actions are reported
     * with them.
     */
    public static ShunYanDetailFragment newInstance(String wordGuid, String paradigmType, String paradigmContext) {

        Bundle args = new Bundle();
        args.putString("wordGuid", wordGuid);
        args.putString("paradigmType", paradigmType);
        args.putString("paradigmContext", paradigmContext);
        ShunYanDetailFragment fragment = new ShunYanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the view and wires the adapter and listeners but starts no request; the first load
     * comes from onResume. Registration here must be matched by onDestroyView, since EventBus
     * rejects registering the same subscriber twice.
     */
    @Nullable
    @Override
    protected View onChildCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.shunyan_detail_layout, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        //获取屏幕宽度，用于Word配图
        width = DisplayUtils.getScreenWidth();
        mTitle.setText(getContext().getResources().getString(R.string.shunyan));
        // Arguments are set only by the newInstance factories, so the fragment must be created
        // through one of them.
        wordGuid = getArguments().getString("wordGuid");
        paradigmType = getArguments().getString("paradigmType");
        paradigmContext = getArguments().getString("paradigmContext");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        shunYanDetailAdapter = new ShunYanDetailAdapter();
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipe, mRecyclerView, this);
        shunYanDetailAdapter.setData(mList, mRecyclerViewUtil);
        mRecyclerView.setAdapter(shunYanDetailAdapter);
        // Pull-to-refresh restarts paging from zero and reloads all three sources without
        // scrolling to a specific row.
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                mRecyclerViewUtil.reset();
                loadData(false);
            }
        });
        // Returning false leaves the touch to the RecyclerView, so scrolling still works while the
        // load-more check runs.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first laid-out child's top is 0 at the top of the list and negative once
                // scrolled. Refresh is therefore enabled only at the top, so a downward drag
                // mid-list scrolls instead of refreshing.
                int scrollY = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    scrollY = recyclerView.getChildAt(0).getTop();
                }
                mSwipe.setEnabled(scrollY >= 0 ? true : false);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        //上报用户访问行为数据
        QingLanReporter.reportInfo("word", wordGuid);
        //标题数据
        detailDecoration = new ShunYanDetailDecoration(getContext(), new ShunYanDetailDecoration.ShunYanDecorationCallback() {
            @Override
            public Object getPositionObject(int position) {
                if (position >= mList.size()) {
                    return mList.get(mList.size() - 1);
                } else if (position < 0) {
                    return 0;
                } else {
                    return mList.get(position);
                }
            }
        });
        mRecyclerView.addItemDecoration(detailDecoration);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so the screen is always rebuilt from
        // a fresh first page.
        offset = 0;
        mRecyclerViewUtil.reset();
        loadData(false);
    }

    /*获取单个word对象*/
    public Observable getWordDetailObservable() {
        HashMap<String, String> options = new HashMap<String, String>(2);
        // Requests word images sized as a square of the screen width.
        options.put("word_image_size", DisplayUtils.formatSquareSizeString(width));
        options.put("fields", "");
        return Api.createApi(WordService.class).getWordDetail(wordGuid, options);
    }

    /*获取word 评论信息*/
    public Observable getWordCommentObservable() {
        // Builds the request from the current offset at call time, so callers must set offset
        // before calling.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(10));
        Observable observable;
        int id = 0;
        try {
            // A guid that is not an integer throws here and the method returns null, which
            // loadData treats as nothing to load.
            id = Integer.parseInt(wordGuid);
            observable = Api.createV2Api(CommentService.class)
                    .getNewCommentList(id, map).onErrorReturn(new Func1<Throwable, Result<NewComment>>() {
                        @Override
                        public Result<NewComment> call(Throwable throwable) {
                            Result<NewComment> result = new Result<>();
                            result.setResultData(new NewComment());
                            return result;
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            observable = null;
        }
        return observable;

    }

    /*获取vs推荐的词*/
    public Observable getQinglanRecommendWord() {
        // Asks for at most 5 recommended words for this item, sending the device id and local IP
        // with it.
        int recommend_word = 5;
        Map<String, String> map = new HashMap<>(5);
        map.put("itemId", wordGuid);
        map.put("deviceId", DeviceUtil.getDeviceId2());
        map.put("referer", "");
        map.put("ip", DeviceUtil.getLocalIpAddress());
        map.put("limit", String.valueOf(recommend_word));
        return Api.createApi(QingLanRecommendService.class).getRecommendWord(map)
                .onErrorReturn(new Func1<Throwable, ResultList<RecommendWord>>() {
                    @Override
                    public ResultList<RecommendWord> call(Throwable throwable) {
                        ResultList<RecommendWord> recommendlist = new ResultList<>();
                        recommendlist.setResultData(new ArrayList<RecommendWord>());
                        return recommendlist;
                    }
                });
    }

    /*获取 简介、相关推荐、评论*/
    public void loadData(final boolean scrollToTop) {
        //数据源
        if (getWordCommentObservable() == null) {
            // Reached when the guid cannot give a comment request; no request is made and the list
            // keeps its current rows.
            return;
        } else {
            // zip emits only after all three requests finish. Only the word detail request has no
            // error fallback, so its failure alone ends in onError, where the refresh spinner is
            // stopped.
            Observable.zip(getWordDetailObservable(), getQinglanRecommendWord(),
                    getWordCommentObservable(), new Func3<Result<Word>, ResultList<RecommendWord>, Result<NewComment>, ResultList<Object>>() {
                        /**
                         * [word, qinRecommend, comment]
                         */
                        @Override
                        public ResultList<Object> call(Result<Word> word, ResultList<RecommendWord> qingLanRecommendWord, Result<NewComment> comment) {
                            // A local list that shadows the field; it is built on the IO thread
                            // and copied into the field later on the main thread.
                            List<Object> mList = new ArrayList<>();
                            mList.add(0, word.getResultData());
                            List<RecommendWord> qingLanRecommendWordList = qingLanRecommendWord.getResultData();
                            //检查用户是否有qinglan的推荐词条数据；
                            if (qingLanRecommendWordList.size() > 0) {
                                mList.addAll(qingLanRecommendWordList);
                            }
                            NewComment newComment = comment.getResultData();
                            // The comment bundle is added only when it carries an id list. The
                            // offset moves here, before the main thread sees the result, so a
                            // loadMore that follows asks for the next page.
                            if (newComment.getCommentIds() != null) {
                                offset = offset + newComment.getCount();
                                mList.add(comment.getResultData());
                            }
                            ResultList<Object> list = new ResultList<>();
                            list.setResultData(mList);
                            return list;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResultList<Object>>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mSwipe.isRefreshing()) {
                                mSwipe.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(ResultList<Object> object) {
                            super.onNext(object);
                            // Old rows are removed and announced before the new ones are added,
                            // and the view jumps back to the first row.
                            if (mList.size() > 0) {
                                int count = mList.size();
                                mList.clear();
                                shunYanDetailAdapter.notifyItemRangeRemoved(0, count);
                                mRecyclerView.scrollToPosition(0);
                            }
                            mList.addAll(object.getResultData());
                            shunYanDetailAdapter.notifyDataSetChanged();
                            // The bottom bar icons and counts come from the word at index 0.
                            if (mList.get(0) instanceof Word) {
                                final Word word = (Word) mList.get(0);
                                setBottomLayout(word);

                            }
                            if (mSwipe.isRefreshing()) {
                                mSwipe.setRefreshing(false);
                            }
                            mRecyclerViewUtil.onLoadFinished();
                            // 没有更多评论数据
                            if (mList.size() > 1) {
                                NewComment newComment = null;
                                for (int i = 1; i < mList.size(); i++) {
                                    if (mList.get(i) instanceof NewComment) {
                                        newComment = (NewComment) mList.get(i);
                                        break;
                                    }
                                }

                                if (newComment != null && newComment.getCommentIds().size() < limit) {
                                    mRecyclerViewUtil.setNoMoreData();
                                }
                                // Used after a comment is posted: the row right after the word
                                // detail is placed at the top.
                                if (scrollToTop) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                    linearLayoutManager.scrollToPositionWithOffset(1, 0);
                                }
                            }
                        }
                    });

        }
    }


    /**
     * Fetches the next comment page at the current offset and appends it to the NewComment already
     * in the list. Without the exact-class search stopping early, the last match wins. offset then
     * grows by the number of new ids, for example from 10 to 20.
     */
    @Override
    public void loadMore() {

        getWordCommentObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Result<NewComment>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        mRecyclerViewUtil.setNoMoreData();
                    }

                    @Override
                    public void onNext(Result<NewComment> newCommentResult) {
                        super.onNext(newCommentResult);
                        NewComment newComment = newCommentResult.getResultData();
                        if (mList.size() > 1) {
                            NewComment preNewComment = null;
                            for (int i = 1; i < mList.size(); i++) {
                                if (mList.get(i).getClass() == NewComment.class) {
                                    preNewComment = (NewComment) mList.get(i);
                                }
                            }
                            if (preNewComment != null) {
                                preNewComment.addCommentIds(newComment.getCommentIds());
                                preNewComment.addComments(newComment.getComments());
                            }

                        }
                        shunYanDetailAdapter.notifyDataSetChanged();
                        offset = offset + newComment.getCommentIds().size();
                        mRecyclerViewUtil.onLoadFinished();
                    }
                });
    }


    /**
     * Closes this screen through the host's last fragment; the host activity must be a
     * BaseActivity.
     */
    @OnClick
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Handles two event kinds, told apart by different fields. A create-comment target opens a
     * reply dialog with the comment's id and author name. A notify type hands its map payload to
     * the first NewComment in the list and redraws.
     */
    @Subscribe
    public void operateComment(NotificationMessage notificationMessage) {

        if (NotificationMessage.CREATE_COMMENT_TYPE.equals(notificationMessage.getTarget())) {
            Comment comment = (Comment) notificationMessage.getPayload();
            String comment_id = String.valueOf(comment.getComment_id());
            String userName = comment.getUser().getUsername();
            CommentUtil.showCommentDialogWithIds(view, wordGuid, comment_id, userName, CreateCommentDialogFragement.wordDetailType, lastCommentMap);
        } else if (NotificationMessage.NOTIFY_TYPE.equals(notificationMessage.getType())) {
            HashMap map = (HashMap) notificationMessage.getPayload();
            for (Object item : mList) {
                if (item instanceof NewComment) {
                    ((NewComment) item).setComments(map);
                    break;
                }
            }
            shunYanDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Indices 0, 8 and 9 all trigger the same full reload from the first page, scrolled to the row
     * after the word; other indices are ignored.
     */
    @Subscribe
    public void commentSuccess(IndexValue indexValue) {
        //    评论成功，刷新评论列表
        if (indexValue.getIndex() == 0) {
            offset = 0;
            mRecyclerViewUtil.reset();
            loadData(true);
        } else if (8 == indexValue.getIndex()) {

            offset = 0;
            mRecyclerViewUtil.reset();
            loadData(true);
        } else if (9 == indexValue.getIndex()) {

            offset = 0;
            mRecyclerViewUtil.reset();
            loadData(true);
        }
    }

    /**
     * With an access token the upvote icon follows the server flag on the word. Without one it
     * follows the local "upvote" guid set that like and cancelLike maintain. The bookmark icon
     * always uses the server flag.
     */
    public void setBottomLayout(final Word word) {
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            if (word.isIf_current_user_voted()) {
                mUpvote.setImageResource(R.drawable.up_vote_subject_select);
            } else {
                mUpvote.setImageResource(R.drawable.up_vote_subject_normal);
            }
        } else {
            if (LocalStore.getInstance(getContext()).hasGuid("upvote", "" + word.getGuid())) {
                mUpvote.setImageResource(R.drawable.up_vote_subject_select);
            } else {
                mUpvote.setImageResource(R.drawable.up_vote_subject_normal);
            }
        }
        if (word.isIf_current_user_bookmarked()) {
            mCollect.setImageResource(R.drawable.collect_select);
        } else {
            mCollect.setImageResource(R.drawable.collect_normal);
        }
        PriceViewUtils.setCount(mNumOfUpvote, word.getNumber_of_upvotes());
        PriceViewUtils.setCount(mNumOfCollect, word.getNumber_of_bookmarks());
        PriceViewUtils.setCount(mNumOfComment, word.getNumber_of_comments());

    }


    /**
     * Toggles the upvote. Without a user unique key the toggle direction comes from the local guid
     * set; otherwise it comes from the word's voted flag.
     */
    @OnClick(R.id.up_vote_l)
    public void clickUpvoted() {
        if (mList == null || mList.size() <= 0) return;
        if (mList.get(0) instanceof Word) {
            final Word word = (Word) mList.get(0);
            if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
                if (LocalStore.getInstance(getContext()).hasGuid("upvote", "" + word.getGuid())) {

                    cancelLike(word);
                } else {

                    like(word);
                }
            } else {
                if (word.isIf_current_user_voted()) {
                    cancelLike(word);
                } else {
                    like(word);
                }
            }
        }

    }

    /**
     * Finds the index of the last NewComment in the list; if there is none, commentLocation stays
     * 0.
     */
    @OnClick(R.id.number_of_comment_l)
    public void clickComment() {
        NewComment newComment = null;
        int commentLocation = 0;//评论所在的位置
        for (int i = 0; i < mList.size(); i++) {            //找到它是否存在于列表中
            Object object = mList.get(i);
            if (object instanceof NewComment) {
                newComment = (NewComment) object;    //把数据装起来
                commentLocation = i;
            }
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //判断是否在当前屏幕为第一个可见项
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        // The button toggles between two places. At the top, where -1 means no row is fully
        // visible, it jumps to the comments and opens the composer when the comment list is empty.
        // Anywhere else it jumps back to the word.
        if (firstVisible == 0 || firstVisible == -1) { //当前位于顶部

            layoutManager.scrollToPositionWithOffset(commentLocation, 0);//调到指定位置评论所在的位置
            if (newComment != null && newComment.getCommentIds().size() == 0) {//如果没有评论，点击后跳出评论界面
                CommentUtil.showCommentDialog(view, wordGuid, CreateCommentDialogFragement.wordDetailType, lastCommentMap);

            }
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);//调到指定位置

        }

    }

    /**
     * Shares the word at index 0; a share is reported only when the paradigm values are present.
     */
    @OnClick(R.id.iv_share)
    public void clickShare() {
        if (mList == null || mList.size() <= 0) return;
        Word word = (Word) mList.get(0);
        BtNewShareLinkImagePopWindow btNewShareLinkImagePopWindow = new BtNewShareLinkImagePopWindow(word, getContext(), "shunyan_detail");
        btNewShareLinkImagePopWindow.showAtBottom(view);
        if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
            QingLanReporter.reportAction(paradigmType, wordGuid, paradigmContext, "share");
        }

    }

    /**
     * Opens the comment composer for a new top-level comment, with no reply target.
     */
    @OnClick(R.id.coment_l)
    public void clickToComment() {
        CommentUtil.showCommentDialog(view, wordGuid, CreateCommentDialogFragement.wordDetailType, lastCommentMap);
    }

    /**
     * Guests are sent to login verification with an empty source. Signed-in users toggle the
     * bookmark by the word's server flag. The report is sent right after the request starts,
     * before its result is known.
     */
    @OnClick(R.id.bookmark_l)
    public void clickCollect() {
        if (!AppPreferences.getInstance().isLoggedIn()) {
            String source = "";
            VerifyLoginUtil.initVerify(getContext(), source);
        } else {
            if (mList == null || mList.size() <= 0) return;
            if (mList.get(0) instanceof Word) {
                final Word word = (Word) mList.get(0);
                if (word.isIf_current_user_bookmarked()) {
                    cancelCollect(word);
                    if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                        QingLanReporter.reportAction(paradigmType, wordGuid, paradigmContext, "cancelBookmark");
                    }
                } else {
                    collect(word);
                    if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                        QingLanReporter.reportAction(paradigmType, wordGuid, paradigmContext, "bookmark");
                    }
                }
            }
        }
    }

    /**
     * On success it animates the icon, marks the word upvoted and refreshes the count from the
     * word. It also records the guid locally, which is what guests' upvote state is read from.
     */
    void like(final Word word) {
        Api.createRX(UsuallyService.class).postlike(wordGuid).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                upvoteAnimate();
                ((Word) mList.get(0)).setUpvoteState(true);
                PriceViewUtils.setCount(mNumOfUpvote, ((Word) mList.get(0)).getNumber_of_upvotes());
                LocalStore.getInstance(getContext()).insertUniqueValue("upvote", word.getGuid());
                if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                    QingLanReporter.reportAction(paradigmType, wordGuid, paradigmContext, "like");
                }
            }
        });
    }

    /**
     * On success it resets the icon, clears the word's bookmark state, shows the word's current
     * bookmark count and confirms with a toast.
     */
    void cancelCollect(final Word word) {
        Api.createRX(UsuallyService.class).deleteBookmark(String.valueOf(word.getGuid())).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                mCollect.setImageResource(R.drawable.collect_normal);
                ((Word) mList.get(0)).setCollectState(false);
                PriceViewUtils.setCount(mNumOfCollect, ((Word) mList.get(0)).getNumber_of_bookmarks());
                ToastHelper.showShortToast("已取消收藏");
            }
        });

    }

    //赞动画效果
    public void upvoteAnimate() {
        // Rotates the icon from 0 to -15 degrees and back with accelerating speed, then shows the
        // selected upvote image.
        mUpvote.setPivotX(0);
        mUpvote.setPivotY(mUpvote.getBottom());
        AnimatorHelper.rotateViewWithInterpolator(mUpvote, new AccelerateInterpolator(), 0f, -15f, 0f);
        mUpvote.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.up_vote_subject_select));
    }

    /**
     * On success it sets the selected icon, marks the word bookmarked, shows the word's current
     * bookmark count and confirms with a toast.
     */
    void collect(final Word word) {
        Api.createRX(UsuallyService.class).postBookmark(String.valueOf(word.getGuid())).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                mCollect.setImageResource(R.drawable.collect_select);
                ((Word) mList.get(0)).setCollectState(true);
                PriceViewUtils.setCount(mNumOfCollect, ((Word) mList.get(0)).getNumber_of_bookmarks());
                ToastHelper.showShortToast("已收藏");
            }
        });
    }

    /**
     * On success it restores the normal icon and clears the upvote state and count. It removes the
     * guid from the local set so guest state matches, and reports "dislike" when paradigm values
     * exist.
     */
    void cancelLike(final Word word) {
        Api.createRX(UsuallyService.class).deleteLike(wordGuid).subscribe(new BaseSubscriber<Result<Object>>() {
            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                mUpvote.setImageResource(R.drawable.up_vote_subject_normal);
                ((Word) mList.get(0)).setUpvoteState(false);
                PriceViewUtils.setCount(mNumOfUpvote, ((Word) mList.get(0)).getNumber_of_upvotes());
                LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", word.getGuid());
                if (!TextUtils.isEmpty(paradigmType) && !TextUtils.isEmpty(paradigmContext)) {
                    QingLanReporter.reportAction(paradigmType, wordGuid, paradigmContext, "dislike");
                }
            }
        });
    }
}

/*
 * Shows one image atlas as a horizontally paged set of full-size images, with a title and
 * per-image description panel, an author bar, and upvote, comment, bookmark and share actions.
 * onChildCreateView binds the views, registers for EventBus events, links the inner pager to the
 * parent fragment's pager and calls loadMore. loadMore's network result fills mAtlas and mList,
 * and updateView and the adapter then render them. The action handlers call the service and change
 * mAtlas, labels and icons only in their success callbacks. Two EventBus subscribers react to
 * outside events: one hides or reveals the bars, the other adjusts the comment count.
 */
package com.talrovex.video.fragment.atlas;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.adapter.ImagePagerAdapter;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.bean.atlas.AtlasContent;
import com.talrovex.video.event.BooleanValue;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.NewCommentListFragment;
import com.talrovex.video.fragment.mine.author.AuthorFragment;
import com.talrovex.video.database.LocalStore;
import com.talrovex.video.imagepager.ChildViewPager;
import com.talrovex.video.imagepager.FramePoster;
import com.talrovex.video.listener.TabHolderScrollingContent;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.network.service.UsuallyService;
import com.talrovex.video.network.service.atlas.AtlasService;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.NumberFormatter;
import com.talrovex.video.util.QingLanReporter;
import com.talrovex.video.util.StatusBarUtils;
import com.talrovex.video.util.TouchAreaUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.widget.HoverScrollView;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.share.BtShareAtlasPopWindow;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AtlasDetailFragment extends BaseFragment implements LoadFunction, TabHolderScrollingContent {
    @BindView(R.id.hover)
    HoverScrollView hoverScrollView;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.avatar)
    RoundImageView avatar;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.click_to_comment)
    TextView clickToComment;

    @BindView(R.id.upvote)
    ImageView upvote;
    @BindView(R.id.number_of_upvote)
    TextView numberOfUpvote;
    @BindView(R.id.upvote_layout)
    LinearLayout upvoteLayout;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.number_of_comment)
    TextView numberOfComment;
    @BindView(R.id.number_of_collect)
    TextView numberOfCollect;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.pager)
    ChildViewPager pager;
    @BindView(R.id.loading)
    MKLoader mLoader;


    /**
     * 图集ID
     */
    int atlasGuid;

    int minY;
    /**
     * paradigmType and paradigmContext are set only by the three-argument newInstance, and
     * analytics actions are reported only when both are non-empty.
     */
    private String paradigmType;
    private String paradigmContext;

    /**
     * Set in onChildCreateView and released in onDestroyView; after unbinding, the view fields are
     * null, which later asynchronous callbacks must allow for.
     */
    Unbinder unbinder;


    /**
     * Root of the inflated layout, used as the anchor for the comment dialog and the share pop-up.
     */
    View view;

    /**
     * 图集实体类
     */
    Atlas mAtlas;
    /**
     * 图集的具体内容列表
     */
    List<AtlasContent> mList = new ArrayList<>();
    /**
     * 大图ViewPager的适配器
     */
    ImagePagerAdapter mAdapter;

    /**
     * Created in onChildCreateView, before any of the click handlers that use it can fire.
     */
    UsuallyService usuallyService;

    /*图集评论map*/
    private Map<String,String> lastCommentMap = new HashMap<>();


    /*AtlasDetail的Parent*/
    AtlasDetailParentFragment mParentFragment;

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_atlas_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView; between the two, scroll and commentSucess
        // receive events.
        EventBusUtil.register(this);

        usuallyService = Api.createRX(UsuallyService.class);
        minY = DisplayUtils.getScreenHeight() - DisplayUtils.intDpToPx(45 + 80 + 4 + 80);
        mAdapter = new ImagePagerAdapter(getContext());

        /*把描述栏交给图片适配器*/
        mAdapter.setHoverScrollView(hoverScrollView);


        /*切换大图时，改变标题，描述和页码*/
        pager.setCurrentItem(0);
        // onPageScrolled fires repeatedly while dragging, with position being the page at the left
        // edge, so the panel text follows the page being dragged from until the next one settles.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                // The update runs on the next frame. By then the views may have been unbound or
                // the atlas may not be loaded yet, hence the null checks.
                FramePoster.postNextFrame(hoverScrollView, new Runnable() {
                    @Override
                    public void run() {
                        if (mAtlas != null && hoverScrollView != null) {
                            hoverScrollView.setTitle(mAtlas.getTitle());
                            // The description is taken from mList at the same index the adapter is
                            // showing, so mList must match the adapter's content.
                            hoverScrollView.setDescription(
                                    mList.get(position).getDescription());
                            // Page numbers are 1-based: position 0 of a 5-image atlas shows 1 of
                            // 5.
                            hoverScrollView.setCurrentNum(position + 1);
                            hoverScrollView.setTotalNum(mList.size());
                        }
                    }
                });
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        /**
         * 设置大图的父级ViewPager
         */
        mParentFragment.viewPager.setChildViewPager(pager);
        // The two pagers hold references to each other so ChildViewPager can coordinate swipes
        // with the parent. mParentFragment must already be set through setParentFragment, because
        // it is dereferenced here.
        pager.setParentViewPager(mParentFragment.viewPager);

        // Enlarges the hit area of the four small action icons.
        TouchAreaUtils.expandTouchArea(upvote);
        TouchAreaUtils.expandTouchArea(comment);
        TouchAreaUtils.expandTouchArea(collect);
        TouchAreaUtils.expandTouchArea(share);

        // Starts the atlas request; the pager stays without an adapter until the result arrives.
        loadMore();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null; loadMore's callback checks pager for this
        // reason.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        // Below API 21 nothing changes. On 21 and later, 25 dp of top padding moves the top bar's
        // content down, leaving room for the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topBar.setPadding(0, DisplayUtils.intDpToPx(25), 0, 0);
            StatusBarUtils.applyFragmentStatusBar(this,true,null);
            StatusBarUtils.setDarkStatusBar(getActivity());
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onChildCreateView has bound topBar, which setStatusBar pads.
        setStatusBar();
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {

    }

    /*隐藏或显示顶部栏、底部栏和描述栏*/
    @Subscribe
    public void scroll(BooleanValue booleanValue) {
        // A disabled value slides the three panels off screen. The top bar moves up by its own
        // height plus the status bar height, so the padding area goes too. The bottom bar and the
        // description panel move down by their heights, read at the moment of the event. An
        // enabled value returns each to a translation of 0.
        if (!booleanValue.isEnabled()) {
            AnimatorHelper.translateViewY(topBar, -topBar.getHeight() - DisplayUtils.getStatusBarHeight(getContext()));
            AnimatorHelper.translateViewY(bottomBar, bottomBar.getHeight());
            AnimatorHelper.translateViewY(hoverScrollView, hoverScrollView.getContentHeight());
        } else {
            AnimatorHelper.translateViewY(topBar, 0f);
            AnimatorHelper.translateViewY(bottomBar, 0f);
            AnimatorHelper.translateViewY(hoverScrollView, 0f);
        }
    }
    //视图更新
    public void updateView() {
        // Does nothing until loadMore has stored an atlas.
        if (mAtlas == null) {
            return;
        }
        final User user = mAtlas.getAuthor();
        // Without an author, the avatar and name keep their layout defaults and get no click
        // handler.
        if (user != null) {
            GlideUtil.loadCirclePic(getContext(), user.getAvatarString(), avatar, 60);
            author.setText(user.getUsername());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Avatar and name share this listener, which opens the author's page; the cast
                    // requires the hosting context to be MainActivity.
                    AuthorFragment mFragment = AuthorFragment.Companion.newInstance(user.getUser_guid());
                    mFragment.setSourceZhuge("图集");
                    ((MainActivity) getContext()).startFragment(mFragment,"AuthorFragment");
                }
            };
            author.setOnClickListener(onClickListener);
            avatar.setOnClickListener(onClickListener);
        }
        // A count of 0 skips the update, leaving the label as the layout or an earlier update set
        // it. The bookmark check uses > 0, so a negative count is skipped as well.
        if (mAtlas.getNumberOfComments() != 0) {
            updateCommentNumber(mAtlas.getNumberOfComments());
        }
        if (mAtlas.getNumberOfUpvotes() != 0) {
            updateUpvoteNumber(mAtlas.getNumberOfUpvotes());
        }
        if (mAtlas.getNumberOfBookmarks() > 0) {
            updateCollectNumber(mAtlas.getNumberOfBookmarks());
        }
        // For logged-out users isUserVoted overwrites mAtlas's voted flag from local storage, so
        // both the icon and later upvote toggles use that synced value.
        if (isUserVoted()) {
            upvote.setImageResource(R.drawable.vector_up_pressed_night);
        } else {
            upvote.setImageResource(R.drawable.vector_up_default_night);
        }
        if (mAtlas.isCurrentUserBookmarked()) {
            collect.setImageResource(R.drawable.vector_collect_pressed_night);
        } else {
            collect.setImageResource(R.drawable.vector_collect_default_night);
        }
    }
    //更新赞数
    public void updateUpvoteNumber(int number) {
        // INVISIBLE keeps the label's space in the layout while hiding a zero count.
        if (number == 0) {
            numberOfUpvote.setVisibility(View.INVISIBLE);
        } else {
            numberOfUpvote.setText(NumberFormatter.formatCount(number));
            numberOfUpvote.setVisibility(View.VISIBLE);
        }
    }
    //更新评论数
    public void updateCommentNumber(int number) {
        if (number == 0) {
            numberOfComment.setVisibility(View.INVISIBLE);
        } else {
            numberOfComment.setText(NumberFormatter.formatCount(number));
            numberOfComment.setVisibility(View.VISIBLE);
        }
    }
    /*更新收藏人数*/
    public void updateCollectNumber(int number) {
        if (number == 0) {
            numberOfCollect.setVisibility(View.INVISIBLE);
        } else {
            numberOfCollect.setText(NumberFormatter.formatCount(number));
            numberOfCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网络请求，获取一个图集，更新View
     */
    @Override
    public void loadMore() {
        // Capacity 2 matches the two parameters put below.
        Map<String, String> params = new HashMap<>(2);
        // Semicolon-separated list of the extra fields the response should include.
        String fields = "number_of_comments;number_of_upvotes;if_current_user_voted;number_of_bookmarks;if_current_user_bookmarked;atlas_content;authors;atlas_cover_image;share_title;share_link";
        params.put("fields", fields);
        // Images are requested at a square size derived from the screen width.
        params.put("atlas_image_size", DisplayUtils.formatSquareSizeString(DisplayUtils.getScreenWidth()));
        // Each call fetches the whole atlas for atlasGuid again.
        Api.createRX(AtlasService.class).getAtlasDetail(atlasGuid, params).subscribe(new BaseSubscriber<Result<Atlas>>() {


            @Override
            public void onNext(Result<Atlas> result) {
                super.onNext(result);
                // The response can arrive after onDestroyView has unbound the views. A null pager
                // means the view is gone, so the result is dropped.
                if (pager == null) {
                    return;
                }
                // mAtlas is stored before updateView, which reads it.
                mAtlas = result.getResultData();
                updateView();
                // Content replaces the existing list, so a reload does not duplicate it.
                mList.clear();
                mList.addAll(mAtlas.getAtlasContent());
                // The adapter is attached only here, once content exists. notifyDataSetChanged
                // refreshes it when an earlier load had already attached it.
                mAdapter.setAtlasContents(mList);
                pager.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }

            @Override
            public void onLoadAll() {
                super.onLoadAll();
            }
        });
    }
    /*判断点赞状态*/
    public boolean isUserVoted() {
        // Before the atlas loads, there is no vote to report.
        if (mAtlas == null) {
            return false;
        }
        // An empty unique key means no logged-in user. The vote state then comes from the local
        // "upvote" records kept by upvote() and is copied into mAtlas, so later checks agree. For
        // a logged-in user, the server's flag is returned unchanged.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())){
            boolean state = LocalStore.getInstance(getContext()).hasGuid("upvote", String.valueOf(mAtlas.getGuid()));
            mAtlas.setCurrentUserVoted(state);
            return state;
        }
        return mAtlas.isCurrentUserVoted();
    }
    /*获取ChildViewPager实例*/
    public ChildViewPager getPager() {
        // The inner pager is null before binding and after onDestroyView.
        return pager;
    }

    @OnClick(R.id.upvote_layout)
    public void upvote() {
        if (mAtlas == null) {
            return;
        }
        // The toggle direction follows mAtlas's flag, which updateView may have synced from local
        // storage. Nothing changes until the request succeeds, so a failed request leaves the icon
        // and count as they were.
        if (!mAtlas.isCurrentUserVoted()) {
            usuallyService.postlike(String.valueOf(mAtlas.getGuid()))
                    .subscribe(new BaseSubscriber<Result<Object>>() {

                        @Override
                        public void onNext(Result<Object> result) {
                            super.onNext(result);
                            // The count shown is read back from mAtlas after setUpvoteState, not
                            // computed here.
                            upvote.setImageResource(R.drawable.vector_up_pressed_night);
                            mAtlas.setUpvoteState(true);
                            updateUpvoteNumber(mAtlas.getNumberOfUpvotes());
                            // This local record is what isUserVoted consults for logged-out users.
                            LocalStore.getInstance(getContext()).insertUniqueValue("upvote", String.valueOf(mAtlas.getGuid()));
                            if (!TextUtils.isEmpty(paradigmContext) && !TextUtils.isEmpty(paradigmType)) {
                                // Reported only when both analytics strings were supplied through
                                // newInstance.
                                QingLanReporter.reportAction(paradigmType, String.valueOf(atlasGuid), paradigmContext, "like");
                            }
                        }
                    });
        }
        else {
            usuallyService.deleteLike(String.valueOf(mAtlas.getGuid()))
                    .subscribe(new BaseSubscriber<Result<Object>>() {
                        @Override
                        public void onNext(Result<Object> result) {
                            super.onNext(result);
                            upvote.setImageResource(R.drawable.vector_up_default_night);
                            mAtlas.setUpvoteState(false);
                            updateUpvoteNumber(mAtlas.getNumberOfUpvotes());
                            // Removing the record keeps the local vote state in step with the
                            // server for logged-out users.
                            LocalStore.getInstance(getContext()).deleteArticleByGuid("upvote", String.valueOf(mAtlas.getGuid()));
                            if (!TextUtils.isEmpty(paradigmContext) && !TextUtils.isEmpty(paradigmType)) {
                                QingLanReporter.reportAction(paradigmType, String.valueOf(atlasGuid), paradigmContext, "dislike");
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.click_to_comment)
    public void toComment() {
        if (mAtlas == null) {
            return;
        }
        // lastCommentMap lives as long as the fragment and is handed to every dialog this opens.
        CommentUtil.showCommentDialog(view,String.valueOf(mAtlas.getGuid()), CreateCommentDialogFragement.atlasType,lastCommentMap);
    }
    @OnClick(R.id.comment_layout)
    public void toCommentList() {
        if (mAtlas == null) {
            return;
        }
        // Opens the comment list for this atlas; the cast requires the host context to be a
        // BaseActivity.
        NewCommentListFragment commentListFragment = NewCommentListFragment.newInstance(mAtlas.getGuid(), "commentAtlas");
        ((BaseActivity) getContext()).startFragment(commentListFragment,"CommentListFragment");
    }
    @OnClick(R.id.collect_layout)
    public void collect() {
        if (mAtlas == null) {
            return;
        }
        // Bookmarking needs a login: with no unique key, the login check starts and no request is
        // sent.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            VerifyLoginUtil.initVerify(getContext(), "");
        } else {
            if (!mAtlas.isCurrentUserBookmarked()) {
                usuallyService.postBookmark(String.valueOf(mAtlas.getGuid()))
                        .subscribe(new BaseSubscriber<Result<Object>>() {
                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                // On failure, state, count and icon stay unchanged and only a
                                // toast is shown.
                                ToastHelper.showShortToast("收藏失败");
                            }

                            @Override
                            public void onNext(Result<Object> result) {
                                super.onNext(result);
                                // State, count and icon change only after the server confirms.
                                mAtlas.setCollectState(true);
                                updateCollectNumber(mAtlas.getNumberOfBookmarks());
                                collect.setImageResource(R.drawable.vector_collect_pressed_night);
                                ToastHelper.showShortToast("收藏成功");
                                if (!TextUtils.isEmpty(paradigmContext) && !TextUtils.isEmpty(paradigmType)) {
                                    QingLanReporter.reportAction(paradigmType, String.valueOf(atlasGuid), paradigmContext, "collect");
                                }
                            }
                        });
            } else {
                // Removing a bookmark mirrors adding one, except that no analytics action is
                // reported.
                usuallyService.deleteBookmark(String.valueOf(mAtlas.getGuid()))
                        .subscribe(new BaseSubscriber<Result<Object>>() {
                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                ToastHelper.showShortToast("取消收藏失败");
                            }

                            @Override
                            public void onNext(Result<Object> result) {
                                super.onNext(result);
                                mAtlas.setCollectState(false);
                                updateCollectNumber(mAtlas.getNumberOfBookmarks());
                                collect.setImageResource(R.drawable.vector_collect_default_night);
                                ToastHelper.showShortToast("取消收藏成功");
                            }
                        });
            }
        }
    }

    /*0 时评论数加一，8 时评论数减一*/
    @Subscribe
    public void commentSucess(IndexValue value) {
        // Events that arrive before the atlas loads are ignored.
        if (mAtlas == null) {
            return;
        }
        // The add and sub methods return the new count that feeds the label, so a count that falls
        // to 0 hides it.
        if (value.getIndex() == 0) {
            updateCommentNumber(mAtlas.addNumberOfComments());
        }
        if (value.getIndex() == 8) {
            updateCommentNumber(mAtlas.subNumberOfComments());
        }
    }

    @OnClick(R.id.share)
    public void share() {
        if (mAtlas == null) {
            return;
        }
        // The pop-up is anchored to the root view with gravity 0 and offset 0,0.
        new BtShareAtlasPopWindow(getContext(), mAtlas).showAtLocation(view, 0, 0, 0);
        // The share action is reported as soon as the pop-up opens, whether or not the user goes
        // on to share.
        if (!TextUtils.isEmpty(paradigmContext) && !TextUtils.isEmpty(paradigmType)) {
            QingLanReporter.reportAction(paradigmType, String.valueOf(atlasGuid), paradigmContext, "share");
        }
    }

    /**
     * Must be called before the view is created, since onChildCreateView uses the parent's pager.
     */
    public void setParentFragment(AtlasDetailParentFragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    /**
     * Leaves paradigmType and paradigmContext null, so no analytics actions are reported.
     */
    public static AtlasDetailFragment newInstance(int atlasGuid) {
        AtlasDetailFragment fragment = new AtlasDetailFragment();
        fragment.atlasGuid = atlasGuid;
        return fragment;
    }

    /**
     * Both strings must be non-empty for actions to be reported.
     */
    public static AtlasDetailFragment newInstance(int atlasGuid, String type, String context) {
        AtlasDetailFragment fragment = new AtlasDetailFragment();
        fragment.atlasGuid = atlasGuid;
        fragment.paradigmType = type;
        fragment.paradigmContext = context;
        return fragment;
    }
}

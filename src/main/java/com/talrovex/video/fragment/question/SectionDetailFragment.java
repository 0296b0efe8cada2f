/*
 * Shows one audio section with its comments, and handles buying, sharing and commenting on it. The
 * two guids come in through the newInstance arguments. initView asks CommentPresenter for the
 * section and the first page of comments together, and onSuccess turns that answer into a mixed
 * item list: the Audio, its optional main text and a NewComment block. It then sets the title, buy
 * button and right icon through dealWithAudio. Later pages and reloads come back as single
 * NewComment objects, which are merged or swapped in depending on offset. EventBus events for
 * purchases, comment changes and new-comment notifications open dialogs or trigger reloads.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.SectionDetailAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.question.MyLinearLayoutManager;
import com.talrovex.video.presenter.question.CommentPresenter;
import com.talrovex.video.util.AnimatorHelper;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.share.BtShareAudioPopupWindow;
import com.talrovex.video.widget.popwindow.share.BtShareFreeAudioPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SectionDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SectionDetailFragment extends BaseFragment implements OperatorView, LoadFunction {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_comment)
    RelativeLayout mCommentLayout;
    @BindView(R.id.tv_buy)
    TextView mToBuyText;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    /**
     * Pixel width of 60 dp, passed with every combined load.
     */
    private int width;
    private String mAudioGuid;
    /**
     * Running comment count used as the paging start. Zero means the next answer replaces the
     * comments rather than extending them.
     */
    private int offset = 0;
    private View mView;
    /**
     * Adapter items in order: the Audio, its main text when that is not empty, then the NewComment
     * block.
     */
    private List<Object> mList = new ArrayList<>();
    private SectionDetailAdapter mAdapter;
    private CommentPresenter mPresenter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private String mCourseGuid;
    private NewComment newComment;
    /**
     * A single map handed to every comment dialog this fragment opens, so all of them share it.
     */
    private Map<String, String> lastCommentMap = new HashMap<>();
    /**
     * Set by the first successful combined load. buy(), share() and the reply path of refresh()
     * need it to be set.
     */
    private Audio mAudio;

    public SectionDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SectionDetailFragment.
     */

    public static SectionDetailFragment newInstance(String audioGuid, String courseGuid) {
        SectionDetailFragment fragment = new SectionDetailFragment();
        Bundle args = new Bundle();
        args.putString("audioGuid", audioGuid);
        args.putString("courseGuid", courseGuid);
        Log.e("sectiondetail", args.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // Without an access token the click starts the login check instead of a purchase. The
        // topic guid comes from the audio, and falls back to its topic object when the direct
        // field is empty.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            String topicGuid = mAudio.getTopic_guid();
            if (TextUtils.isEmpty(topicGuid)) {
                topicGuid = mAudio.getTopic().getGuid();
            }
            PurchaseDialogs.showPurchaseDialog(getContext(), topicGuid, "", "");
        } else {
            VerifyLoginUtil.initVerify(getContext(), "");
        }
    }

    /**
     * Reacts to three url values. An insufficient-balance notice opens the balance dialog only
     * while this fragment is the last one shown. A purchase success swaps the buy button for the
     * comment bar. get_info_success clears the list and reloads the section and first comments
     * from offset 0.
     */
    @Subscribe
    public void chargeMoney(NamedText namedText) {
        if ("wallet insufficient balance".equals(namedText.getUrl())
                && ((BaseActivity) getContext()).getLastFragment() instanceof SectionDetailFragment) {
            PurchaseDialogs.showBalanceDialog(getContext());
        } else if ("buy success".equals(namedText.getUrl())) {
            mToBuyText.setVisibility(View.GONE);
            mCommentLayout.setVisibility(View.VISIBLE);
        } else if ("get_info_success".equals(namedText.getUrl())) {
            offset = 0;
            mList.clear();
            mRecyclerViewUtil.reset();
            mPresenter.loadCourseAudioComments(mAudioGuid, mCourseGuid, width, offset);
        }
    }

    @OnClick(R.id.rl_comment)
    public void comment() {
        // Defaults to the seventy-two-question type. It switches to the classic-course type only
        // when a loaded audio has a topic of type classic_course.
        String type;
        type = CreateCommentDialogFragement.seventyTwoQuestionType;
        if (mAudio != null && mAudio.getTopic() != null) {
            if ("classic_course".equals(mAudio.getTopic().getTopic_type())) {
                type = CreateCommentDialogFragement.classicCourseType;
            } else {
                type = CreateCommentDialogFragement.seventyTwoQuestionType;
            }
        }
        CommentUtil.showCommentDialog(mView, mAudioGuid, type, lastCommentMap);
    }

    /**
     * Needs mAudio and its topic to be set. When the topic is available or bought, the comment bar
     * shows and the buy button hides. The right icon is then share for free audio, or a shaking
     * play or pause icon chosen by isHave_audio. Otherwise the section is in trial mode: a trial
     * title chosen by isHave_audio, no comment bar, a share icon, and a buy button whose text
     * depends on whether the topic type is 72_question.
     */
    public void dealWithAudio() {
        if (mAudio.getTopic().isAvailable() || mAudio.getTopic().isIs_buy()) {
            mTitle.setText("详情");
            mCommentLayout.setVisibility(View.VISIBLE);
            if (mAudio.is_free()) {
                mRightImg.setImageResource(R.drawable.btn_shadow_share);
            } else {
                if (mAudio.isHave_audio()) {
                    mRightImg.setImageResource(R.drawable.btn_shadow_play);
                } else {
                    mRightImg.setImageResource(R.drawable.btn_shadow_pause);
                }
                AnimatorHelper.playShakeAnimation(mRightImg);
            }
            mRightImg.setVisibility(View.VISIBLE);
            mToBuyText.setVisibility(View.GONE);
        } else {
            if (mAudio.isHave_audio()) {
                mTitle.setText("试听");
            } else {
                mTitle.setText("试读");
            }
            mCommentLayout.setVisibility(View.GONE);
            mRightImg.setVisibility(View.VISIBLE);
            mRightImg.setImageResource(R.drawable.btn_shadow_share);
            Course course = mAudio.getTopic();
            mToBuyText.setVisibility(View.VISIBLE);
            if ("72_question".equals(course.getTopic_type())) {
                mToBuyText.setText("购买完整72问");
            } else {
                mToBuyText.setText("购买完整课程");
            }
        }
    }

    @Subscribe
    public void hasComment(IndexValue indexValue) {
        // Only index values 0, 5, 6, 8 and 9 trigger a reload, and any other index is ignored. The
        // reload starts at offset 0, so onSuccess rebuilds the whole list.
        if (indexValue.getIndex() == 5 ||
                indexValue.getIndex() == 6 ||
                indexValue.getIndex() == 9 ||
                indexValue.getIndex() == 8 ||
                indexValue.getIndex() == 0) {
            offset = 0;
            mList.clear();
            mPresenter.loadCourseAudioComments(mAudioGuid, mCourseGuid, width, offset);
        }
    }

    @Override
    public void initView() {
        mPresenter = new CommentPresenter();
        mPresenter.attachView(this, getContext());
        // The width is computed before the first request because it is part of that request.
        width = DisplayUtils.intDpToPxViaApp(getContext(), 60);
        mPresenter.loadCourseAudioComments(mAudioGuid, mCourseGuid, width, offset);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mRecyclerView, this);

        mAdapter = new SectionDetailAdapter();
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the section and comments from offset 0. The old items
                // are cleared in onSuccess when the list answer arrives.
                offset = 0;
                mRecyclerViewUtil.reset();
                mPresenter.loadCourseAudioComments(mAudioGuid, mCourseGuid, width, offset);
            }
        });
    }

    @Override
    public void loadMore() {
        // Fetches only comments from the current offset, so the answer reaches onSuccess as a
        // single NewComment rather than a list.
        mPresenter.loadComments(mAudioGuid, offset);
    }


    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_section_detail, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Registered whenever the view is created. It is unregistered when the view is destroyed.
        EventBusUtil.register(this);
        initView();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which newInstance ensures.
        mAudioGuid = getArguments().getString("audioGuid");
        mCourseGuid = getArguments().getString("courseGuid");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind() nulls the bound views, so no view field may be used after this.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object object) {
        // A List is the combined answer and must hold the Audio at index 0 and its NewComment at
        // index 1. An empty list changes nothing, not even the refresh spinner.
        if (object instanceof List) {
            if (offset == 0) {
                mList.clear();
            }
            List<Object> objects = (List<Object>) object;
            if (objects.size() > 0) {
                mAudio = (Audio) objects.get(0);
                dealWithAudio();
                mList.add(mAudio);
                if (!TextUtils.isEmpty(mAudio.getMain()))
                    mList.add(mAudio.getMain());
                newComment = (NewComment) objects.get(1);
                mList.add(newComment);
                mAdapter.setItems(mList);
                mAdapter.notifyDataSetChanged();
                mRecyclerViewUtil.onLoadFinished();
                // A block with fewer than 10 comments is taken as the last page. For example, 10
                // comments keep paging on and move offset from 0 to 10, while 7 comments stop it.
                if (newComment.getCount() < 10) {
                    mRecyclerViewUtil.setNoMoreData();
                }
                offset += newComment.getCount();
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        } else {
            // Any other answer is a NewComment. At offset 0 it is a reload, so it replaces the old
            // block at its position in mList. If the old block is not in the list, only the field
            // changes.
            if (offset == 0) {
                int index = mList.indexOf(newComment);
                newComment = (NewComment) object;
                if (index >= 0) {
                    mList.set(index, newComment);
                }
            } else {
                // At a later offset the new page is merged into the existing block, which keeps
                // its place in mList.
                newComment.addNewComment((NewComment) object);
            }
            mAdapter.setItems(mList);
            mAdapter.notifyDataSetChanged();
            mRecyclerViewUtil.onLoadFinished();
            if (newComment.getCount() < 10) {
                mRecyclerViewUtil.setNoMoreData();
            }
            offset += newComment.getCount();
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
        }
    }

    @Subscribe
    public void refresh(NotificationMessage message) {
        // A create-comment notification opens a reply dialog aimed at the payload Comment's id and
        // author, with the type chosen from the loaded topic as in comment(). Any other target
        // reloads the comments alone from offset 0 through loadMore, which takes the replacing
        // path of onSuccess.
        if (NotificationMessage.CREATE_COMMENT_TYPE.equals(message.getTarget())) {
            Comment comment = (Comment) message.getPayload();
            String reply_to = String.valueOf(comment.getComment_id());
            String classInfo = comment.getUser().getUsername();
            String commentType = CreateCommentDialogFragement.seventyTwoQuestionType;
            if ("classic_course".equals(mAudio.getTopic().getTopic_type())) {
                commentType = CreateCommentDialogFragement.classicCourseType;
            } else {
                commentType = CreateCommentDialogFragement.seventyTwoQuestionType;
            }
            CommentUtil.showCommentDialogWithIds(mView, mAudioGuid, reply_to, classInfo, commentType, lastCommentMap);
        } else {
            offset = 0;
            mRecyclerViewUtil.reset();
            loadMore();
        }
    }

    @OnClick(R.id.right_img)
    public void share() {
        // Free audio uses the free share popup. Paid audio is shared only when the topic is
        // available or bought; otherwise the click does nothing.
        if (mAudio.is_free()) {
            new BtShareFreeAudioPopupWindow(getContext(), mAudio).showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
        } else if (mAudio.getTopic().isAvailable() || mAudio.getTopic().isIs_buy()) {
            new BtShareAudioPopupWindow(getContext(), mAudio).showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}

/*
 * Shows an audio section's manuscript with a paged comment list. The audioIsBuy argument chooses
 * full or trial mode. initView sets up the header for that mode and requests the first page with
 * loadSectionAudioComments. On that page, onSuccess receives the Audio at index 0 followed by
 * rows. Later pages come from loadMore via loadNewComments and are appended. offset counts the
 * comments loaded so far and is shared by refresh, paging, the comment event and onSuccess;
 * setting it to 0 makes the next response replace the list. EventBus handlers cover the balance
 * dialog, purchase, comment reloads and replies.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.talrovex.video.adapter.question.ColumnAudioDetailManuAdapter;
import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.event.IndexValue;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.event.NotificationMessage;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.CommentFragment;
import com.talrovex.video.presenter.question.AudioSpecialPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.CommentUtil;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.CreateCommentDialogFragement;
import com.talrovex.video.widget.popwindow.share.BtShareSectionAudioPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * LoadFunction lets RecyclerViewUtil call loadMore when the list nears its end.
 */
public class ColumnAudioManuscriptFragment extends BaseFragment implements OperatorView, LoadFunction {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.comment_layout)
    RelativeLayout mCommentLayout;
    @BindView(R.id.toBuyText)
    TextView mToBuyText;
    @BindView(R.id.share)
    ImageView mRightImg;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefresh;
    private ColumnAudioDetailManuAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Number of comments loaded so far, sent as the paging start; 0 marks the next response as a
     * first page.
     */
    private int offset = 0;
    private String mAudioGuid;
    private String mAudioColumnGuid;
    /**
     * Read once from the arguments; it chooses the full or the trial layout in initView and does
     * not change afterwards.
     */
    private boolean mAudioIsBuy;
    private View mView;
    private List<Object> mList = new ArrayList<>();
    private Unbinder unbinder;
    private AudioSpecialPresenter mPresenter;
    private Audio mAudio;
    /**
     * The same map instance is passed to CommentUtil on every reply, so whatever it stores there
     * persists between replies.
     */
    private Map<String, String> lastCommentMap = new HashMap<>();
    /**
     * 60dp in pixels, used for both sides of the square size string in every comment load.
     */
    private int mImgWidth;


    public static ColumnAudioManuscriptFragment newInstance(boolean audioIsBuy, String audioGuid, String audioColumnGuid) {
        ColumnAudioManuscriptFragment fragment = new ColumnAudioManuscriptFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("audioIsBuy", audioIsBuy);
        arguments.putString("audioGuid", audioGuid);
        arguments.putString("audioColumnGuid", audioColumnGuid);
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    /**
     * Opens the purchase for the whole column by the loaded Audio's column guid, so mAudio must be
     * loaded. A non-empty user key counts as logged in; otherwise login verification starts.
     */
    @OnClick(R.id.toBuyText)
    public void buy() {
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            PurchaseDialogs.showPurchaseDialog(getContext(), mAudio.getAudio_column_guid(), "", "");
        } else {
            VerifyLoginUtil.initVerify(getContext(), "");
        }
    }

    /**
     * Balance dialog only when this is the top fragment; a purchase only hides the buy button, and
     * the trial title and hidden comment entry stay as they are.
     */
    @Subscribe
    public void chargeMoney(NamedText namedText) {
        if ("wallet insufficient balance".equals(namedText.getUrl())
                && ((BaseActivity) getContext()).getLastFragment() instanceof ColumnAudioManuscriptFragment) {
            PurchaseDialogs.showBalanceDialog(getContext());
        } else if ("buy success".equals(namedText.getUrl())) {
            mToBuyText.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void commentSuccess(IndexValue indexValue) {
        // Index 7 or 0 triggers a full reload: offset is reset so onSuccess treats the response as
        // a first page.
        if (indexValue.getIndex() == 7 || indexValue.getIndex() == 0) {
            offset = 0;
            mList.clear();
            mPresenter.loadSectionAudioComments(mAudioColumnGuid, mAudioGuid, DisplayUtils.formatSizeString(mImgWidth, mImgWidth), offset);
        }
    }

    @Override
    public void initView() {

        // Full mode shows the comment entry and share icon; trial mode shows the buy button
        // instead.
        if (mAudioIsBuy) {
            mTitle.setText("详情");
            mToBuyText.setVisibility(View.GONE);
            mCommentLayout.setVisibility(View.VISIBLE);
            mRightImg.setImageResource(R.drawable.ic_share);
            mRightImg.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("试听");
            mToBuyText.setVisibility(View.VISIBLE);
            mCommentLayout.setVisibility(View.GONE);
            mRightImg.setVisibility(View.GONE);
        }
        // Set in both modes; it is seen only in trial mode, where the button is visible.
        mToBuyText.setText("购买课程");
        mPresenter = new AudioSpecialPresenter();
        mPresenter.attachView(this, getContext());
        // At density 3 this is 180, so loads ask for formatSizeString(180, 180).
        mImgWidth = DisplayUtils.intDpToPxViaApp(getContext(), 60);
        mPresenter.loadSectionAudioComments(mAudioColumnGuid, mAudioGuid, DisplayUtils.formatSizeString(mImgWidth, mImgWidth), offset);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The util receives the swipe layout, the list and this fragment as its loader.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefresh, mRecyclerView, this);
        mAdapter = new ColumnAudioDetailManuAdapter();
        // The adapter gets this same list instance; onSuccess mutates it and passes it again.
        mAdapter.setData(mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on every scroll; RecyclerViewUtil decides whether to call loadMore.
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only offset is reset; the list is cleared in onSuccess once the first-page
                // response arrives.
                offset = 0;
                mPresenter.loadSectionAudioComments(mAudioColumnGuid, mAudioGuid, DisplayUtils.formatSizeString(mImgWidth, mImgWidth), offset);
            }
        });

    }

    @Override
    public void loadMore() {
        // Requests the next page from the current offset; the response reaches onSuccess with
        // offset non-zero, so it is appended.
        mPresenter.loadNewComments(mAudioGuid, offset);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_audio_detail_recylerview, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, mView);
        EventBusUtil.register(this);
        initView();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioIsBuy = getArguments().getBoolean("audioIsBuy");
        mAudioGuid = getArguments().getString("audioGuid");
        mAudioColumnGuid = getArguments().getString("audioColumnGuid");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view fields are released here rather than in
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object any) {
        // Unchecked cast; this list is modified below.
        List<Object> objectList = (List<Object>) any;
        if (offset == 0) {
            mList.clear();
            // A first-page response carries the Audio at index 0; it is stored and becomes the
            // first row.
            mAudio = (Audio) objectList.get(0);
            mList.add(mAudio);
            List<Audio> list = new ArrayList<>();
            list.add(mAudio);
            // Stores this Audio in EntitiesTable under its column guid as a one-item list.
            EntitiesTable.setEntityList(mAudio.getAudio_column_guid(), mAudio.getAudio_column(), list);
            if (!TextUtils.isEmpty(mAudio.getMain())) {
                // The main text, when non-empty, becomes row 1, directly after the Audio.
                mList.add(1, mAudio.getMain());
            }
            // Dropping the Audio leaves only page rows, so the appended rows and the size check
            // below count comments alone.
            objectList.remove(0);
            mList.addAll(objectList);
        } else {
            mList.addAll(objectList);
        }
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
        mRecyclerViewUtil.onLoadFinished();
        if (offset == 0) {
            // offset is recounted from the Comment rows in mList, skipping the Audio and main
            // text. Example: Audio, main text and 8 comments give offset 8.
            for (int l = 0; l < mList.size(); l++) {
                if (mList.get(l) instanceof Comment) {
                    offset++;
                }
            }
            // First-page rule: fewer than 10 rows after the header ends paging. E.g. 9 comments
            // means no more data.
            if (objectList.size() < 10) {
                mRecyclerViewUtil.setNoMoreData();
            }
        } else {
            // Later pages: fewer than 10 rows means the last page. Example: offset 10 and a page
            // of 4 leads to no more data and offset 14.
            if (objectList.size() < 10) {
                mRecyclerViewUtil.setNoMoreData();
            }
            offset += objectList.size();
        }
        // Stops the spinner when the load came from a pull-to-refresh.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Subscribe
    public void replyComment(NotificationMessage message) {
        // Only create-comment messages are handled; the payload is the comment being replied to,
        // and its id and username open the reply dialog.
        if (NotificationMessage.CREATE_COMMENT_TYPE.equals(message.getTarget())) {
            Comment comment = (Comment) message.getPayload();
            String commentId = String.valueOf(comment.getComment_id());
            String userName = comment.getUser().getUsername();
            CommentUtil.showCommentDialogWithIds(mView, mAudioGuid, commentId, userName, CreateCommentDialogFragement.audioColumnType, lastCommentMap);
        }
    }


    @OnClick({R.id.share})
    public void share() {
        // Shares the loaded Audio, so it needs a completed first page.
        BtShareSectionAudioPopupWindow window = new BtShareSectionAudioPopupWindow(getContext(), mAudio);
        window.showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
    }

    @OnClick({R.id.comment_layout})
    public void writeComment() {
        try {
            // The section guid must parse as an int; a non-numeric guid throws
            // NumberFormatException, which is printed, and no comment screen opens.
            CommentFragment fragment = CommentFragment.newInstance(Integer.valueOf(Integer.parseInt(mAudioGuid)), "audio_column");
            ((BaseActivity) getActivity()).startFragment(fragment, CommentFragment.class.getName());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}

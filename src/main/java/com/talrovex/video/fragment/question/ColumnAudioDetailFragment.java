/*
 * Shows the detail screen for one audio section inside a column. Creating the view starts an
 * AudioSpecialPresenter load, and the presenter answers through onSuccess with an Audio. That
 * Audio is flattened into rows for ColumnAudioDetailAdapter: the Audio itself, its summary, then
 * any notices. The bottom button either opens ColumnAudioManuscriptFragment or starts an order,
 * depending on flags on that Audio. NamedText events from EventBus show the balance dialog, update
 * the button after a purchase, or trigger a reload; mList is shared by every load path, so each
 * reload clears it first.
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

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.ColumnAudioDetailAdapter;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.event.NamedText;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.fragment.audio.OrderAudioDialogFragment;
import com.talrovex.video.presenter.question.AudioSpecialPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.widget.popwindow.share.BtShareSectionAudioPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * OperatorView is the presenter's callback side: attachView hands this fragment to
 * AudioSpecialPresenter, which calls onSuccess with the loaded Audio.
 */
public class ColumnAudioDetailFragment extends BaseFragment implements OperatorView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toBuyText)
    TextView mToBuyText;
    @BindView(R.id.comment_layout)
    RelativeLayout mCommentLayout;
    @BindView(R.id.share)
    ImageView mShare;
    private ColumnAudioDetailAdapter mAdapter;
    private View mView;
    /**
     * Copied from the arguments in onCreate and passed unchanged to every presenter call and to
     * the manuscript screen.
     */
    private String mAudioGuid;
    private String mAudioColumnGuid;
    /**
     * Stays null until the first onSuccess; share, toAudioPlay and the "buy success" event all
     * dereference it, so they assume a load has completed.
     */
    private Audio mAudio;
    /**
     * Row list handed to the adapter; onSuccess only appends to it, so every reload path clears it
     * beforehand.
     */
    private List<Object> mList = new ArrayList<>();
    private AudioSpecialPresenter mPresenter;
    /**
     * Size string for a 100dp square, computed once in initView and reused by every reload.
     */
    private String mImageSize;

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static ColumnAudioDetailFragment newInstance(String audioGuid, String audioColumnGuid) {
        ColumnAudioDetailFragment fragment = new ColumnAudioDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("audioGuid", audioGuid);
        arguments.putString("audioColumnGuid", audioColumnGuid);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Dismisses whatever fragment the activity reports as last, which is this one while it is on
     * top.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity)getActivity()).getLastFragment().dismiss();
    }

    /**
     * Events are told apart by the string in getUrl. Only the top fragment shows the balance
     * dialog, so other subscribed screens do not open it as well. The purchase branch has no such
     * check.
     */
    @Subscribe
    public void chargeMoney(NamedText namedText) {
        if ("wallet insufficient balance".equals(namedText.getUrl())
                && ((BaseActivity)getContext()).getLastFragment() instanceof ColumnAudioDetailFragment) {
            PurchaseDialogs.showBalanceDialog(getContext());
        } else if ("buy success".equals(namedText.getUrl())) {
            // After a purchase the flags are changed on the local Audio, not reloaded, so the next
            // button tap takes the is_play branch in toAudioPlay.
            mToBuyText.setVisibility(View.VISIBLE);
            mAudio.setIs_buy(true);
            mAudio.setIs_play(true);
            mToBuyText.setText("进入");
        } else if ("get_info_success".equals(namedText.getUrl())) {
            // Cleared first because onSuccess appends; without it the Audio, summary and notices
            // would appear twice.
            mList.clear();
            mPresenter.loadSectionAudioDetail(mAudioColumnGuid, mAudioGuid,mImageSize);
        }
    }

    @Override
    public void initView() {
        mTitle.setText("详情");
        mShare.setVisibility(View.VISIBLE);
        mShare.setImageResource(R.drawable.ic_share);
        mCommentLayout.setVisibility(View.GONE);
        mToBuyText.setVisibility(View.GONE);
        // Converts 100dp to pixels for both sides; at density 3 this is formatSizeString(300,
        // 300).
        mImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter = new AudioSpecialPresenter();
        // The view must be attached before the first load so the presenter's result reaches
        // onSuccess.
        mPresenter.attachView(this, getContext());
        mPresenter.loadSectionAudioDetail(mAudioColumnGuid, mAudioGuid, mImageSize);
        mAdapter = new ColumnAudioDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying right away keeps the adapter from showing old rows while
                // the new load runs; onSuccess stops the spinner.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.loadSectionAudioDetail(mAudioColumnGuid, mAudioGuid, mImageSize);
            }
        });
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_audio_detail_recylerview, container, false);
        // Binding must come before initView, because initView writes to the bound views.
        ButterKnife.bind(this, mView);
        // Registered here so the @Subscribe handlers receive NamedText events.
        EventBus.getDefault().register(this);
        initView();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments() is null here.
        mAudioGuid = getArguments().getString("audioGuid");
        mAudioColumnGuid = getArguments().getString("audioColumnGuid");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(Object any) {
        // loadSectionAudioDetail answers with a single Audio, so the cast is expected to hold.
        mAudio = (Audio) any;
        mList.add(mAudio);
        mList.add(mAudio.getSummary());
        // Notices follow the summary as separate rows and are skipped when the list is null.
        if (mAudio.getNotice() != null) {
            mList.addAll(mAudio.getNotice());
        }
        boolean has_buy = false;
        // The section counts as bought if it is playable on its own or its column is bought.
        // Example: is_play false and column isBuy true gives the enter label. toAudioPlay still
        // branches on is_play alone.
        if (mAudio.is_play() || (null != mAudio.getAudio_column() && mAudio.getAudio_column().isBuy())) {
            has_buy = true;
        }
        mToBuyText.setVisibility(View.VISIBLE);
        if (has_buy) {
            mToBuyText.setText("进入");
        } else {
            // Shows both the general and the PRO price from the loaded Audio.
            mToBuyText.setText("原价：" + mAudio.getGeneral_price() + " / PRO：" + mAudio.getPro_price());
        }
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner when the load came from a swipe.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @OnClick({R.id.share})
    public void share() {
        BtShareSectionAudioPopupWindow window = new BtShareSectionAudioPopupWindow(getContext(), mAudio);
        window.showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
    }

    @OnClick({R.id.toBuyText})
    public void toAudioPlay() {
        // Playable sections open the manuscript screen, with true passed as its audioIsBuy flag.
        // Otherwise a non-empty user key counts as logged in and shows the order dialog; without
        // one, login verification starts.
        if (mAudio.is_play()) {
            ColumnAudioManuscriptFragment fragment = ColumnAudioManuscriptFragment.newInstance(mAudio.is_play(), mAudioGuid, mAudioColumnGuid);
            ((BaseActivity) getContext()).startFragment(fragment, ColumnAudioManuscriptFragment.class.getName());
        } else if (!TextUtils.isEmpty(AppPreferences.getInstance().getUserUniqueKey())) {
            OrderAudioDialogFragment.newInstance(mAudio).show(getFragmentManager(), "OrderAudioDialogFragment");
        } else {
            VerifyLoginUtil.initVerify(getContext(), "");
        }

    }

}

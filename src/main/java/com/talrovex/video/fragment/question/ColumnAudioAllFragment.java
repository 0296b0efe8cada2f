/*
 * Shows one audio column as a header item followed by its audio entries, loaded in pages, with
 * pull-to-refresh and load-more checks on scroll and touch. newInstance stores the column guid,
 * onCreate reads it, and onChildCreateView binds views, attaches an AudioSpecialPresenter, runs
 * initView and requests the first page. The presenter answers through onSuccess, which resets the
 * lists when offset is 0, appends the items, collects audios that have a URL into mAutoPlayList
 * and advances offset; the string "loadAll" marks the end instead. A Placeholder event on the bus
 * starts playback of the first collected audio, and scrolling fades the title bar in over the
 * header.
 */
package com.talrovex.video.fragment.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.question.ColumnAudioAllAdapter;
import com.talrovex.video.audioservice.manager.BackgroundAudioManager;
import com.talrovex.video.bean.course.EntitiesTable;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.AudioColumn;
import com.talrovex.video.event.Placeholder;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.question.AudioSpecialPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.EventBusUtil;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.popwindow.share.BtShareColumnPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ColumnAudioAllFragment extends BaseFragment implements OperatorView, LoadFunction {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.line2)
    TextView mLine;

    private AudioSpecialPresenter mPresenter;
    private List<Object> mList = new ArrayList<>();
    /**
     * Holds, in list order, only the Audio items whose audio URL is non-empty; it feeds autoPlay
     * and the adapter's auto-play flag.
     */
    private List<Audio> mAutoPlayList = new ArrayList<>();
    private String mAudioColumnGuid;
    private String mImageSize;
    private ColumnAudioAllAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private View mView;
    /**
     * Start position sent with the next loadSectionAudios call; 0 means the next reply is treated
     * as a first page and replaces everything.
     */
    private int offset = 0;
    private int limit = 10;
    private String mVerticalImageSize;
    private AudioColumn mAudioColumn;

    /**
     * Returning false leaves the touch unconsumed, so the RecyclerView still scrolls normally; the
     * listener only triggers a load-more check.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        mRecyclerViewUtil.loadMoreIfNeeded();
        return false;
    }

    private void reloadData() {
        // Offset is reset before the request so onSuccess treats the reply as a first page and
        // clears the old items.
        offset = 0;
        mRecyclerViewUtil.reset();
        mPresenter.loadSectionWithAudios(mAudioColumnGuid, mImageSize, mVerticalImageSize);
    }

    /**
     * The fragment must be created through this method: onCreate reads the "audioColumnGuid"
     * argument, and getArguments() would otherwise be null.
     */
    public static ColumnAudioAllFragment newInstance(String audioColumnGuid) {
        Bundle bundle = new Bundle();
        ColumnAudioAllFragment fragment = new ColumnAudioAllFragment();
        bundle.putString("audioColumnGuid", audioColumnGuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void autoPlay(Placeholder placeholder) {
        // No thread mode is set, so this runs on the thread that posts the event. The guid, the
        // header item and the playable list go to EntitiesTable only once both lists have content.
        if (mList.size() > 0){
            if (mAutoPlayList.size() > 0){
                EntitiesTable.setEntityList(mAudioColumnGuid, mList.get(0), mAutoPlayList);
            }
        }
        if (mAutoPlayList.size() > 0) {
            BackgroundAudioManager.getInstance(getContext()).openAudio(mAutoPlayList.get(0));
        }
    }

    /**
     * The hosting context must be a BaseActivity, or the cast throws ClassCastException.
     */
    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getContext()).getLastFragment().dismiss();
    }

    @Override
    public void initView() {
        // The header image spans the full screen width at 225 dp high; list images are 100×100 dp.
        mImageSize = DisplayUtils.formatSizeString(DisplayUtils.getScreenWidth(), DisplayUtils.intDpToPxViaApp(getContext(), 225));
        mVerticalImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // This fragment is passed in as the LoadFunction, so RecyclerViewUtil calls loadMore when
        // it decides another page is needed.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipe, mRecyclerView, this);
        mAdapter = new ColumnAudioAllAdapter();
        mAdapter.setItems(mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll both updates the title bar and checks whether to load the next page.
                showOrHideTitleBar();
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mRecyclerView.setOnTouchListener((v, event) -> {
            return handleTouch(v, event);
        });
        mSwipe.setOnRefreshListener(() -> {
            reloadData();
        });
    }

    @Override
    public void loadMore() {
        // Later pages only need mImageSize; the 100×100 dp size is sent only with the first-page
        // request.
        mPresenter.loadSectionAudios(mAudioColumnGuid, offset, limit, mImageSize);
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.f_column_all, container, false);
        ButterKnife.bind(this, mView);
        EventBusUtil.register(this);
        mPresenter = new AudioSpecialPresenter();
        mPresenter.attachView(this, getContext());
        initView();
        // The first request comes after initView because the image-size strings are computed
        // there, and mAudioColumnGuid was already set in onCreate.
        mPresenter.loadSectionWithAudios(mAudioColumnGuid, mImageSize, mVerticalImageSize);
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioColumnGuid = getArguments().getString("audioColumnGuid");
    }

    @Override
    public void onSuccess(Object result) {
        // The presenter signals the end of the data with the string "loadAll" rather than a list;
        // result must not be null.
        if (result.equals("loadAll")) {
            mRecyclerViewUtil.setNoMoreData();
        } else {
            List<Object> list = (List<Object>) result;
            if (offset == 0) {
                mList.clear();
                // The first page must start with the AudioColumn header, or this get or cast
                // throws.
                mAudioColumn = (AudioColumn) list.get(0);
                mAutoPlayList.clear();
            }
            for (Object object : list) {
                if (object instanceof Audio) {
                    Audio audio = (Audio) object;
                    if (!TextUtils.isEmpty(audio.getAudio_url())) {
                        mAutoPlayList.add(audio);
                    }
                }
            }
            if (offset == 0) {
                mSwipe.setRefreshing(false);
                mList.clear();
            }
            mList.addAll(list);
            mRecyclerViewUtil.onLoadFinished();
            // Offset advances by one less than the reply's size: a first reply holding the header
            // plus 10 audios moves it from 0 to 0 + 11 - 1 = 10.
            offset = offset + list.size() - 1;
            // Auto-play is offered only when at least one loaded audio has a URL.
            mAdapter.setAutoPlay(!(mAutoPlayList.size() == 0));
            mAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.share)
    public void share() {
        String url;
        // In debug mode the shared link points to the staging host; otherwise it uses the live
        // host. Both append the column guid.
        if (AppPreferences.getInstance().getDebugMode()) {
            url = "http://t2.staging.example/audiolist/" + mAudioColumnGuid;
        } else {
            url = "http://www.site.example/audiolist/" + mAudioColumnGuid;
        }
        // Nothing is shared until the header item has loaded.
        if (mList.size() > 0) {
            new BtShareColumnPopWindow(getContext(), mList.get(0), url).showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    // Fades the title bar in while the header item scrolls out of view.
    public void showOrHideTitleBar() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == 0) {
            View view = layoutManager.findViewByPosition(position);
            int top = view.getTop();
            int h = view.getHeight();
            // With position 0 this equals -top, the distance the header has scrolled up.
            int pos = position * h - top;
            // On a 1080 px screen the fade spans 648 px. Scrolling 324 px gives percent 0.5 and
            // alpha round(127.5) = 128, and the dark back icon stays because percent is still at
            // most 0.5.
            int musicViewH = DisplayUtils.getScreenWidth() * 3 / 5;
            if (pos < musicViewH) {
                float percent = Float.valueOf(Math.abs(pos)) * 1.0f / Float.valueOf(musicViewH);
                int alpha = Math.round(255 * percent);
                mTitleBar.setBackgroundColor(NightModeColors.getNightBackgroundColor(alpha));
                if (percent <= 0.5) {
                    mBack.setImageResource(R.drawable.icon_back_black);
                } else {
                    mBack.setImageResource(R.drawable.icon_back);
                }
                // The divider stays hidden while the fade is in progress and appears once the
                // header has scrolled past the fade distance.
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
        } else {
            // Once the header is off screen the bar uses its normal background, the light back
            // icon and a visible divider.
            mTitleBar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.nav_bg));
            mBack.setImageResource(R.drawable.icon_back);
            mLine.setVisibility(View.VISIBLE);
        }
    }
}

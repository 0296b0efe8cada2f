/*
 * Shows one audio special as a scrolling list: a header item for the album followed by its
 * courses, loaded page by page. The guid given to newInstance is read in onCreate.
 * onChildCreateView then binds the views, attaches the presenter and calls initData, which asks
 * for the header and one page of courses. The presenter's answers come back through onSuccess,
 * which merges pages into mList and redraws after every second answer. Pull-to-refresh restarts
 * paging from zero, and each scroll lets RecyclerViewUtil decide whether to call loadMore.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.AlbumlistAdapter;
import com.talrovex.video.bean.Albumlist;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.presenter.question.AudioSpecialPresenter;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.NightModeColors;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.popwindow.share.BtShareAlbumPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OperatorView so the presenter can report results through onSuccess, and LoadFunction
 * so RecyclerViewUtil can call loadMore.
 */
public class AlbumlistFragment extends BaseFragment implements OperatorView, LoadFunction {

    private AudioSpecialPresenter presenter;
    /**
     * Kept as the String from the arguments: initData passes it unchanged to loadAlbumHeader and
     * parsed as an int to loadSpecialCourses.
     */
    private String audio_special_guid;
    /**
     * Count of courses received so far, used as the start of the next page; 0 also tells onSuccess
     * that the next non-empty page replaces mList rather than extending it.
     */
    private int offset;
    /**
     * Given to AlbumlistAdapter when it is built; onSuccess edits this list and then calls
     * notifyDataSetChanged.
     */
    private List<Course> mList = new ArrayList<>();
    private AlbumlistAdapter mAdapter;
    private String mCoverImgSize;
    private String mTopicImgSize;
    private RecyclerViewUtil mRecyclerViewUtil;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.titleBar)
    RelativeLayout mTitleBar;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.right_image)
    ImageView mShare;
    @BindView(R.id.line)
    TextView mLine;

    Unbinder unbinder;

    /**
     * Starts as an empty Albumlist so the adapter and share() have an object before the header
     * answer arrives; onSuccess replaces it.
     */
    private Albumlist albumlist  = new Albumlist();
    private View mView;

    /**
     * Counts presenter answers since the last refresh; onSuccess redraws only when the count is
     * even.
     */
    private int requset = 0;

    public static AlbumlistFragment newInstance(String guid) {
        AlbumlistFragment fragment = new AlbumlistFragment();
        Bundle args = new Bundle();
        args.putString("guid", guid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_album_list, container, false);
        unbinder = ButterKnife.bind(this, mView);
        presenter = new AudioSpecialPresenter();
        presenter.attachView(this, getContext());
        // Cover images are requested at 100x100 dp and topic images at 120x72 dp, each converted
        // to pixels and formatted into a size string for the presenter.
        mCoverImgSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 100), DisplayUtils.intDpToPxViaApp(getContext(), 100));
        mTopicImgSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPx(120), DisplayUtils.intDpToPx(72));

        // initView uses the views bound above and initData uses the attached presenter, so both
        // must come after those steps.
        initView();
        initData();
        return mView;
    }

    public void initData() {
        presenter.loadAlbumHeader(audio_special_guid);
        // The guid must parse as a decimal int here; any other text makes Integer.parseInt throw
        // NumberFormatException.
        presenter.loadSpecialCourses(offset, mCoverImgSize, mTopicImgSize,Integer.parseInt(audio_special_guid));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onChildCreateView, so the guid is set before initData reads it;
        // this relies on the arguments holding "guid", as newInstance arranges.
        audio_special_guid = getArguments().getString("guid");
    }

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // RecyclerViewUtil receives the swipe layout, the list and this fragment as its
        // LoadFunction, so it can call loadMore and end the refresh and loading states.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipe, mRecyclerView, this);
        mAdapter = new AlbumlistAdapter(mList,albumlist,mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        // Fades the title bar in while the header item scrolls away
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                if (firstVisible == 0) {
                    View itemView = layoutManager.findViewByPosition(firstVisible);
                    int height = itemView.getHeight();
                    int top = itemView.getTop();
                    // Only position 0 reaches here, so scrollY is just -top. Example: on a 1080 px
                    // wide screen ratio is 648; a header top of -324 gives scrollY 324, realAlpha
                    // 0.5, alpha round(127.5) = 128, and the light back icon is kept.
                    int scrollY = firstVisible * height - top;
                    int ratio = DisplayUtils.getScreenWidth() * 3 / 5;
                    if (scrollY < ratio) {
                        float realAlpha = Math.abs(scrollY)*1.0f / ratio;
                        int alpha = Math.round(realAlpha * 255);
                        mTitleBar.setBackgroundColor(NightModeColors.getNightBackgroundColor(alpha));
                        if (realAlpha <= 0.5) {
                            mBack.setImageResource(R.drawable.ic_nav_back);
                        } else {
                            mBack.setImageResource(R.drawable.ic_nav_back_dark);
                        }
                        mLine.setVisibility(View.GONE);
                    } else {
                        // Past three fifths of the screen width only the divider changes; the
                        // background and icon stay as the last partial step left them.
                        mLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Once the header has scrolled off, the bar is fully white with the dark icon
                    // and divider.
                    mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    mBack.setImageResource(R.drawable.ic_nav_back_dark);
                    mLine.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event; the decision to load the next page is left to
                // loadMoreIfNeeded.
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // offset 0 makes the next non-empty page clear mList, so the refreshed data
                // replaces the old rows.
                offset = 0;
                mRecyclerViewUtil.reset();
                initData();
                // Clears the answer counter so the next answers start a fresh pair.
                requset=0;
            }
        });
    }

    @Override
    public void onSuccess(Object obj) {
        // Answers that arrive after onDestroyView are dropped, since mView is nulled there and the
        // bound views are gone.
        if (mView == null) {
            return;
        }
        // Every answer counts, whatever its type, including the "loadAll" string.
        requset++;
        if (obj instanceof List) {
            List objs = (List) obj;
            // An empty page leaves offset and mList untouched, but the refresh spinner below is
            // still stopped.
            if (objs.size() > 0) {
                if (offset == 0) {
                    mList.clear();
                }
                // Example: on refresh offset is 0, a page of 10 clears the list and sets offset to
                // 10; the next page of 10 appends and moves it to 20.
                offset += objs.size();
                mList.addAll(objs);
            }
            if (mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
        } else if (obj instanceof Albumlist) {
            albumlist = (Albumlist) obj;
            mAdapter.setAlbumlist(albumlist);
        } else if (obj instanceof String){
            // The "loadAll" answer marks the end, so RecyclerViewUtil stops asking for more pages.
            if ("loadAll".equals(obj)){
                mRecyclerViewUtil.setNoMoreData();
            }
        }
        // initData issues two requests; refresh once both have answered
        if (requset%2==0) {
            mAdapter.notifyDataSetChanged();
            mRecyclerViewUtil.onLoadFinished();
        }
    }

    @OnClick({R.id.right_image})
    public void share() {
        // The link is built from the album's guid, and the host switches when the debug mode
        // preference is on; before the header arrives this uses the empty Albumlist.
        String link = "http://portal.example/special/"+albumlist.getGuid();
        if (AppPreferences.getInstance().getDebugMode()){
            link = "http://staging.example/special/"+albumlist.getGuid();
        }
        new BtShareAlbumPopWindow(getContext(),albumlist,link).showAtLocation(mView,0,0,0);
    }

    @Override
    public void loadMore() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A null mView makes onSuccess ignore any answers still in flight.
        mView = null;
    }

}

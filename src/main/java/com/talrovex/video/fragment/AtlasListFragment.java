/*
 * Shows a vertically scrolling, paged list of Atlas items, with pull-to-refresh and a back button.
 * onChildCreateView binds the views and calls initView, which wires the list, adapter,
 * RecyclerViewUtil and AtlasListPresenter. It then asks the presenter for the first page. The
 * presenter answers through onSuccess, which appends to mList and advances offset.
 * RecyclerViewUtil reacts to scrolls and touches by calling loadMore, which asks for the next page
 * only while offset is below total. offset, total and mList are shared by the refresh listener,
 * loadMore and onSuccess.
 */
package com.talrovex.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.MainActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.AtlasAdapter;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.presenter.atlas.AtlasListPresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AtlasListFragment extends BaseFragment implements LoadFunction,OperatorView{
    private View mView;
    private RecyclerViewUtil mRecyclerViewUtil;
    private AtlasAdapter mAdapter;
    /**
     * The adapter gets this list once, and the code only clears and appends to it in place. The
     * adapter therefore keeps seeing the same object across refreshes.
     */
    private List<Atlas> mList = new ArrayList<>();
    /**
     * This is the cover image size string used by every page request. It is filled in
     * onChildCreateView right after initView, before the first request is sent.
     */
    private String atlasImageSize;
    private AtlasListPresenter mPresenter;
    @BindView(R.id.listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.title)
    TextView title;
    /**
     * This is the item count reported by the server. It is read only from the first page of each
     * load cycle. While it is still 0, loadMore requests nothing.
     */
    private int total;
    /**
     * This counts the items received since creation or the last refresh, and it doubles as the
     * start offset of the next request.
     */
    private int offset=0;
    private int limit=10;
    /**
     * Closes this screen through the host's last fragment. The host activity must be a
     * MainActivity for the cast to succeed.
     */
    @OnClick(R.id.back)
    public void back(){
        ((MainActivity) getActivity()).getLastFragment().dismiss();
    }
    @Override
    public void initView(){
        title.setText(getContext().getResources().getString(R.string.gonglve));
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The divider is half a dp thick, converted to pixels for the current screen.
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(
                getContext(), DisplayUtils.floatDpToPx(0.5F),  R.color.divider);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setHasFixedSize(true);
        // This fragment is passed as the LoadFunction, so RecyclerViewUtil's loadMoreIfNeeded
        // leads back to loadMore below.
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipe, mRecyclerView, this);
        mAdapter=new AtlasAdapter(mList,mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter=new AtlasListPresenter();
        mPresenter.attachView(this,getContext());
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // offset goes back to 0 so the next onSuccess reads total again and the first page
                // is requested. The list is cleared now, and the adapter is told at once.
                mRecyclerViewUtil.reset();
                offset=0;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.loadAtlases(atlasImageSize,offset,limit,"number_of_reads;atlas_cover_image");
            }
        });
        // Both touch and scroll events ask RecyclerViewUtil whether another page is due. Returning
        // false leaves the touch for the RecyclerView to handle as usual.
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
                mRecyclerViewUtil.loadMoreIfNeeded();
            }
        });
    }

    @Override
    public void loadMore() {
        // Example: with total 25 and limit 10, requests go out at offsets 0, 10 and 20. After the
        // third page offset is 25, so no further request is made. Before the first page arrives
        // total is still 0, so nothing is sent.
        if(offset<total){
            mPresenter.loadAtlases(atlasImageSize,offset,limit,"number_of_reads;atlas_cover_image");
        }
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.video_list, container, false);
        ButterKnife.bind(this,mView);
        initView();
        // The size has to be set before the first request below, because that request and all
        // later ones pass it to the presenter.
        atlasImageSize=DisplayUtils.getSizeString130x89Ctx(getContext());
        mPresenter.loadAtlases(atlasImageSize,offset,limit,"number_of_reads;atlas_cover_image");
        return mView;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result counts as the end of the data. The list is redrawn and RecyclerViewUtil is
        // told no pages remain, and offset is left as it was.
        if (obj == null){
            mAdapter.notifyDataSetChanged();
            mRecyclerViewUtil.setNoMoreData();
            return;
        }
        Result result = (ResultList) obj;
        List<Atlas> newListData = (List<Atlas>) result.getResultData();
        mList.addAll(newListData);
        mAdapter.notifyDataSetChanged();
        mRecyclerViewUtil.onLoadFinished();
        // total is taken only while offset is still 0, which means the first page after creation
        // or a refresh. This check must run before offset is advanced below.
        if (offset == 0) {
            total = result.getTotal();
        }
        // offset grows by the number of items actually returned, so after a short last page it
        // still equals the number of items held in mList.
        offset += newListData.size();
    }
}

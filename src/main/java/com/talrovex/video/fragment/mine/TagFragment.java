/*
 * Shows one tag and the items related to it in a refreshable, paged list. The first request
 * fetches the tag together with its first page. Later pages go to loadTagRelatedData from the
 * running offset, and onSuccess appends them and stops paging on a short page. The list holds
 * mixed objects, and the share button opens a share popup only if the first entry is a Tag. The
 * view bindings are released in onDestroyView through the Unbinder.
 */
package com.talrovex.video.fragment.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.talrovex.video.R;
import butterknife.Unbinder;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.activities.OperatorView;
import com.talrovex.video.adapter.TagAdapter;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.presenter.mine.TagDetailPresenter;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.recyclerview.LoadFunction;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;
import com.talrovex.video.widget.DividerItemDecoration;
import com.talrovex.video.widget.popwindow.share.BtShareTagPopWindow;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends BaseFragment implements OperatorView, LoadFunction {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.toolbar_right)
    ImageView mRight;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_search_content_linear)
    LinearLayout mNoContentLinear;
    @BindView(R.id.no_search_content_img)
    ImageView mNoContentImg;
    @BindView(R.id.no_search_content_text)
    TextView mNoContentText;
    @BindView(R.id.add_topic_text)
    TextView mAddContent;
    private RecyclerViewUtil mRecyclerViewUtil;
    private TagDetailPresenter mPresenter;
    private TagAdapter mAdapter;
    private String tagGuid;
    /**
     * Holds mixed objects. share expects the Tag at index 0, and the entries after it are related
     * data.
     */
    private List<Object> mList = new ArrayList<>();
    private String tagImageSize;
    private String tagDataImageSize;
    /**
     * Counts related items only. The first response's extra tag entry is left out, as onSuccess
     * shows.
     */
    private int offset = 0;
    /**
     * Page size for every request; the refresh passes a literal 10, which is the same value.
     */
    private static int pageSize = 10;
    private Unbinder unbinder;
    private View view;
    private String sourceZhuge=null;

    public static TagFragment newInstance(String tagGuid) {
        Bundle b = new Bundle();
        b.putString("tagGuid", tagGuid);
        TagFragment fragment = new TagFragment();
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    public void initView() {
    }


    @OnClick
    public void back() {
        ((BaseActivity) getActivity()).getLastFragment().dismiss();
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because share uses it as the popup's anchor.
        view = inflater.inflate(R.layout.fragment_swiperefresh_titlebar_no_content, container, false);
        // Kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        mTitle.setText(getResources().getString(R.string.tag));
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.ic_share_dark);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerViewUtil = new RecyclerViewUtil(mSwipeRefreshLayout, mRecyclerView, this);
        mSwipeRefreshLayout.setRefreshing(true);


        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        mAdapter = new TagAdapter();
        mAdapter.setItems(mList);
        mAdapter.setRecyclerViewUtil(mRecyclerViewUtil);
        mRecyclerView.setAdapter(mAdapter);


        // Builds a size string for a 70 by 70 dp image, converted to pixels, for the tag's image.
        tagImageSize = DisplayUtils.formatSizeString(DisplayUtils.intDpToPxViaApp(getContext(), 70), DisplayUtils.intDpToPxViaApp(getContext(), 70));

        tagDataImageSize = DisplayUtils.getSizeString130x89Ctx(getContext());
        mPresenter = new TagDetailPresenter();
        mPresenter.attachView(this, getContext());

        // The first load passes the page size but no offset, and its answer arrives while offset
        // is still 0.
        mPresenter.loadTagWithData(tagGuid, tagImageSize, tagDataImageSize, pageSize);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRecyclerViewUtil.loadMoreIfNeeded();
            }

        });
        ////列表滑动触发  Start
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mRecyclerViewUtil.loadMoreIfNeeded();
                return false;
            }
        });
        ////列表滑动触发  END
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                offset = 0;
                mRecyclerViewUtil.reset();
                // Refresh fetches the tag again with its first page, and the offset reset makes
                // onSuccess replace the list.
                mPresenter.loadTagWithData(tagGuid, tagImageSize, tagDataImageSize, 10);


            }
        });


        return view;
    }

    @Override
    public void loadMore() {
        // Later pages fetch only related data, starting at the count already received.
        mPresenter.loadTagRelatedData(tagGuid, tagDataImageSize, offset, pageSize);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagGuid = getArguments().getString("tagGuid");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view goes away.
        unbinder.unbind();
    }


    @Override
    public void onSuccess(Object result) {
        // An empty list changes nothing and does not stop paging; it only ends the load below.
        List<?> list = (List<?>) result;
        if (list.size() > 0) {

            // First page or refresh: the old entries are cleared and the list scrolls back to the
            // top.
            if (offset == 0) {
                mAdapter.notifyDataSetChanged();
                mList.clear();
                mRecyclerView.scrollToPosition(0);
            }
            mList.addAll(list);
            if (offset == 0) {
                mAdapter.notifyDataSetChanged();
                // The first answer holds the tag plus related items. Example: 11 entries (tag plus
                // 10) gives offset 10, and paging goes on. 7 entries gives offset 6, and since 7
                // is less than 11, paging stops.
                offset = offset + list.size() - 1;
                if (list.size() < pageSize + 1) {
                    mRecyclerViewUtil.setNoMoreData();
                }
            } else {
                mAdapter.notifyDataSetChanged();
                // Example: offset 10 plus a page of 10 gives 20 and paging goes on. A page of 4
                // gives 14 and stops paging.
                offset = offset + list.size();
                if (list.size() < pageSize) {
                    mRecyclerViewUtil.setNoMoreData();
                }

            }
        }
        // Called on every answer, empty or not, so the loading state always ends.
        mRecyclerViewUtil.onLoadFinished();
    }
    /**
     * Stores the value given by the caller.
     */
    public void setSourceZhuge(String sourceZhuge){
        this.sourceZhuge=sourceZhuge;
    }

    @OnClick
    public void share() {
        // Works only when the first entry is a Tag; otherwise the tap does nothing.
        if (mList.size() > 0) {
            if (mList.get(0) instanceof Tag) {
                BtShareTagPopWindow popWindow = new BtShareTagPopWindow(getContext(), mList.get(0));
                // Shown at the root view with no gravity at 0, 0.
                popWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }
        }

    }


}

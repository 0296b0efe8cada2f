/*
 * A base list screen that inflates a layout with a title bar, a pull-to-refresh wrapper and a
 * RecyclerView, binds them and exposes them to subclasses such as VideoListFragment. Subclasses
 * call super.onChildCreateView first, because the bound fields are null until it runs. Clicking
 * the back view calls dismiss.
 */
package com.talrovex.video.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.listener.OnScrollListener;
import com.talrovex.video.listener.TabHolderScrollingContent;

/**
 * 带标题栏和下拉刷新的列表Fragment
 * 可以通过继承该Fragment来做一些其他的功能
 */
public class ViewPagerListFragment extends BaseFragment implements TabHolderScrollingContent {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    ConstraintLayout titleBar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Root of the inflated layout, which subclasses return from their own onChildCreateView.
     */
    public View view;
    private OnScrollListener mListener;
    private int index;

    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }


    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container does not supply the root's
        // layout params.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_recommend_video, null);
        // Fills the four @BindView fields and connects the back view's clicks to back().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index", 0);
        } else {
            index = 0;
        }
    }

    public void onScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {

    }
}

/*
 * Shows a paged message list from MessagePresenter in a RecyclerView wrapped by a
 * SwipeRefreshLayout. onCreate binds the views and attaches and loads the presenter. initView then
 * installs a linear layout, the adapter and two listeners: pull-to-refresh calls presenter.refresh
 * on a new thread, and a scroll-state change with the last item visible calls presenter.nextPage.
 * lastVisiblePosition, updated in onScrolled, carries the position between the two scroll
 * callbacks.
 */
package com.talrovex.video.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.adapter.RecyclerAdapter;
import com.talrovex.video.presenter.MessagePresenter;

public class RecyclerViewActivity extends AppCompatActivity implements OperatorListView{


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private  MessagePresenter presenter;
    /**
     * record last visible item position.
     */
    int lastVisiblePosition = 0;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ff);
        /**
         * 要先绑定，再执行下面的操作
         */
        ButterKnife.bind(this);
        presenter = new MessagePresenter();
        presenter.attachView(this,this);
        presenter.load();
        initView();
    }

    @Override
    public void initView() {
        layoutManager =  new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter lives on the presenter and is built here only when the presenter has none,
        // wrapping the presenter's messages list.
        if(presenter.adapter == null) {
            presenter.adapter = new RecyclerAdapter(RecyclerViewActivity.this, presenter.messages);
            recyclerView.setAdapter(presenter.adapter);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.red_e471);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a fresh Thread, so refresh never runs on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.refresh();
                    }
                }).start();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * is the last item at current time,
                 * you can also refer this:the last one position = the item nums - 1 ;
                 * lastVisiblePosition + 1 = the item nums ;
                 */
                if(lastVisiblePosition + 1 == presenter.adapter.getItemCount()) {
                    presenter.nextPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition returns -1 (NO_POSITION) when nothing is shown, so
                // with an empty adapter -1 + 1 equals the count of 0 and nextPage runs on the next
                // state change.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setEnableRefresh(boolean cannot) {
    }

    @Override
    public void onSuccess(Object any) {

    }
}

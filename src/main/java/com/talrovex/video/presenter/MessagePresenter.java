/*
 * Loads pages of messages on an io thread and handles them on the main thread. A refresh replaces
 * the list, while a later page is appended to it; a handler message then stops the refresh
 * indicator and notifies the adapter. The adapter is assigned from outside and must be set before
 * the first response arrives.
 */
package com.talrovex.video.presenter;

import android.os.Handler;
import android.os.Message;

import com.talrovex.video.activities.OperatorListView;
import com.talrovex.video.adapter.RecyclerAdapter;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.ResultFunc;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.MessageService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<OperatorListView> {

    public int[] daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    int pageSize = 10;
    int page = 1;

    public boolean refreshing = true;

    public RecyclerAdapter adapter;

    public List<com.talrovex.video.bean.Message> messages = new ArrayList<>();

    /**
     * Reacts only to what 1, sent after each response, by stopping refreshing and redrawing the
     * list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                view.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void load() {

        final Observable<ResultList<com.talrovex.video.bean.Message>> messageList =
                Api.createApi(MessageService.class).getMessageList(pageSize, page);
        BaseSubscriber subscriber = new BaseSubscriber<ResultList<com.talrovex.video.bean.Message>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(ResultList<com.talrovex.video.bean.Message> messageResultList) {
                super.onNext(messageResultList);

                // After a refresh, messages becomes the response's own list, so later pages are
                // appended to that list.
                if (refreshing) {
                    messages = messageResultList.getResultData();
                } else {
                    messages.addAll(messageResultList.getResultData());
                }
                adapter.setMessages(messages);
                handler.sendEmptyMessage(1);
            }
        };
        messageList.filter(new ResultFunc<List<com.talrovex.video.bean.Message>>() {
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void nextPage() {
        refreshing = false;

        page += 1;
        int currentPageSize = pageSize;
        // When page passes daysInMonth[pageSize - 1], pageSize becomes pageSize % 12 + 1 and page
        // restarts at 1; with pageSize 10, page 32 exceeds 31, so pageSize becomes 11 and page
        // becomes 1.
        if (page > daysInMonth[currentPageSize - 1]) {
            pageSize = currentPageSize + 1;
            pageSize = currentPageSize % 12 + 1;
            page = 1;
        }
        load();
    }

    public void refresh() {
        refreshing = true;
        page = 1;
        load();
    }
}

/*
 * Shows background-music entries in a vertical RecyclerView and keeps each row's play state in
 * step with playback. The list constructor copies the given entries into its own list, inflates
 * the layout and builds the adapter over that list. updateItem later writes status and progress
 * into the matching entry and posts a row refresh to the main thread, and a listener set with
 * setListener is handed to the adapter whenever one exists.
 */
package com.aliyun.rtc.audiochatroom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.rtc.audiochatroom.R;
import com.aliyun.rtc.audiochatroom.adapter.RtcBgmAdapter;
import com.aliyun.rtc.audiochatroom.bean.BgmInfo;
import com.aliyun.rtc.audiochatroom.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class BgmListView extends FrameLayout {
    /**
     * The view's own list, passed to the adapter, so updateItem edits the entries the adapter
     * shows.
     */
    private List<BgmInfo> bgmList = new ArrayList<>();
    private RtcBgmAdapter adapter;
    private RecyclerView recyclerView;
    private RtcBgmAdapter.AudioPlayingListener listener;

    public BgmListView(Context context) {
        super(context);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.rtc_audioliveroom_layout_bgm, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.rtc_audioliveroom_rcy_bgm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
 
        adapter = new RtcBgmAdapter(bgmList, getContext());
        adapter.setAudioPlayingListener(listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新item
     */
    public void updateItem( BgmInfo bgmInfo) {
        if (bgmInfo == null) {
            return;
        }
        if (bgmList == null) {
            return;
        }
        // indexOf relies on BgmInfo equality, so the argument only needs to equal a listed entry;
        // with no match (-1) the call does nothing.
        final int index = bgmList.indexOf(bgmInfo);
        if (index == -1) {
            return;
        }
        bgmList.get(index).playStatus = bgmInfo.playStatus;
        bgmList.get(index).playProgress = bgmInfo.playProgress;
        // Only the adapter notification is posted to the main thread; the two field writes above
        // run on the caller's thread.
        TaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(index);
            }
        });
    }

    public void setListener(RtcBgmAdapter.AudioPlayingListener listener) {
        this.listener = listener;
        // Without an adapter the listener is only stored, and initView passes the stored value on
        // when it builds one.
        if (adapter != null) {
            adapter.setAudioPlayingListener(listener);
        }
    }

    public BgmListView(List<BgmInfo> bgmList, Context context) {
        super(context);
        this.bgmList.clear();
        this.bgmList.addAll(bgmList);
        initView();
    }

}

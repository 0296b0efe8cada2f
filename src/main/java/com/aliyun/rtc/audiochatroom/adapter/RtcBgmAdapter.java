/*
 * Shows a list of BgmInfo entries as rows built in code, one row per entry, reading name,
 * playStatus and playProgress when each row is bound. The list is held, not copied, so callers
 * change entries and then notify the adapter to redraw them. A tap changes no state itself; it
 * only asks AudioPlayingListener to start or stop the track.
 */
package com.aliyun.rtc.audiochatroom.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.rtc.audiochatroom.bean.BgmInfo;

import java.util.List;

/**
 * The background-music list: each row shows the track name, its state and its progress; tapping
 * a row asks the listener to start or stop that track.
 */
public class RtcBgmAdapter extends RecyclerView.Adapter<RtcBgmAdapter.ViewHolder> {

    public interface AudioPlayingListener {
        /**
         * play is true to start bgmInfo, false to stop it.
         */
        void onAudioPlaying(BgmInfo bgmInfo, boolean play);
    }

    private final List<BgmInfo> bgmList;
    private final Context context;
    private AudioPlayingListener audioPlayingListener;

    public RtcBgmAdapter(List<BgmInfo> bgmList, Context context) {
        this.bgmList = bgmList;
        this.context = context;
    }

    public void setAudioPlayingListener(AudioPlayingListener listener) {
        this.audioPlayingListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row has the same layout.
        return new ViewHolder(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BgmInfo info = bgmList.get(position);
        // Any status other than STATUS_PLAYING counts as not playing and leaves the state label
        // empty.
        boolean playing = info.playStatus == BgmInfo.STATUS_PLAYING;
        holder.name.setText(info.name);
        holder.state.setText(playing ? "\u64ad\u653e\u4e2d" : "");
        holder.progress.setProgress(info.playProgress);
        // The direction is fixed when the row is bound: a row bound while playing asks to stop,
        // otherwise to play, until the row is bound again.
        holder.itemView.setOnClickListener(v -> {
            if (audioPlayingListener != null) {
                audioPlayingListener.onAudioPlaying(info, !playing);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bgmList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final ProgressBar progress;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp in pixels; at density 3.0 the row has 36 px of padding on each side.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            state = new TextView(context);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            // A maximum of 100 lets playProgress, a percent, map straight onto the bar.
            progress.setMax(100);
            // The name and the progress bar each take half of the width left over after the state
            // label, which keeps its own width.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(state);
            row.addView(progress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}

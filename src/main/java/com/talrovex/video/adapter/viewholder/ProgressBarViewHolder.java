package com.talrovex.video.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Footer row for paged lists, showing either a loading spinner or a load-all message.
 */
public class ProgressBarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress_bar)
    public MaterialProgressBar progressBar;
    @BindView(R.id.load_all)
    public TextView loadAll;

    public ProgressBarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProgressBarViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar, parent, false);
        return new ProgressBarViewHolder(view);
    }

    /**
     * true means everything is loaded: the spinner (and its 加载中... text) hides and the message
     * shows. false does the reverse, so exactly one state is visible.
     */
    public void setLoadingState(boolean loadAllState){
        // progress_bar's footer also says 加载中... beside the spinner
        View loadingText = itemView.findViewById(R.id.progressText);
        if (loadingText != null) loadingText.setVisibility(loadAllState ? View.GONE : View.VISIBLE);
        if (loadAllState){
            progressBar.setVisibility(View.GONE);
            loadAll.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            loadAll.setVisibility(View.GONE);
        }
    }
}

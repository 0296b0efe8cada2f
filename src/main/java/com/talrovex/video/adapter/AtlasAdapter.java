/*
 * Lists atlas entries as large-image rows followed by one footer row whose loading state comes
 * from the shared RecyclerViewUtil, and opens an atlas's detail screen when a row is tapped.
 * getItemCount, getItemViewType and onBindViewHolder agree on one layout: positions 0 to size-1
 * are atlases and position size is the footer. The Context captured in onCreateViewHolder is later
 * used by the click listeners to start fragments.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.BigImageViewHolder;
import com.talrovex.video.adapter.viewholder.ProgressBarViewHolder;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;
import com.talrovex.video.util.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;
import com.talrovex.video.R;

public class AtlasAdapter extends RecyclerView.Adapter{

    private List<Atlas> atlases=new ArrayList<>();
    private RecyclerViewUtil recyclerViewUtil;
    private Context context;

    public AtlasAdapter(List<Atlas> atlases, RecyclerViewUtil recyclerViewUtil) {
        this.atlases = atlases;
        this.recyclerViewUtil = recyclerViewUtil;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no footer appears without data; three atlases
        // give four rows, the fourth being the footer.
        if(atlases!=null&&atlases.size()!=0){
            return atlases.size()+1;
        }
        return 0;
    }
    /**
     * The footer is the index just past the last atlas, e.g. position 3 when there are three
     * atlases.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: loading footer, 0: atlas
        if(position==atlases.size()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The footer receives isNoMoreData as it stands at bind time, so it only changes when this
        // position is bound again.
        if (getItemViewType(position) == 1) {
            ((ProgressBarViewHolder) holder).setLoadingState(recyclerViewUtil.isNoMoreData());
        } else {
            final BigImageViewHolder bigImageViewHolder = (BigImageViewHolder) holder;
            final Atlas atlas = atlases.get(position);

            // The holder is bound even without a cover image, so a recycled row shows none of the
            // previous atlas.
            bigImageViewHolder.bindAtlasFull(atlas,"author","");
            // The listener captures this bind's atlas, and rebinding a recycled holder replaces
            // it, so a tap opens the atlas currently shown.
            bigImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(),atlas.getTitle());
                    ((BaseActivity)context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the click listeners, whose cast needs the parent's context to be a
        // BaseActivity.
        context = parent.getContext();
        View inflate;
        if (viewType == 1) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_3, parent, false);
            return new ProgressBarViewHolder(inflate);
        } else {
            inflate= LayoutInflater.from(context).inflate(R.layout.item_big_image_2, parent, false);
            return new BigImageViewHolder(inflate, this.context);
        }
    }


}

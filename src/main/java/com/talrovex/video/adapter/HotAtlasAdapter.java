/*
 * Shows a list of photo albums, each as a cover image and a title. Tapping a row opens the album
 * detail page with that album's guid and title. There is a single row type and no footer, so the
 * number of rows equals the size of the list.
 */
package com.talrovex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.viewholder.HotAtlasViewHolder;
import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.fragment.atlas.AtlasDetailParentFragment;

import java.util.ArrayList;
import java.util.List;

public class HotAtlasAdapter extends RecyclerView.Adapter{
    private List<Atlas> atlases = new ArrayList<>();
    private Context context;
    /**
     * The list passed in replaces the empty default and is kept by reference.
     */
    public HotAtlasAdapter(Context context, List<Atlas> atlases) {
        this.atlases = atlases;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return atlases.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is a HotAtlasViewHolder, because onCreateViewHolder builds no other type.
        HotAtlasViewHolder hotAtlasViewHolder = (HotAtlasViewHolder) holder;
        final Atlas atlas = atlases.get(position);
        hotAtlasViewHolder.bind(atlas.getAtlasCoverImage(),atlas.getTitle());
        // The listener captures the album bound at this moment, so a recycled row opens the album
        // it shows now.
        hotAtlasViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtlasDetailParentFragment fragment = AtlasDetailParentFragment.newInstance(atlas.getGuid(),atlas.getTitle());
                ((BaseActivity)context).startFragment(fragment, AtlasDetailParentFragment.class.getName());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_atlas, parent, false);
        return new HotAtlasViewHolder(view);
    }



}

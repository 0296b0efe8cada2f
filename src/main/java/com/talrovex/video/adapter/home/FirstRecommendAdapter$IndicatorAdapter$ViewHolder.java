/*
 * Row holder for an indicator list; its image field is filled by the matching ViewBinding class,
 * because the constructor itself binds nothing.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrovex.video.R;

class FirstRecommendAdapter$IndicatorAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView image;

    protected FirstRecommendAdapter$IndicatorAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}

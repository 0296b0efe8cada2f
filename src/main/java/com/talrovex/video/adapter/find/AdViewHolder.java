/*
 * Holds one row's banner ImageView, found by id once in the constructor so later binds reuse it
 * without searching the view tree.
 */
package com.talrovex.video.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    public AdViewHolder(View itemView, Context context) {
        super(itemView);
        image = itemView.findViewById(R.id.banner);
    }
}

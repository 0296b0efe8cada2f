/*
 * Bare row holder that only wraps a view, for rows with no bound data.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoneViewHolder extends RecyclerView.ViewHolder {
    public NoneViewHolder(View itemView) {
        super(itemView);
    }
}

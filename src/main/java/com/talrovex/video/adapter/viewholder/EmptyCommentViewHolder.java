/*
 * Row holder for an empty comment list that keeps a handle to its image view.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;

public class EmptyCommentViewHolder extends RecyclerView.ViewHolder {

    public ImageView commentImage;

    public EmptyCommentViewHolder(View itemView) {
        super(itemView);
        // Null if the layout has no comment_image view.
        commentImage = itemView.findViewById(R.id.comment_image);
    }
}

/*
 * Item decoration that leaves a fixed 10 px gap after every item except the last: on the right in
 * the vertical branch and at the bottom in the other.
 */
package com.talrovex.video.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * Neither field is reassigned in this class, so every call takes the vertical branch with a 10
     * px gap.
     */
    private int spacing = 10;
    private int orientation = LinearLayout.VERTICAL;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if(orientation == LinearLayout.VERTICAL) {
            // The adapter position is compared against the adapter item count, so only the last
            // item gets no space.
            if(position != state.getItemCount() - 1) {
                outRect.left = 0;
                outRect.right = spacing;
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        } else {
            // This branch compares against the number of attached child views instead of the
            // adapter item count.
            if(position != parent.getChildCount() - 1) {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = spacing;
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }

        }
    }
}

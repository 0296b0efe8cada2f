/*
 * Receives card swipe events; direction is 1 for left, 2 for right, and 0 from onSwiping at rest.
 */
package com.talrovex.video.widget.promessage;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {

    void onSwiped(RecyclerView.ViewHolder viewHolder, T data, int direction);
    void onSwipedClear();

    void onSwiping(RecyclerView.ViewHolder tag, float ratio, int direction);
}

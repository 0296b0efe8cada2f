package com.talrovex.video.util.recyclerview;

/**
 * Loads the next page; RecyclerViewUtil calls it when the list's last row comes on screen.
 */
public interface LoadFunction {
    void loadMore();
}

/*
 * Implementers adjust their own scroll from a scroll position and header height.
 */
package com.talrovex.video.listener;

public interface TabHolderScrollingContent {

    public void adjustScroll(int scrollPosition, int headerHeight);

}

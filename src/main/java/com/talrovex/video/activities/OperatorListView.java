package com.talrovex.video.activities;

/**
 * Adds swipe-refresh control to OperatorView for list screens.
 */
public interface OperatorListView extends OperatorView{
    /**
     * enable the srl with on/off view mode
     * @param show  true is on, false is off
     */
    void setRefreshing(boolean show);

    /**
     * @param enable whether refreshing is enabled
     */
    void setEnableRefresh(boolean enable);
}

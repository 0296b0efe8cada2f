package com.talrovex.video.util;

import com.talrovex.video.BaseApplication;

/**
 * Records named user events (e.g. "article_click_to_comment_list") with the analytics SDK.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event) {
        AnalyticsUtil.trackEventJson(BaseApplication.getInstance(), event, null);
    }
}

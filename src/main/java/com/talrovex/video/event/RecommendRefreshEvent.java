package com.talrovex.video.event;

/**
 * Asks FirstRecommendFragment to reload its first page. Carries no data.
 */
public class RecommendRefreshEvent {
}

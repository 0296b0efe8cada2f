package com.talrovex.video.event;

/**
 * Tells AuctionTalkListFragment its list is empty, so it shows the empty view. Carries no data.
 */
public class EmptyModelL {
}

package com.talrovex.video.event;

/**
 * Asks AuctionFragment2 to switch to its talk tab. Carries no data.
 */
public class SelectTalkTabEvent {
}

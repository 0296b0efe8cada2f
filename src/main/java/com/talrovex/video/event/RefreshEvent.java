package com.talrovex.video.event;

/**
 * Posted when a single-video course page refreshes its detail, so other listeners reload too. Carries no data.
 */
public class RefreshEvent {
}

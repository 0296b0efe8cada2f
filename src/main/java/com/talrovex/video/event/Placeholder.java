package com.talrovex.video.event;

/**
 * Blank event class without any payload.
 */
public class Placeholder {
}

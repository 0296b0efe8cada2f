package com.talrovex.video.event;

/**
 * Event without payload.
 */
public class BlankNotice {
}

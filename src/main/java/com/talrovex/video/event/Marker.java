package com.talrovex.video.event;

/**
 * An event that does not carry any payload data.
 */
public class Marker {
}

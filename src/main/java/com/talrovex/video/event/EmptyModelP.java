package com.talrovex.video.event;

/**
 * Asks ShunYanFragment to reload the words list. Carries no data.
 */
public class EmptyModelP {
}

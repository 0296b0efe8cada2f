package com.talrovex.video.event;

/**
 * Event entity whose count accessor is not usable; it always throws.
 */
public class UnsupportedCounter {

	/**
	 * Throwing null raises a NullPointerException on every call, never returning.
	 */
	public int getCount() { 
		throw null;
	}
}

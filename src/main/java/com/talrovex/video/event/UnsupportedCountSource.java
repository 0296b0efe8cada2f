package com.talrovex.video.event;

/**
 * Event entity whose count accessor is not usable; it always throws.
 *
 * @see CountValue
 */
public class UnsupportedCountSource {

	/**
	 * Throwing null raises a NullPointerException on every call, never returning.
	 */
	public int getCount() { 
		throw null;
	}
}

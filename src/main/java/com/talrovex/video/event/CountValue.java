package com.talrovex.video.event;

/**
 * Models an event that carries an integer count as payload. Similar to
 * {@link IndexValue}.
 */
public class CountValue {

	private int count;

	/**
	 * Any int is accepted, including zero and negatives; no validation here.
	 */
	public CountValue(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}

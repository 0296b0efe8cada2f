package com.talrovex.video.event;

/**
 * Models an event to carry a progress level.
 */
public class ProgressValue {
	int level;
	/**
	 * Public non-final static; its value is 0 until something assigns it.
	 */
	public static int DEFAULT_LEVEL;

	public ProgressValue(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}

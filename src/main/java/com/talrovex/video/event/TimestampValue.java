package com.talrovex.video.event;

/**
 * POJO to wrap a timestamp.
 */
public class TimestampValue {

	long timestamp;

	/**
	 * Stored as given; no unit or range is enforced here.
	 */
	public TimestampValue(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}
}

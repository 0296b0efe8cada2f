package com.talrovex.video.event;

/**
 * Models an event that carries a floating point value as payload.
 */
public class FloatValue {
	
	private float ratio;

	/**
	 * Stored as given; NaN or infinite values pass through unchanged.
	 */
	public FloatValue(float ratio) {
		this.ratio = ratio;
	}

	public float getRatio() {
		return ratio;
	}
}

package com.talrovex.video.event;

/**
 *
 * Models an event with a boolean state as payload.
 */
public class BooleanValue {
	
	boolean enabled;
	
	/**
	 * The flag is fixed at construction; this class has no setter.
	 */
	public BooleanValue(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

}

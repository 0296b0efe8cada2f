package com.talrovex.video.event;

/**
 * Event model used to carry two primitive states (int and boolean).
 */
public class IntBooleanPair {
	int priority;
	boolean visible;
	
	/**
	 * Both values are fixed once constructed; priority has no range check.
	 */
	public IntBooleanPair(int priority, boolean visible) {
		this.priority = priority;
		this.visible = visible;
	}

	public int getPriority() {
		return priority;
	}

	public boolean isVisible() {
		return visible;
	}	
}

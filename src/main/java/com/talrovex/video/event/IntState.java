/*
 * Event carrying one int state; MODE_ZERO, MODE_ONE and MODE_TWO name the values 0, 1 and 2.
 */
package com.talrovex.video.event;

public class IntState {

	int state;
	
	public static int MODE_ZERO = 0;
	public static int MODE_ONE = 1;
	public static int MODE_TWO = 2;

	public IntState(int state) {
		this.state = state;
	}
	
	public int getState() {
		return state;
	}
}

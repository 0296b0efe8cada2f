package com.talrovex.video.event;

/**
 * Simple event model for managing events carrying an index value.
 */
public class IndexValue {

	int index;

	/**
	 * Any int is stored as given, including negatives; nothing is checked.
	 */
	public IndexValue(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
}

package com.talrovex.video.event;

/**
 * Event POJO for carrying a pair of strings.
 */
public class StringPair {
	private String first;
	private String second;
	
	/**
	 * Either string may be null; both are stored without any checks.
	 */
	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
	
	/**
	 * @return Second value of the pair.
	 */
	public String getSecond() {
		return second;
	}
	
	/**
	 * @return First value of the pair.
	 */
	public String getFirst() {
		return first;
	}
}

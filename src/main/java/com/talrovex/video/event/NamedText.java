package com.talrovex.video.event;

/**
 * Holds a URL and an optional title.
 */
public class NamedText {

	private String title;
	private String url;
	
	/**
	 * Title starts null and changes only through setTitle; url is fixed.
	 */
	public NamedText(String url) {
		this.url = url;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}

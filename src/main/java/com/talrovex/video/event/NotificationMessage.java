/*
 * Event carrying a type string, an arbitrary payload and an optional target string. NOTIFY_TYPE
 * and CREATE_COMMENT_TYPE give two ready-made type values.
 */
package com.talrovex.video.event;

/**
 * Message event with a type, a payload and an optional target.
 */
public class NotificationMessage {

	String type;
	Object payload;
	String target;

	public static String NOTIFY_TYPE = "notify";
	public static String CREATE_COMMENT_TYPE = "create_comment";

	/**
	 * This constructor leaves target unset, so getTarget returns null for such messages.
	 */
	public NotificationMessage(String type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public Object getPayload() {
		return payload;
	}

	public String getType() {
		return type;
	}

	public String getTarget() {
		return target;
	}

	public NotificationMessage(String target, String type, Object payload) {
		this.target = target;
		this.type = type;
		this.payload = payload;
	}
}

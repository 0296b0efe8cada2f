/*
 * Carries a numeric code and detail for a failed message, logs both in onFailure, and inherits an
 * attempt count reported as Integer.MAX_VALUE.
 */
package com.zhuge.analysis.deepshare.server;

import com.zhuge.analysis.deepshare.ZhugeLog;

/**
 * Marker for messages intended to report network errors.
 */
public class ServerNetworkError extends UnlimitedAttemptMessage {
	private final int code;
	private final int detail;

	public ServerNetworkError(ServerMessage message, int code, int detail) {
		this.code = code;
		this.detail = detail;
	}

	public int getDetail() {
		return detail;
	}

	public int getCode() {
		return code;
	}

	@Override
	public void onFailure() {
		ZhugeLog.error("DeepShareImpl", "Network error " + getCode() + " "
				+ getDetail());
	}

	@Override
	public String toString() {
		return "ServerNetworkError " + code + " " + detail;
	}
}

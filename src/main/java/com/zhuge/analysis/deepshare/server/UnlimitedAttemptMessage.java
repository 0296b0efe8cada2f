/*
 * getAttempts reports Integer.MAX_VALUE; tryAttempt still uses the inherited counter.
 */
package com.zhuge.analysis.deepshare.server;

public class UnlimitedAttemptMessage extends ServerMessage {

	@Override
	public int getAttempts() {
		return Integer.MAX_VALUE;
	}
}

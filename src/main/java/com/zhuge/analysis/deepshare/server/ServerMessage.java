/*
 * Base for queued server messages, counting attempts and retries under the instance lock and
 * keeping a generation stamp taken at construction or snapshot.
 */
package com.zhuge.analysis.deepshare.server;

/**
 * Base class for server message objects.
 */
public class ServerMessage {

	/**
	 * Bumping this marks each message snapshotted earlier as stale until it snapshots again.
	 */
	private static volatile int generation = 0;

	public static synchronized void bumpGeneration() {
		generation++;
	}

	private int attempts = 0;
	private int retries = 0;
	private int snapshotGeneration;

	public ServerMessage() {
		snapshot();
	}

	public synchronized int getAttempts() {
		return attempts;
	}

	public synchronized int getRetries() {
		return retries;
	}

	public boolean isStale() {
		return generation != snapshotGeneration;
	}

	public synchronized boolean tryAttempt() {
		// Counts 0 through 20 pass, so at most 21 attempts succeed.
		if (attempts > 20) {
			return false;
		}
		attempts++;
		return true;
	}

	public synchronized boolean tryRetry() {
		if (retries > 0) {
			return false;
		}
		retries++;
		return true;
	}

	public synchronized void resetRetries() {
		retries = 0;
	}

	public void snapshot() {
		snapshotGeneration = generation;
	}

	public void onFailure() {}
};

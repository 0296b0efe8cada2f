package com.zhuge.analysis.deepshare;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import com.zhuge.analysis.deepshare.server.ServerMessage;

/**
 * Listener runs on the main UI thread to process a queue of
 * {@link ServerMessage} objects.
 */
public abstract class MainThreadListener implements MessagesListener {

	/**
	 * Delivers a whole batch in one main-thread task, in list order. The list is stored, not
	 * copied.
	 */
	private class DispatchTask implements Runnable {
		private final ArrayList<ServerMessage> messages;

		public DispatchTask(final ArrayList<ServerMessage> messages) {
			this.messages = messages;
		}

		@Override
		public void run() {
			for (final ServerMessage message : messages) {
				onMessage(message);
			}
		}
	}

	/**
	 * Bound to the main looper, so onMessages may be called from any thread.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onMessages(final ArrayList<ServerMessage> messages) {
		handler.post(new DispatchTask(messages));
	}

	/**
	 * Process a single {@link ServerMessage} object.
	 *
	 * @param message message to be handled.
	 */
	protected abstract void onMessage(final ServerMessage message);
}

package com.zhuge.analysis.deepshare;

import java.util.ArrayList;

import com.zhuge.analysis.deepshare.server.ServerMessage;

/**
 * Listener to process a queue of {@link ServerMessage} objects.
 */
public interface MessagesListener {

	/**
	 * Process a list of {@link ServerMessage} objects.
	 *
	 * @param message list of messages.
	 */
	public void onMessages(ArrayList<ServerMessage> message);
}

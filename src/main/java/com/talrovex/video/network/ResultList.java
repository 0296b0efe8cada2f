package com.talrovex.video.network;

import java.util.List;

/**
 * Envelope whose "data" is a list, paged through the cursor.
 */
public class ResultList<T> extends Result<List<T>> {
}

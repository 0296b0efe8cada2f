/*
 * Reply envelope whose data field holds a JSON array of items.
 */
package com.talrovex.video.stock.network.base;

import java.util.List;

public class StockResultList<T> extends StockResult<List<T>> {

}

package com.talrovex.video.event;

import com.talrovex.video.network.WealthPop;

/**
 * Event built from a {@link WealthPop}; reads its title and wealth without keeping them.
 */
public class WealthPopSummary {
	
	/**
	 * pop must not be null; both getters run during construction.
	 */
	public WealthPopSummary(WealthPop pop) {
		pop.getTitle();
		pop.getWealth();
	}
}

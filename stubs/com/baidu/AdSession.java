package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: one shown ad and its event counts.
 */
class AdSession {
	private final AdStore ad;
	private final Map stats = new HashMap();

	AdSession(AdStore ad) {
		this.ad = ad;
		stats.put(Event.Click, 0);
	}

	AdStore getAd() {
		return ad;
	}

	Map getStats() {
		return stats;
	}
}

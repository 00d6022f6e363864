/*
 * Keeps one loader per ad type, each cycling round-robin through that type's ads taken from
 * AdManager. The first fetchAd call starts an hourly timer that runs the loader's single request
 * task. When a request flags the loader as updating, the next fetchAd reloads ads through
 * AdManager and starts again from the first ad.
 */
package com.baidu;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

class AdLoader {

	/**
	 * Filled once in the static block with a loader for every AdType value.
	 */
	private static Map loaders = new HashMap();

	private AdRequestWrapper task = new AdRequestWrapper(this);

	static {
		for (AdType t : AdType.all()) {
			loaders.put(t, new AdLoader(t));
		}
	}

	AdType type;
	private boolean updating;
	private Vector ads;
	private int index = 0;
	private Timer timer;

	private AdLoader(AdType type) {
		this.type = type;
	}

	public static AdLoader getLoader(AdType type) {
		return (AdLoader) loaders.get(type);
	}

	void setUpdating(boolean updating) {
		this.updating = updating;
	}

	private boolean isUpdating() {
		return updating;
	}

	final boolean isEmpty() {
		return (ads == null) || (ads.size() <= 0);
	}

	/**
	 * Returns null when there are no ads of this type.
	 */
	public AdStore fetchAd(Context context, String indexer, AdCallback listener) {
		if (this.isUpdating()) {
			this.setUpdating(false);
			AdManager.getInstance().reloadAds();
			ads = null;
			index = 0;
		}

		if (ads == null) {
			ads = AdManager.getInstance().getAds(type);
			index = 0;
		}

		// Only one task instance exists, so the timer's later runs use the latest caller's
		// context, indexer and listener.
		task.setParams(context, indexer, listener);

		if (timer == null) {
			timer = new Timer();
			// Delay 0 runs the first request at once, then it repeats every 3,600,000 ms, one
			// hour.
			timer.schedule(task, 0, 3600 * 1000);
		}

		AdStore ad = null;
		if (ads != null && ads.size() > 0) {
			// index keeps growing and the modulo wraps it: with 3 ads, index 4 picks element 1.
			ad = (AdStore) ads.elementAt((index++ % ads.size()));

			Logger.debug("AdLoader.fetchAd", String.format("[%d] %s", (index - 1), ad.toString()));
		}

		return ad;
	}

}

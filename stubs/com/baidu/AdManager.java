package com.baidu;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: keeps the ads per type in memory; with the stand-in server there are none.
 */
class AdManager {
	static final Map assetNames = new HashMap();
	private static final AdManager instance = new AdManager();

	static {
		for (AdAssetType t : AdAssetType.all()) {
			assetNames.put(t, t.toString().toLowerCase() + ".png");
		}
	}

	private final Map ads = new HashMap();
	private boolean unavailable;
	private boolean empty;

	static AdManager getInstance() {
		return instance;
	}

	static Object findAsset(String name) {
		return null;
	}

	Vector getAds(AdType type) {
		Vector list = (Vector) ads.get(type);
		return list != null ? list : new Vector();
	}

	void reloadAds() {
	}

	int getRequestState() {
		return (unavailable ? 1 : 0) + (empty ? 2 : 0);
	}

	void setUnavailable(boolean unavailable) {
		this.unavailable = unavailable;
	}

	void setEmpty(boolean empty) {
		this.empty = empty;
	}

	void markUpdated(AdType type) {
	}

	String getAssetBaseUrl() {
		return "";
	}

	void addAd(AdType type, long start, JSONObject json) {
		Vector list = (Vector) ads.get(type);
		if (list == null) {
			list = new Vector();
			ads.put(type, list);
		}
		list.add(new AdStore(json));
	}

	int getAdCount() {
		int count = 0;
		for (Object list : ads.values()) {
			count += ((Vector) list).size();
		}
		return count;
	}

	void finishUpdate() {
	}
}

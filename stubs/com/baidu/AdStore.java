package com.baidu;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: one ad as the server sent it. Nothing is stored, since the stand-in server sends none.
 */
class AdStore {
	private final JSONObject json;

	AdStore(JSONObject json) {
		this.json = json;
	}

	static void save(Context context, JSONObject jsonAd, String assetName) {
	}

	String getClickUrl() {
		return json.optString("click_url");
	}

	String getImpressionUrl() {
		return json.optString("impression_url");
	}

	@Override
	public String toString() {
		return json.toString();
	}
}

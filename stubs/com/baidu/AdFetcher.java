package com.baidu;

import android.content.Context;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: builds the request that CacheUtil.fetchString answers.
 */
class AdFetcher {
	static String buildRequest(Context context, AdType type, String indexer, int state) {
		return "type=" + type + "&indexer=" + indexer + "&state=" + state;
	}
}

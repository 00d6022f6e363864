package com.baidu;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the shared assets an ad may use.
 */
enum AdAssetType {
	BACKGROUND;

	static AdAssetType[] all() {
		return values().clone();
	}
}

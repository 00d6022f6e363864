package com.baidu;

import android.util.Log;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: writes to the Android log.
 */
class Logger {
	private static final String TAG = "AdSDK";

	static void debug(String message) {
		Log.d(TAG, message);
	}

	static void debug(String where, String message) {
		Log.d(TAG, where + ": " + message);
	}

	static void error(Exception e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	static void error(String where, Exception e) {
		Log.e(TAG, where, e);
	}
}

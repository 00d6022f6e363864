package com.baidu;

import android.content.Context;

import java.io.File;
import java.net.URL;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt. Nothing reaches a network: the ad server answers every request with no ads (n of 0), and
 * downloads, clicks and impressions are dropped. Cached files live in the app's cache folder.
 */
class CacheUtil {
	static String fetchString(Context context, String request) {
		return "{\"n\":0,\"ad\":[]}";
	}

	static String fileNameFor(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	static boolean fileExists(boolean external, Context context, String name) {
		return new File(context.getCacheDir(), name).exists();
	}

	static void downloadToFile(boolean external, Context context, URL url, String name) {
	}

	static void deleteFile(boolean external, Context context, String name) {
		new File(context.getCacheDir(), name).delete();
	}

	static void sendClick(Context context, String url) {
	}

	static void sendImpression(Context context, String url) {
	}
}

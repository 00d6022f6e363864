package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for the analytics SDK: it takes the app's calls and sends nothing anywhere.
 */
public class MobclickAgent {

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}

	public static void a(boolean enabled) {
	}

	public static void onEvent(Context context, String event) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}

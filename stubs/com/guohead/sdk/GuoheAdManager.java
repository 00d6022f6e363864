package com.guohead.sdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK: the app's call has no effect and no ad is shown.
 */
public class GuoheAdManager {

	public static void a(Context context) {
	}
}

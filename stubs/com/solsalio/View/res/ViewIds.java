package com.solsalio.View.res;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt. The app ships no ad layouts, so no view id resolves.
 */
public class ViewIds {
	public static int getLoadingImageId(Context context) {
		return View.NO_ID;
	}

	public static int getWebViewId(Context context) {
		return View.NO_ID;
	}

	public static int getBackButtonId(Context context) {
		return View.NO_ID;
	}

	public static int getListViewId(Context context) {
		return View.NO_ID;
	}
}

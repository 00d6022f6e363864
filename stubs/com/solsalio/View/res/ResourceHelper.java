package com.solsalio.View.res;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt. The app ships no ad layouts, so each lookup answers -1, unresolved.
 */
public class ResourceHelper {
	public static int getEmbeddedItemLayout(Context context) {
		return View.NO_ID;
	}

	public static int getListItemLayout(Context context) {
		return View.NO_ID;
	}

	public static int getWebViewLayout(Context context) {
		return View.NO_ID;
	}

	public static int getListCurtainLayout(Context context) {
		return View.NO_ID;
	}

	public static int getPearlCurtainLayout(Context context) {
		return View.NO_ID;
	}
}

package com.solsalio.Public;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: screen measures.
 */
public class ScreenUtils {
	public static int dpToPx(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isLargeScreen(Context context) {
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}

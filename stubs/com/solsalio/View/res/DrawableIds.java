package com.solsalio.View.res;

import android.content.Context;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: real framework drawables and animations stand in for the SDK's art.
 */
public class DrawableIds {
	public static int getLoadingDrawable(Context context) {
		return android.R.drawable.progress_indeterminate_horizontal;
	}

	public static int getLoadingAnimation(Context context) {
		return android.R.anim.fade_in;
	}

	public static int getHandleClosed(Context context) {
		return android.R.drawable.arrow_down_float;
	}

	public static int getHandleOpened(Context context) {
		return android.R.drawable.arrow_up_float;
	}

	public static int getAltHandleClosed(Context context) {
		return android.R.drawable.arrow_up_float;
	}

	public static int getAltHandleOpened(Context context) {
		return android.R.drawable.arrow_down_float;
	}
}

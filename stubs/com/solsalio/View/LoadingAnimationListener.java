package com.solsalio.View;

import android.view.animation.Animation;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the loading animation of the landing page has no follow-up.
 */
class LoadingAnimationListener implements Animation.AnimationListener {
	final LandingWebViewActivity activity;

	LoadingAnimationListener(LandingWebViewActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}

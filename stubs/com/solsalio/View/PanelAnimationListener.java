package com.solsalio.View;

import android.view.animation.Animation;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: a finished slide leaves the panel ready.
 */
class PanelAnimationListener implements Animation.AnimationListener {
	final SlidingPanel panel;

	PanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}

	public void onAnimationEnd(Animation animation) {
		panel.state = PanelState.READY;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}

package com.solsalio.View;

import android.view.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: a tap on the hint hides it.
 */
class HintClickListener implements View.OnClickListener {
	final SlidingPanel panel;

	HintClickListener(SlidingPanel panel) {
		this.panel = panel;
	}

	public void onClick(View view) {
		panel.hideHint();
	}
}

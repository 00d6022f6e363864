package com.solsalio.View;

import android.view.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: settles the panel at once, without animation, in the state opposite the one it left.
 */
class SettleRunnable implements Runnable {
	final SlidingPanel panel;

	SettleRunnable(SlidingPanel panel) {
		this.panel = panel;
	}

	public void run() {
		panel.contentView.setVisibility(panel.isOpen ? View.GONE : View.VISIBLE);
		panel.isOpen = !panel.isOpen;
		panel.state = PanelState.READY;
		panel.resetAndRefresh();
	}
}

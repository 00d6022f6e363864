package com.solsalio.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the states of a SlidingPanel.
 */
enum PanelState {
	READY, ABOUT_TO_ANIMATE, TRACKING, FLYING
}
